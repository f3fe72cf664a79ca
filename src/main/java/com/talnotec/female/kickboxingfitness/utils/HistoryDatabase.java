/*
 * Holds the single Room database "history_database", which is built on the first getDatabase call
 * and shared afterwards. historyDao gives its access object, and a fixed pool of four threads is
 * kept for writes.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class HistoryDatabase
extends RoomDatabase {
    private static final int NUMBER_OF_THREADS = 4;
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);
    private static volatile HistoryDatabase INSTANCE;

    public static HistoryDatabase getDatabase(Context context) {
        // Double-checked locking: the volatile INSTANCE lets later calls skip the lock, and the
        // second check inside it stops two threads from each building a database.
        if (INSTANCE == null) {
            synchronized (HistoryDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so that a passed activity is not kept alive
                    // by the singleton.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "history_database");
                    INSTANCE = (HistoryDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract HistoryDao historyDao();
}
