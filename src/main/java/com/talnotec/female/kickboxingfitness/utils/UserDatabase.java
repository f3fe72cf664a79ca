/*
 * Holds the single Room database "user_database", built lazily under double-checked locking,
 * together with a four-thread pool for writes.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class UserDatabase
extends RoomDatabase {
    private static final int NUMBER_OF_THREADS = 4;
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);
    /**
     * writeExecutor is a public alias of the same pool, so work sent through either name shares
     * the same four threads.
     */
    public static final ExecutorService writeExecutor = databaseWriteExecutor;
    private static volatile UserDatabase INSTANCE;

    public static UserDatabase getDatabase(Context context) {
        // The volatile INSTANCE lets later calls skip the lock, and the second check inside it
        // stops two threads from each building a database.
        if (INSTANCE == null) {
            synchronized (UserDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is passed so that a caller's activity is not kept by
                    // the singleton.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "user_database");
                    INSTANCE = (UserDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract UserDao userDao();
}
