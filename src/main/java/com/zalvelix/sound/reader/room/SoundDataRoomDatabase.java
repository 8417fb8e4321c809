package com.zalvelix.sound.reader.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SoundDataRoomDatabase extends RoomDatabase {

    /**
     * Single shared database object; volatile so a write by one thread is seen by others without
     * stale reads.
     */
    public static volatile SoundDataRoomDatabase instance;
    // Thread pool for database operations.
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    // Database callback; nothing is done when the database is created.
    public static RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        }
    };

}
