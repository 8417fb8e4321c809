/*
 * Writes sound measurement rows to the sound_table table of a Room database. The constructor
 * builds three reusable statements: an upsert for insert, a delete by Id, and a delete of every
 * row. Each public method runs one of them inside a transaction. Reads are not done here;
 * SoundEntityCallable and SoundListCallable run their queries through the public __db field. Every
 * method first asserts that no suspending transaction is open before it opens its own, so callers
 * run it on a blocking thread, such as the executor used by SoundViewModel.
 */
package app.cache;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SoundDaoImpl implements SoundDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SoundEntity> __insertionAdapterOfSoundEntity;

  public final EntityDeletionOrUpdateAdapter<SoundEntity> __deletionAdapterOfSoundEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SoundDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoundEntity = new EntityInsertionAdapter<SoundEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns a new key. Any other id
        // replaces the existing row with that Id through INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `sound_table` (`Id`,`CreateTime`,`Memo`,`FilePath`,`MinDb`,`AveDb`,`MaxDb`,`MeasureTime`,`WeightMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SoundEntity value) {
        statement.bindLong(1, value.id);
        // Dates are stored as epoch milliseconds from Date.getTime(); a null date is bound as SQL
        // NULL.
        final Long _tmp = value.createTime == null ? null : value.createTime.getTime();
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (value.memo == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.memo);
        }
        if (value.filePath == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.filePath);
        }
        // The decibel values are bound as text, so the stored string is exactly what the caller
        // put in the entity.
        if (value.minDb == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.minDb);
        }
        if (value.aveDb == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.aveDb);
        }
        if (value.maxDb == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.maxDb);
        }
        final Long _tmp_1 = value.measureTime == null ? null : value.measureTime.getTime();
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        // weightMode is a primitive int, so it is always bound and never NULL.
        statement.bindLong(9, value.weightMode);
      }
    };
    this.__deletionAdapterOfSoundEntity = new EntityDeletionOrUpdateAdapter<SoundEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sound_table` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SoundEntity value) {
        // Only the Id is bound, so the delete matches on the key alone and ignores the entity's
        // other fields.
        statement.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sound_table";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction; the finally block always ends it, committing only if
   * setTransactionSuccessful() was reached.
   */
  public void insert(final SoundEntity sound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If a row with this Id already exists, REPLACE removes it and inserts the new values in its
      // place.
      __insertionAdapterOfSoundEntity.insert(sound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the deletion adapter's shared statement directly and binds the entity's id. If
   * execution throws, the statement is released before the exception is rethrown; otherwise it is
   * released before the transaction is marked successful.
   */
  public void delete(final SoundEntity sound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SharedSQLiteStatement _adapter = __deletionAdapterOfSoundEntity;
      final SupportSQLiteStatement _stmt = _adapter.acquire();
      try {
        _stmt.bindLong(1, sound.id);
        _stmt.executeUpdateDelete();
      } catch (Throwable e) {
        _adapter.release(_stmt);
        throw e;
      }
      // Release the shared statement.
      _adapter.release(_stmt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the statement before opening the transaction. If execution throws, the transaction
   * ends without commit and the statement is released before the exception is rethrown. Otherwise
   * the committed transaction ends first, and the statement is released after that.
   */
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      throw e;
    }
    __db.endTransaction();
    final SharedSQLiteStatement _adapter = __preparedStmtOfDeleteAll;
    // Release the shared statement.
    _adapter.release(_stmt);
  }
}
