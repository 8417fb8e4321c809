/*
 * Loads at most one SoundEntity for a prepared Room query and serves as the compute function of a
 * LiveData, so the row is reloaded whenever sound_table changes. call() runs the query against the
 * DAO's database, maps the first cursor row to an entity, and returns null when there is no row.
 * The query object is held for the callable's whole life and is given back to Room only in
 * finalize().
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.Date;
import java.util.concurrent.Callable;

public class SoundEntityCallable implements Callable<SoundEntity> {

  public final SoundDaoImpl dao;

  public final RoomSQLiteQuery query;

  public SoundEntityCallable(SoundDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
  }

  @Override
  public SoundEntity call() {
      SoundEntity _result = null;
      // false means the cursor is not copied into memory first, and no cancellation signal is
      // passed.
      final Cursor _cursor = DBUtil.query(dao.__db, query,
              false, null);
      try {
          // Column indexes are looked up by name once, before any row is read. A missing column
          // throws IllegalArgumentException instead of yielding -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateTime");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "Memo");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
          final int _cursorIndexOfMinDb = CursorUtil.getColumnIndexOrThrow(_cursor, "MinDb");
          final int _cursorIndexOfAveDb = CursorUtil.getColumnIndexOrThrow(_cursor, "AveDb");
          final int _cursorIndexOfMaxDb = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxDb");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MeasureTime");
          final int _cursorIndexOfWeightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightMode");
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
              final Date _tmpCreateTime;
              final Long _tmp;
              // isNull is checked first, so a NULL column becomes a null Long rather than whatever
              // getLong returns for NULL.
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                  _tmp = null;
              } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
              }
              // The Long, which may be null, goes to DateConverter.fromTimestamp to produce the
              // Date.
              _tmpCreateTime = DateConverter.fromTimestamp(_tmp);
              final String _tmpMemo;
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
              final String _tmpFilePath;
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              final String _tmpMinDb;
              _tmpMinDb = _cursor.getString(_cursorIndexOfMinDb);
              final String _tmpAveDb;
              _tmpAveDb = _cursor.getString(_cursorIndexOfAveDb);
              final String _tmpMaxDb;
              _tmpMaxDb = _cursor.getString(_cursorIndexOfMaxDb);
              final Date _tmpMeasureTime;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfMeasureTime)) {
                  _tmp_1 = null;
              } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfMeasureTime);
              }
              _tmpMeasureTime = DateConverter.fromTimestamp(_tmp_1);
              final int _tmpWeightMode;
              _tmpWeightMode = _cursor.getInt(_cursorIndexOfWeightMode);
              _result = new SoundEntity(_tmpCreateTime, _tmpMemo, _tmpFilePath, _tmpMinDb, _tmpAveDb, _tmpMaxDb, _tmpMeasureTime, _tmpWeightMode);
              // id is not a constructor parameter, so it is set after construction from the Id
              // column.
              _result.id = _cursor.getInt(_cursorIndexOfId);
          } else {
              _result = null;
          }
          return _result;
      } finally {
          // Closed in finally, so the cursor is freed whether the mapping succeeds or throws.
          _cursor.close();
      }
  }

  @Override
  public void finalize() {
      // Hands the query back to Room's pool when the callable is garbage-collected; the query must
      // not be run after that.
      query.release();
  }
}
