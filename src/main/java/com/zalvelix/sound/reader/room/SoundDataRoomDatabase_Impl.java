package com.zalvelix.sound.reader.room;

import android.content.Context;

import app.cache.SoundDao;

import b.v.g_2;
import b.v.j_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SoundDataRoomDatabase_Impl extends SoundDataRoomDatabase {
  public volatile SoundDao _soundDao;

  @Override
  public b.x.a.c_2 f(b.v.a_2 config) {
    // Version 1 open helper; the two hash strings passed below must match the identity hash
    // written into room_master_table or the schema is treated as changed.
    final j_2 _openCallback = new j_2(config, new j_2.a_2(1) {
      @Override
      public void a(b.x.a.b_2 _db) {
        ((b.x.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `sound_table` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CreateTime` INTEGER, `Memo` TEXT, `FilePath` TEXT, `MinDb` TEXT, `AveDb` TEXT, `MaxDb` TEXT, `MeasureTime` INTEGER, `WeightMode` INTEGER NOT NULL)");
        ((b.x.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.x.a.f.a_2) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd9fccc6acf3f2c505c20a2a760bd8b5')");
      }

      // Runs before recreating the schema: drops sound_table, then walks the registered callbacks.
      @Override
      public void b(b.x.a.b_2 _db) {
        ((b.x.a.f.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `sound_table`");
        if (SoundDataRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SoundDataRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            if (SoundDataRoomDatabase_Impl.this.h.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void c(b.x.a.b_2 _db) {
        // Gives every registered callback a chance to act after the tables are first created.
        if (SoundDataRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SoundDataRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SoundDataRoomDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b.x.a.b_2 _db) {
        // Stores the open database before the callbacks run, so they can use it through this
        // instance.
        SoundDataRoomDatabase_Impl.this.a_5 = _db;
        SoundDataRoomDatabase_Impl.this.i(_db);
        if (SoundDataRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SoundDataRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SoundDataRoomDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(b.x.a.b_2 _db) {
      }

      @Override
      public void f(b.x.a.b_2 _db) {
        // Runs on the raw database before the migration steps.
        b.v.q.b_2.a(_db);
      }

      // Checks that the sound_table on disk has exactly these nine columns, no foreign keys and no
      // indices; any mismatch returns false with both descriptions.
      @Override
      public j_2.b_2 g(b.x.a.b_2 _db) {
        final HashMap<String, b.v.q.c_2.a_2> _columnsSoundTable = new HashMap<String, b.v.q.c_2.a_2>(9);
        // Id is the only primary key column (position 1); WeightMode is the only other non-null
        // column.
        _columnsSoundTable.put("Id", new b.v.q.c_2.a_2("Id", "INTEGER", true, 1, null, 1));
        _columnsSoundTable.put("CreateTime", new b.v.q.c_2.a_2("CreateTime", "INTEGER", false, 0, null, 1));
        _columnsSoundTable.put("Memo", new b.v.q.c_2.a_2("Memo", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("FilePath", new b.v.q.c_2.a_2("FilePath", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("MinDb", new b.v.q.c_2.a_2("MinDb", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("AveDb", new b.v.q.c_2.a_2("AveDb", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("MaxDb", new b.v.q.c_2.a_2("MaxDb", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("MeasureTime", new b.v.q.c_2.a_2("MeasureTime", "INTEGER", false, 0, null, 1));
        _columnsSoundTable.put("WeightMode", new b.v.q.c_2.a_2("WeightMode", "INTEGER", true, 0, null, 1));
        final HashSet<b.v.q.c_2.b_2> _foreignKeysSoundTable = new HashSet<b.v.q.c_2.b_2>(0);
        final HashSet<b.v.q.c_2.d_2> _indicesSoundTable = new HashSet<b.v.q.c_2.d_2>(0);
        final b.v.q.c_2 _infoSoundTable = new b.v.q.c_2("sound_table", _columnsSoundTable, _foreignKeysSoundTable, _indicesSoundTable);
        final b.v.q.c_2 _existingSoundTable = b.v.q.c_2.a(_db, "sound_table");
        // Comparison covers column names, types, nullability and key positions; a renamed or
        // retyped column fails here.
        if (! _infoSoundTable.equals(_existingSoundTable)) {
          return new j_2.b_2(false, "sound_table(com.zalvelix.sound.reader.room.SoundData).\n"
                  + " Expected:\n" + _infoSoundTable + "\n"
                  + " Found:\n" + _existingSoundTable);
        }
        return new j_2.b_2(true, null);
      }
    }, "bd9fccc6acf3f2c505c20a2a760bd8b5", "5dfb3b4c73e7006ef88cc0d25f37e424");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context cannot open the file, so fail early with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.x.a.c_2.b_2 _sqliteConfig = new b.x.a.c_2.b_2(_context, _name, _openCallback, false);
    return config.a.a(_sqliteConfig);
  }

  @Override
  public g_2 e() {
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    // No views or shadow tables; only sound_table is tracked for invalidation.
    return new g_2(this, _viewTables, _shadowTablesMap, "sound_table");
  }


}
