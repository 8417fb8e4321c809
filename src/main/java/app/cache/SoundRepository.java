/*
 * Opens the Room database named cache0 once per process, gets its sound DAO, and exposes the sound
 * list as LiveData ordered newest first. Reads use LiveData built on the database's invalidation
 * tracker, so they run again whenever sound_table changes. Writes go straight to SoundDaoImpl and
 * run on the calling thread. Each method casts dao to SoundDaoImpl, so the field must hold that
 * type.
 */
package app.cache;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zalvelix.sound.reader.room.SoundDataRoomDatabase;
import com.zalvelix.sound.reader.room.SoundDataRoomDatabase_Impl;

import java.util.List;

public class SoundRepository {
    public SoundDao dao;
    public LiveData<List<SoundEntity>> sounds;

    public SoundRepository(Application application) {
        Class<SoundDataRoomDatabase> databaseClass = SoundDataRoomDatabase.class;
        // Lazily builds the shared database instance.
        if (SoundDataRoomDatabase.instance == null) {
            // Double-checked locking on the database class. The second null check stops two
            // threads that both passed the first check from each building a database.
            synchronized (databaseClass) {
                if (SoundDataRoomDatabase.instance == null) {
                    RoomDatabase.Builder<SoundDataRoomDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), SoundDataRoomDatabase.class, "cache0");
                    RoomDatabase.Callback callback = SoundDataRoomDatabase.callback;
                    builder.addCallback(callback);
                    SoundDataRoomDatabase.instance = builder.build();
                }
            }
        }
        // The cast assumes the instance is SoundDataRoomDatabase_Impl, whose _soundDao field
        // caches the DAO.
        SoundDataRoomDatabase_Impl db = (SoundDataRoomDatabase_Impl) SoundDataRoomDatabase.instance;
        SoundDao soundDao;
        if (db._soundDao != null) {
            soundDao = db._soundDao;
        } else {
            // Same double-checked pattern, here locking on the database object, so each database
            // gets only one DAO.
            synchronized (db) {
                if (db._soundDao == null) {
                    db._soundDao = new SoundDaoImpl(db);
                }
                soundDao = db._soundDao;
            }
        }
        dao = soundDao;
        SoundDaoImpl daoImpl = (SoundDaoImpl) soundDao;
        // Takes no arguments; the newest CreateTime comes first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sound_table ORDER BY CreateTime DESC", 0);
        // false marks the LiveData as non-transactional; it watches only sound_table.
        sounds = daoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"sound_table"}, false, new SoundListCallable(daoImpl, query));
    }

    /**
     * Each call acquires a new query and a new LiveData for the given id. That LiveData emits null
     * when no row has that Id.
     */
    public LiveData<SoundEntity> docsEntity(int id) {
        SoundDaoImpl daoImpl = (SoundDaoImpl) dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sound_table WHERE Id = ?", 1);
        query.bindLong(1, id);
        return daoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"sound_table"}, false, new SoundEntityCallable(daoImpl, query));
    }

    public void delete(SoundEntity sound) {
        ((SoundDaoImpl) dao).delete(sound);
    }

    public void deleteAll() {
        ((SoundDaoImpl) dao).deleteAll();
    }

    public void insert(final SoundEntity sound) {
        ((SoundDaoImpl) dao).insert(sound);
    }
}
