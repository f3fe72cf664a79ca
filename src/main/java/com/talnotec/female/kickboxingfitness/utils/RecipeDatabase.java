/*
 * Holds the single Room database "recipe_database", built on first use with the migration from
 * version 1 to 2 registered. It exposes its access object and a four-thread pool for writes.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract public class RecipeDatabase extends RoomDatabase {
    public abstract RecipeDao recipeDao();

    // ko dùng single theard
    private static final int NUMBER_OF_THREADS = 4;
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static volatile RecipeDatabase INSTANCE;

    /**
     * Registered with the builder so that Room can move an existing version 1 file to version 2.
     */
    static final Migration MIGRATION_1_2 = new RecipeMigration(1, 2);

    public static RecipeDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            // The lock is HistoryDatabase.class, the same one HistoryDatabase.getDatabase takes,
            // so the first builds of the two databases never run at once.
            synchronized (HistoryDatabase.class) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                            RecipeDatabase.class, "recipe_database");
                    builder.addMigrations(MIGRATION_1_2);
                    INSTANCE = (RecipeDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }
}
