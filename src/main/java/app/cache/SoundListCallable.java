/*
 * Loads every row of a prepared Room query as a list of SoundEntity and serves as the compute
 * function of the LiveData that SoundRepository exposes for the saved list. call() maps rows in
 * cursor order, so the ordering comes from the query's ORDER BY. An empty result gives an empty
 * list, never null. Column lookup and date handling are the same as in SoundEntityCallable, and
 * the query is released to Room's pool in finalize().
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class SoundListCallable implements Callable<List<SoundEntity>> {

  public final SoundDaoImpl dao;

  public final RoomSQLiteQuery query;

  public SoundListCallable(SoundDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
  }

  @Override
  public List<SoundEntity> call() {
      final Cursor _cursor = DBUtil.query(dao.__db, query,
              false, null);
      try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateTime");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "Memo");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
          final int _cursorIndexOfMinDb = CursorUtil.getColumnIndexOrThrow(_cursor, "MinDb");
          final int _cursorIndexOfAveDb = CursorUtil.getColumnIndexOrThrow(_cursor, "AveDb");
          final int _cursorIndexOfMaxDb = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxDb");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MeasureTime");
          final int _cursorIndexOfWeightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightMode");
          // Presized to the cursor's row count; for example, 12 rows give an initial capacity of
          // 12.
          final List<SoundEntity> _result = new ArrayList<SoundEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, including
          // the first.
          while(_cursor.moveToNext()) {
              final SoundEntity _item;
              final Date _tmpCreateTime;
              final Long _tmp;
              // A NULL CreateTime stays a null Date instead of a value taken from getLong.
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                  _tmp = null;
              } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
              }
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
              // The same NULL handling applies to MeasureTime.
              if (_cursor.isNull(_cursorIndexOfMeasureTime)) {
                  _tmp_1 = null;
              } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfMeasureTime);
              }
              _tmpMeasureTime = DateConverter.fromTimestamp(_tmp_1);
              final int _tmpWeightMode;
              _tmpWeightMode = _cursor.getInt(_cursorIndexOfWeightMode);
              _item = new SoundEntity(_tmpCreateTime, _tmpMemo, _tmpFilePath, _tmpMinDb, _tmpAveDb, _tmpMaxDb, _tmpMeasureTime, _tmpWeightMode);
              // The key is set after construction, because the constructor does not take it.
              _item.id = _cursor.getInt(_cursorIndexOfId);
              _result.add(_item);
          }
          return _result;
      } finally {
          // The cursor is closed even if building an item throws.
          _cursor.close();
      }
  }

  @Override
  public void finalize() {
      // Returns the query to Room's pool once this callable is collected.
      query.release();
  }
}
