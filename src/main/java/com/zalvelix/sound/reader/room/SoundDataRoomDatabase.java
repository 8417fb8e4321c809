package com.zalvelix.sound.reader.room;

import b.v.i_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SoundDataRoomDatabase extends i_2 {

    /**
     * Single shared database object; volatile so a write by one thread is seen by others without
     * stale reads.
     */
    public static volatile SoundDataRoomDatabase instance;
    // Thread pool for database operations.
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    // Database callback; nothing is done when the database is created.
    public static i_2.b_2 callback = new i_2.b_2() {
        @Override
        public void a(b.x.a.b_2 supportSQLiteDatabase) {
        }
    };

}
