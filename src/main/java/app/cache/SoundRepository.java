package app.cache;

import a.a.a.a.a_2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.v.k_2;

import com.zalvelix.sound.reader.room.SoundDataRoomDatabase;
import com.zalvelix.sound.reader.room.SoundDataRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the shared database and exposes an observable list of all sounds, newest first.
 */
public class SoundRepository {
    public SoundDao dao;
    public LiveData<List<SoundEntity>> sounds;

    public SoundRepository(Application application) {
        Class<SoundDataRoomDatabase> databaseClass = SoundDataRoomDatabase.class;
        // Lazily builds the shared database instance.
        if (SoundDataRoomDatabase.instance == null) {
            synchronized (databaseClass) {
                if (SoundDataRoomDatabase.instance == null) {
                    b.v.i_2.a_2 builder = a_2.P(application.getApplicationContext(), SoundDataRoomDatabase.class, "cache0");
                    b.v.i_2.b_2 callback = SoundDataRoomDatabase.roomCallback;
                    // Callback list is created on first use before adding the room callback.
                    if (builder.d == null) {
                        builder.d = new ArrayList<>();
                    }
                    builder.d.add(callback);
                    SoundDataRoomDatabase.instance = (SoundDataRoomDatabase) builder.b();
                }
            }
        }
        SoundDataRoomDatabase_Impl db = (SoundDataRoomDatabase_Impl) SoundDataRoomDatabase.instance;
        SoundDao soundDao;
        if (db.soundDao != null) {
            soundDao = db.soundDao;
        } else {
            // DAO is created once per database under its own lock.
            synchronized (db) {
                if (db.soundDao == null) {
                    db.soundDao = new SoundDaoImpl(db);
                }
                soundDao = db.soundDao;
            }
        }
        dao = soundDao;
        SoundDaoImpl daoImpl = (SoundDaoImpl) soundDao;
        k_2 query = k_2.e("SELECT * FROM sound_table ORDER BY CreateTime DESC", 0);
        // The returned LiveData re-runs the list query whenever sound_table changes.
        sounds = daoImpl.__db.e_4.b(new String[]{"sound_table"}, false, new SoundListCallable(daoImpl, query));
    }

    /**
     * Runs synchronously on the calling thread.
     */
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
