/*
 * Builds the Room-managed SQLite store for sound measurement records. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the single sound_table at
 * schema version 1, then hands the resulting configuration to the configured helper factory. On
 * open, the delegate stores the database handle and starts the invalidation tracker before
 * forwarding to any registered callbacks; createInvalidationTracker limits that tracker to
 * sound_table. clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.zalvelix.sound.reader.room;

import android.content.Context;

import app.cache.SoundDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SoundDataRoomDatabase_Impl extends SoundDataRoomDatabase {
  public volatile SoundDao _soundDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; the first trailing string is the identity hash that createAllTables writes
    // into room_master_table, so the two must stay equal.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and the Id primary key here must match the expected
        // TableInfo built in onValidateSchema column for column, or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sound_table` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CreateTime` INTEGER, `Memo` TEXT, `FilePath` TEXT, `MinDb` TEXT, `AveDb` TEXT, `MaxDb` TEXT, `MeasureTime` INTEGER, `WeightMode` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single master row records the identity hash so a later open can compare it with the
        // hash this class expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd9fccc6acf3f2c505c20a2a760bd8b5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sound_table`");
        // Only registered callbacks hear of the destructive migration; with no callbacks list the
        // table is dropped silently.
        if (SoundDataRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SoundDataRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SoundDataRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (SoundDataRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SoundDataRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SoundDataRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialized and before user callbacks run, so
        // both work against the database just opened.
        SoundDataRoomDatabase_Impl.this.mDatabase = _db;
        SoundDataRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SoundDataRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SoundDataRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SoundDataRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema. Each Column gives name, SQL type, NOT NULL flag, primary-key position
        // (1 only for Id, 0 elsewhere), no default and a created-from marker; TableInfo.read then
        // loads the real table and equality decides the result.
        final HashMap<String, TableInfo.Column> _columnsSoundTable = new HashMap<String, TableInfo.Column>(9);
        _columnsSoundTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        _columnsSoundTable.put("CreateTime", new TableInfo.Column("CreateTime", "INTEGER", false, 0, null, 1));
        _columnsSoundTable.put("Memo", new TableInfo.Column("Memo", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("MinDb", new TableInfo.Column("MinDb", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("AveDb", new TableInfo.Column("AveDb", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("MaxDb", new TableInfo.Column("MaxDb", "TEXT", false, 0, null, 1));
        _columnsSoundTable.put("MeasureTime", new TableInfo.Column("MeasureTime", "INTEGER", false, 0, null, 1));
        _columnsSoundTable.put("WeightMode", new TableInfo.Column("WeightMode", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundTable = new TableInfo("sound_table", _columnsSoundTable, _foreignKeysSoundTable, _indicesSoundTable);
        final TableInfo _existingSoundTable = TableInfo.read(_db, "sound_table");
        if (! _infoSoundTable.equals(_existingSoundTable)) {
          // The failure text carries both the expected and the found descriptions so a schema
          // drift can be diagnosed from the message alone.
          return new RoomOpenHelper.ValidationResult(false, "sound_table(com.zalvelix.sound.reader.room.SoundData).\n"
                  + " Expected:\n" + _infoSoundTable + "\n"
                  + " Found:\n" + _existingSoundTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bd9fccc6acf3f2c505c20a2a760bd8b5", "5dfb3b4c73e7006ef88cc0d25f37e424");
    final Context _context = config.context;
    final String _name = config.name;
    // The SQLite configuration builder needs a context, so a null one is rejected up front with an
    // explicit message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    // Only sound_table is observed, with no views or shadow tables, so invalidation fires only on
    // changes to that table.
    return new InvalidationTracker(this, _viewTables, _shadowTablesMap, "sound_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, since the delete, checkpoint and vacuum below are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sound_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally so it runs even if the delete throws; a full WAL checkpoint moves logged
      // pages into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped while a caller still
      // holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }


}
