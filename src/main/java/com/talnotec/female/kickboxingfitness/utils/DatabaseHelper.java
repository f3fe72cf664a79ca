/*
 * Keeps the app's own SQLite store for workout history, weight entries, custom workouts, reminders
 * and diet-menu days. getInstance hands out one cached helper per file name with its writable
 * database already open. onOpen creates any missing table, so each query method can use the
 * database field directly. Reads map each row into a model object and copy values into several
 * alias fields, while writes turn model fields back into ContentValues. Every statement runs on
 * the caller's thread.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.HistoryWorkoutObject;
import com.talnotec.female.kickboxingfitness.model.NutritionDay;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.model.WeightRecord;
import com.talnotec.female.kickboxingfitness.model.WorkoutRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class DatabaseHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    /**
     * getInstance always passes version 1, so this hook is not reached through it.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * Building the helper opens nothing; getInstance calls getWritableDatabase right afterwards.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The cache is keyed by file name only and is read and written only inside the synchronized
     * getInstance.
     */
    private static final HashMap<String, DatabaseHelper> INSTANCES = new HashMap<>();

    // The open workout.db.
    public SQLiteDatabase database;

    /**
     * Uses the default store, "workout.db".
     */
    public static DatabaseHelper getInstance(Context context) {
        return getInstance(context, "workout.db");
    }

    /**
     * The application context the helper was built with, compared by identity on each lookup.
     */
    private Context appContext;

    /**
     * One helper per file name and application, opened for writing on first use.
     */
    public static synchronized DatabaseHelper getInstance(Context context, String name) {
        // Normalising to the application context makes calls from any activity or service compare
        // equal in the check below.
        Context appContext = context.getApplicationContext();
        DatabaseHelper helper = INSTANCES.get(name);
        // A helper is rebuilt when none is cached, when the cached one belongs to a different
        // application context, or when its database has been closed; otherwise the same object is
        // returned.
        if (helper == null || helper.appContext != appContext || !helper.database.isOpen()) {
            helper = new DatabaseHelper(appContext, name, null, 1);
            helper.appContext = appContext;
            // Opening runs onOpen, so the tables exist before the helper is handed out.
            helper.database = helper.getWritableDatabase();
            INSTANCES.put(name, helper);
        }
        return helper;
    }

    /**
     * The tables are made here when missing, since onCreate makes none.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // IF NOT EXISTS makes these statements harmless on every open; an existing table is left
        // as it is, even if its columns differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS workout (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, calories INTEGER, workout TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_status (id INTEGER PRIMARY KEY AUTOINCREMENT, day INTEGER, weight REAL, height REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER, level INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, days INTEGER, status INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS nutrition (day INTEGER PRIMARY KEY, food_ids TEXT, status INTEGER)");
    }

    // Workout history: one row per finished workout, the workout itself kept as JSON.

    public void insertHistory(WorkoutRecord record) {
        // The workout object is stored as a Gson JSON string in one TEXT column. The row id is
        // assigned by AUTOINCREMENT and is not returned.
        ContentValues values = new ContentValues();
        values.put("date", record.date);
        values.put("calories", record.calories);
        values.put("workout", new Gson().toJson(record.getWorkout()));
        database.insert("workout", null, values);
    }

    public ArrayList<WorkoutRecord> getWorkoutRecords() {
        ArrayList<WorkoutRecord> records = new ArrayList<>();
        // Rows come back with the oldest date first.
        Cursor cursor = database.rawQuery("SELECT date, calories, workout FROM workout ORDER BY date", null);
        try {
            while (cursor.moveToNext()) {
                HistoryWorkoutObject workout = new Gson().fromJson(cursor.getString(2), HistoryWorkoutObject.class);
                // A NULL workout column makes Gson return null, which is replaced by an empty
                // object so each row still yields a record.
                if (workout == null) {
                    workout = new HistoryWorkoutObject();
                }
                WorkoutRecord record = new WorkoutRecord(workout);
                record.date = cursor.getLong(0);
                // timestamp mirrors date.
                record.timestamp = record.date;
                record.calories = cursor.getInt(1);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    // Weight entries, by day since the epoch.

    public ArrayList<WeightRecord> getWeightRecords() {
        ArrayList<WeightRecord> records = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT day, weight, height FROM user_status ORDER BY day", null);
        try {
            while (cursor.moveToNext()) {
                WeightRecord record = new WeightRecord();
                record.day = cursor.getLong(0);
                // date is the same day number narrowed to int.
                record.date = (int) record.day;
                record.weight = cursor.getFloat(1);
                record.height = cursor.getFloat(2);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    // Custom workouts

    public ArrayList<CategoryObject> getWorkouts() {
        ArrayList<CategoryObject> workouts = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT id, name, time, plan, total, image, level FROM my_workout ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                CategoryObject category = new CategoryObject();
                category.id = cursor.getInt(0);
                category.name = cursor.getString(1);
                category.time = cursor.getString(2);
                category.plan = cursor.getString(3);
                category.total = cursor.getInt(4);
                category.image = cursor.getString(5);
                category.level = cursor.getInt(6);
                // type 3 and lock 0 are set on every row here; they are not stored in the table.
                category.type = 3;
                category.lock = 0;
                // The older field names of the same plan.
                category.title = category.name;
                // The same values are copied into the alias fields so readers of either name see
                // the same plan.
                category.totalDays = category.total;
                category.planFile = category.plan;
                category.fileName = category.plan;
                category.daysSource = category.plan;
                category.daysData = category.plan;
                category.planType = category.type;
                category.accessType = category.lock;
                category.demoAsset = category.image;
                workouts.add(category);
            }
        } finally {
            cursor.close();
        }
        return workouts;
    }

    // Reminders: value is the row id, name the time ("HH:mm"), total the 7-bit day mask and count
    // the status (1 on, 0 off).

    public ArrayList<ProgressStats> getAllReminders() {
        ArrayList<ProgressStats> reminders = new ArrayList<>();
        // Ordered by id, which rises with each insert under AUTOINCREMENT.
        Cursor cursor = database.rawQuery("SELECT id, time, days, status FROM reminder ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                ProgressStats reminder = new ProgressStats();
                reminder.value = cursor.getInt(0);
                reminder.name = cursor.getString(1);
                reminder.total = cursor.getInt(2);
                reminder.count = cursor.getInt(3);
                reminders.add(reminder);
            }
        } finally {
            cursor.close();
        }
        return reminders;
    }

    public int insertReminder(ProgressStats reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.name);
        values.put("days", reminder.total);
        values.put("status", reminder.count);
        // insert returns the new row id, or -1 on failure, and the cast keeps it as an int.
        return (int) database.insert("reminder", null, values);
    }

    public void updateReminder(ProgressStats reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.name);
        values.put("days", reminder.total);
        values.put("status", reminder.count);
        // Matches on reminder.value, the row id; an id with no row updates nothing.
        database.update("reminder", values, "id = ?", new String[]{String.valueOf(reminder.value)});
    }

    public void updateReminderStatus(int id, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Writes only status, leaving time and days as they were.
        database.update("reminder", values, "id = ?", new String[]{String.valueOf(id)});
    }

    // Diet menu days, by day since the epoch.

    /**
     * Every stored day, oldest first; today is added (with no foods chosen yet) when missing, so
     * the list always offers the current day.
     */
    public ArrayList<NutritionDay> getNutritionHistory() {
        // Counts days since the epoch in UTC: 90,000,000 ms gives day 1, so the day changes at UTC
        // midnight, not local midnight.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        // day is the primary key, so OR IGNORE leaves an existing row for today untouched.
        database.execSQL("INSERT OR IGNORE INTO nutrition (day, food_ids, status) VALUES (?, '', 0)", new Object[]{today});
        ArrayList<NutritionDay> days = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT day, food_ids, status FROM nutrition ORDER BY day", null);
        try {
            while (cursor.moveToNext()) {
                NutritionDay day = new NutritionDay();
                day.day = cursor.getLong(0);
                day.epochDay = day.day;
                // A NULL food list reads as an empty string.
                day.foodIds = cursor.isNull(1) ? "" : cursor.getString(1);
                day.status = cursor.getInt(2);
                days.add(day);
            }
        } finally {
            cursor.close();
        }
        return days;
    }

    public void saveNutritionDay(NutritionDay day) {
        ContentValues values = new ContentValues();
        values.put("day", day.day);
        values.put("food_ids", day.foodIds);
        values.put("status", day.status);
        // Replacing on conflict means saving a day that already exists overwrites its food_ids and
        // status.
        database.insertWithOnConflict("nutrition", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void markNutritionDay(long day, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Only an existing row is updated; a day with no row stays missing.
        database.update("nutrition", values, "day = ?", new String[]{String.valueOf(day)});
    }
}
