package app.cache;

import b.v.b_2;
import b.v.c_2;
import b.v.n_2;

public final class SoundDaoImpl implements SoundDao {
  public final b.v.i_2 __db;

  public final c_2<SoundEntity> __insertionAdapterOfSoundEntity;

  public final b_2<SoundEntity> __deletionAdapterOfSoundEntity;

  public final n_2 __preparedStmtOfDeleteAll;

  public SoundDaoImpl(b.v.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoundEntity = new c_2<SoundEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `sound_table` (`Id`,`CreateTime`,`Memo`,`FilePath`,`MinDb`,`AveDb`,`MaxDb`,`MeasureTime`,`WeightMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Bind order must match the column list in the insert SQL, positions 1 to 9.
      @Override
      public void d(b.x.a.f.f_2 statement, SoundEntity value) {
        statement.a.bindLong(1, value.id);
        // Dates are stored as epoch milliseconds; a null date becomes SQL NULL.
        final Long _tmp = value.createTime == null ? null : value.createTime.getTime();
        if (_tmp == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindLong(2, _tmp);
        }
        if (value.memo == null) {
          statement.a.bindNull(3);
        } else {
          statement.a.bindString(3, value.memo);
        }
        if (value.filePath == null) {
          statement.a.bindNull(4);
        } else {
          statement.a.bindString(4, value.filePath);
        }
        if (value.minDb == null) {
          statement.a.bindNull(5);
        } else {
          statement.a.bindString(5, value.minDb);
        }
        if (value.aveDb == null) {
          statement.a.bindNull(6);
        } else {
          statement.a.bindString(6, value.aveDb);
        }
        if (value.maxDb == null) {
          statement.a.bindNull(7);
        } else {
          statement.a.bindString(7, value.maxDb);
        }
        final Long _tmp_1 = value.measureTime == null ? null : value.measureTime.getTime();
        if (_tmp_1 == null) {
          statement.a.bindNull(8);
        } else {
          statement.a.bindLong(8, _tmp_1);
        }
        statement.a.bindLong(9, value.weightMode);
      }
    };
    this.__deletionAdapterOfSoundEntity = new b_2<SoundEntity>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `sound_table` WHERE `Id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new n_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM sound_table";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction; the finally block always ends it, committing only if l()
   * was reached.
   */
  public void insert(final SoundEntity sound) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfSoundEntity.e(sound);
      __db.l();
    } finally {
      __db.g();
    }
  }

  /**
   * Deletes by id alone; other fields of the entity are ignored.
   */
  public void delete(final SoundEntity sound) {
    __db.b();
    __db.c();
    try {
      final n_2 _adapter = __deletionAdapterOfSoundEntity;
      final b.x.a.f.f_2 _stmt = _adapter.a();
      try {
        _stmt.a.bindLong(1, sound.id);
        _stmt.a();
      } catch (Throwable e) {
        _adapter.c(_stmt);
        throw e;
      }
      // Release the shared statement.
      if (_stmt == _adapter.c) {
        _adapter.a_5.set(false);
      }
      __db.l();
    } finally {
      __db.g();
    }
  }

  /**
   * Acquires the statement before opening the transaction; the error path ends the transaction and
   * returns the statement before rethrowing.
   */
  public void deleteAll() {
    __db.b();
    final b.x.a.f.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.a();
      __db.l();
    } catch (Throwable e) {
      __db.g();
      __preparedStmtOfDeleteAll.c(_stmt);
      throw e;
    }
    __db.g();
    final n_2 _adapter = __preparedStmtOfDeleteAll;
    // Release the shared statement.
    if (_stmt == _adapter.c) {
      _adapter.a_5.set(false);
    }
  }
}
