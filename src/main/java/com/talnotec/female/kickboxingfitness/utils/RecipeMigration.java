/*
 * Upgrades the DayMeal table in place by adding eight nutrient columns, issuing one ALTER TABLE
 * statement per column so that rows already stored survive the upgrade.
 */
package com.talnotec.female.kickboxingfitness.utils;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 1 kept only carbon, fat, protein and energy per day; version 2 adds the other eight
 * DayMeal totals, starting at 0 for the days already stored.
 */
public class RecipeMigration extends Migration {

    public RecipeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // NOT NULL needs the DEFAULT 0 so existing rows get a value. A column that already exists
        // makes execSQL throw and the migration fail.
        String[] columns = {"day_fiber", "day_potassium", "day_vitamin_a", "day_vitamin_c", "day_calcium",
                "day_iron", "day_saturated_fat", "day_sodium"};
        for (String column : columns) {
            database.execSQL("ALTER TABLE `DayMeal` ADD COLUMN `" + column + "` REAL NOT NULL DEFAULT 0");
        }
    }
}
