/*
 * Runs one Room query for each instance and maps the cursor rows into model objects, choosing the
 * mapping by the taskId passed to the constructor. call() switches on taskId. Some cases map rows
 * inline and others hand off to private loaders. Every path opens a cursor with DBUtil.query on
 * the holder's db and closes it in a finally block. Depending on the case, the result is a list of
 * Meal, Food, DayMeal or MealFavorite, a single object or null, a Boolean, or a DayMealData built
 * inside a transaction with meals filled in through the holder. The query is held for the life of
 * the instance and released only in finalize; call() itself never releases it.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talnotec.female.kickboxingfitness.model.DayMeal;
import com.talnotec.female.kickboxingfitness.model.DayMealData;
import com.talnotec.female.kickboxingfitness.model.GsonConverter;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import com.talnotec.female.kickboxingfitness.utils.RecipeDao_Impl;

/**
 * Implements the raw Callable, so call() returns Object and each caller must cast to the type its
 * taskId produces. For example, taskId 9 yields an ArrayList of DayMeal, while taskId 2 yields a
 * Boolean or null.
 */
public final class RecipeQueryTask implements Callable {
    // Selects which query mapping call() runs.
    public final int taskId;
    /**
     * Holder whose db field is cast to RecipeDatabase_Impl before every query; if db holds any
     * other type the cast throws ClassCastException. loadMealWithFoods also calls its
     * loadMealsByDate to fill meal lists.
     */
    public final RecipeDao_Impl database;
    /**
     * Prepared query with its bound arguments. Every branch of call() runs it, case 6 puts its
     * getSql() text into the exception message, and finalize releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three arguments without checks. An id outside 0 to 15 is not rejected; it routes
     * call() to the default MealFavorite mapping.
     */
    public RecipeQueryTask(RecipeDao_Impl recipeDatabaseHolder, RoomSQLiteQuery roomQuery, int i) {
        this.taskId = i;
        this.database = recipeDatabaseHolder;
        this.query = roomQuery;
    }

    /**
     * Maps every row to a Food for taskId 8. The mapping matches case 7 and the other Food list
     * loaders column for column, so a change to the Food columns has to be made in each of them.
     * An empty result gives an empty list, never null.
     */
    private final Object loadFoods() {
        Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            // Every column index is looked up before the first row is read. A missing column
            // therefore throws at once and no partial list is returned, while the finally block
            // still closes the cursor.
            int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
            // Sized to the row count up front. With zero rows the loop never runs and the empty
            // list is returned.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Food food = new Food();
                // A NULL servings cell is passed on as null instead of being read, and
                // GsonConverter decides what a null JSON string becomes.
                food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                // The flag is stored as an integer: 0 gives false and any other value, such as 1
                // or 2, gives true.
                food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                food.scale = cursor.getFloat(scaleColumn);
                food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                // id is a nullable Long. A NULL cell stays null and any other value is boxed, so
                // 42 becomes Long 42.
                food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                list.add(food);
            }
            // Rows appear in the order the query's cursor returns them.
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps every row to a DayMeal for taskId 9. The date goes to the constructor and the twelve
     * day_ columns are set as floats, with no NULL check on any column.
     */
    private final Object loadDayMeals() {
        Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dayCarbonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_carbon");
            int dayProteinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_protein");
            int dayEnergyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_energy");
            int dayFatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fat");
            int dayFiberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fiber");
            int dayPotassiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_potassium");
            int dayVitaminAColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_a");
            int dayVitaminCColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_c");
            int dayCalciumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_calcium");
            int dayIronColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_iron");
            int daySaturatedFatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_saturated_fat");
            int daySodiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_sodium");
            // Sized to the row count; an empty result returns an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The date is read with getLong and passed to the constructor before any setter
                // runs, so every DayMeal carries its date from creation.
                DayMeal dayMeal = new DayMeal(cursor.getLong(dateColumn));
                dayMeal.setDay_carbon(cursor.getFloat(dayCarbonColumn));
                dayMeal.setDay_protein(cursor.getFloat(dayProteinColumn));
                dayMeal.setDay_energy(cursor.getFloat(dayEnergyColumn));
                dayMeal.setDay_fat(cursor.getFloat(dayFatColumn));
                dayMeal.setDay_fiber(cursor.getFloat(dayFiberColumn));
                dayMeal.setDay_potassium(cursor.getFloat(dayPotassiumColumn));
                dayMeal.setDay_vitamin_a(cursor.getFloat(dayVitaminAColumn));
                dayMeal.setDay_vitamin_c(cursor.getFloat(dayVitaminCColumn));
                dayMeal.setDay_calcium(cursor.getFloat(dayCalciumColumn));
                dayMeal.setDay_iron(cursor.getFloat(dayIronColumn));
                dayMeal.setDay_saturated_fat(cursor.getFloat(daySaturatedFatColumn));
                dayMeal.setDay_sodium(cursor.getFloat(daySodiumColumn));
                list.add(dayMeal);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds one DayMealData for taskId 10 from the first row: its DayMeal plus the meals the
     * holder loads for that row's date. All the work runs inside a transaction.
     * setTransactionSuccessful is reached only when nothing throws, so endTransaction in the outer
     * finally ends a normal run as successful and an exceptional run as not. Returns null when the
     * query has no rows.
     */
    private final Object loadMealWithFoods() {
        RoomDatabase recipeDatabase = (RecipeDatabase_Impl) this.database.db;
        // The transaction begins before the cursor is opened, so both passes over the rows and the
        // nested meal load run inside the same transaction.
        recipeDatabase.beginTransaction();
        try {
            // Only this loader passes true as the third argument; every other query here passes
            // false.
            Cursor cursor = DBUtil.query(recipeDatabase, this.query, true);
            try {
                int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int dayCarbonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_carbon");
                int dayProteinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_protein");
                int dayEnergyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_energy");
                int dayFatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fat");
                int dayFiberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fiber");
                int dayPotassiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_potassium");
                int dayVitaminAColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_a");
                int dayVitaminCColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_c");
                int dayCalciumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_calcium");
                int dayIronColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_iron");
                int daySaturatedFatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_saturated_fat");
                int daySodiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_sodium");
                // Collect the dates first, then let the holder fill in the meals of each date.
                LongSparseArray listsByDate = new LongSparseArray();
                // First pass: record each distinct non-null date as a key holding an empty list.
                // With rows dated 100, 100 and 200, the map ends with two keys, 100 and 200,
                // because indexOfKey already finds 100 on the second row. Rows with a NULL date
                // add no key.
                while (cursor.moveToNext()) {
                    // The date is read as a nullable Long here, unlike the DayMeal constructor
                    // call below, which reads it with getLong directly.
                    Long date = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                    if (date != null && listsByDate.indexOfKey(date) < 0) {
                        listsByDate.put(date, new ArrayList());
                    }
                }
                // Rewinds the cursor to before the first row, since the first pass left it past
                // the last row.
                cursor.moveToPosition(-1);
                // The result below reads its list back out of listsByDate after this call, so it
                // sees whatever the call left under each key.
                this.database.loadMealsByDate(listsByDate);
                // Stays null if the query returned no rows, and that null is the method's result.
                DayMealData dayMealData = null;
                // Only the first row becomes the result; the other rows served only to collect
                // dates for the meal load.
                if (cursor.moveToFirst()) {
                    DayMeal dayMeal;
                    // If every one of the thirteen columns in the first row is NULL, dayMeal is
                    // null instead of a DayMeal of default values. If even one column has a value,
                    // the DayMeal is built from all thirteen.
                    if (cursor.isNull(dateColumn) && cursor.isNull(dayCarbonColumn) && cursor.isNull(dayProteinColumn) && cursor.isNull(dayEnergyColumn)
                            && cursor.isNull(dayFatColumn) && cursor.isNull(dayFiberColumn) && cursor.isNull(dayPotassiumColumn) && cursor.isNull(dayVitaminAColumn)
                            && cursor.isNull(dayVitaminCColumn) && cursor.isNull(dayCalciumColumn)
                            && cursor.isNull(dayIronColumn) && cursor.isNull(daySaturatedFatColumn) && cursor.isNull(daySodiumColumn)) {
                        dayMeal = null;
                    } else {
                        dayMeal = new DayMeal(cursor.getLong(dateColumn));
                        dayMeal.setDay_carbon(cursor.getFloat(dayCarbonColumn));
                        dayMeal.setDay_protein(cursor.getFloat(dayProteinColumn));
                        dayMeal.setDay_energy(cursor.getFloat(dayEnergyColumn));
                        dayMeal.setDay_fat(cursor.getFloat(dayFatColumn));
                        dayMeal.setDay_fiber(cursor.getFloat(dayFiberColumn));
                        dayMeal.setDay_potassium(cursor.getFloat(dayPotassiumColumn));
                        dayMeal.setDay_vitamin_a(cursor.getFloat(dayVitaminAColumn));
                        dayMeal.setDay_vitamin_c(cursor.getFloat(dayVitaminCColumn));
                        dayMeal.setDay_calcium(cursor.getFloat(dayCalciumColumn));
                        dayMeal.setDay_iron(cursor.getFloat(dayIronColumn));
                        dayMeal.setDay_saturated_fat(cursor.getFloat(daySaturatedFatColumn));
                        dayMeal.setDay_sodium(cursor.getFloat(daySodiumColumn));
                    }
                    // The date is read again as a nullable key. A NULL date gets a fresh empty
                    // list that is not stored in listsByDate. A non-null date always finds its
                    // entry, because the first pass added a key for every non-null date, the first
                    // row's included.
                    Long key = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                    ArrayList list = key != null ? (ArrayList) listsByDate.get(key.longValue()) : new ArrayList();
                    dayMealData = new DayMealData();
                    // May be null from the all-NULL check above even though dayMealData itself
                    // exists.
                    dayMealData.dayMeal = dayMeal;
                    dayMealData.items = list;
                }
                // Marked successful only after the result is built, and also when there were no
                // rows. An exception before this point leaves the transaction unmarked.
                recipeDatabase.setTransactionSuccessful();
                // Returned from inside both try blocks, so the cursor is closed and then the
                // transaction ended before the caller receives the value.
                return dayMealData;
            } finally {
                cursor.close();
            }
        } finally {
            recipeDatabase.endTransaction();
        }
    }

    /**
     * Same Food mapping as loadFoods, reached for taskId 11. Which rows come back depends only on
     * the query given to the constructor.
     */
    private final Object loadFoodsByQuery() {
        Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
            // An empty result gives an empty list here as well.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Food food = new Food();
                food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                food.scale = cursor.getFloat(scaleColumn);
                food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                list.add(food);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same Food mapping as loadFoods, reached for taskId 12. It returns every row the
     * constructor's query yields, in cursor order.
     */
    private final Object loadFoodsAll() {
        Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
            // Sized to the row count; zero rows give an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Food food = new Food();
                food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                food.scale = cursor.getFloat(scaleColumn);
                food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                list.add(food);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same Food mapping as loadFoods, reached for taskId 13; the result is an ArrayList of Food,
     * possibly empty.
     */
    private final Object loadFoodsList() {
        Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
            // With zero rows the loop body never runs and the list stays empty.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Food food = new Food();
                food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                food.scale = cursor.getFloat(scaleColumn);
                food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                list.add(food);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the DayMeal built from the first row for taskId 15, or null when the query has no
     * rows; any further rows are ignored. Unlike loadMealWithFoods it has no all-NULL check, so a
     * first row full of NULLs still builds a DayMeal.
     */
    private final Object loadFirstDayMeal() {
        Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dayCarbonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_carbon");
            int dayProteinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_protein");
            int dayEnergyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_energy");
            int dayFatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fat");
            int dayFiberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fiber");
            int dayPotassiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_potassium");
            int dayVitaminAColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_a");
            int dayVitaminCColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_c");
            int dayCalciumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_calcium");
            int dayIronColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_iron");
            int daySaturatedFatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_saturated_fat");
            int daySodiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_sodium");
            // Stays null only when moveToFirst finds no row.
            DayMeal dayMeal = null;
            if (cursor.moveToFirst()) {
                dayMeal = new DayMeal(cursor.getLong(dateColumn));
                dayMeal.setDay_carbon(cursor.getFloat(dayCarbonColumn));
                dayMeal.setDay_protein(cursor.getFloat(dayProteinColumn));
                dayMeal.setDay_energy(cursor.getFloat(dayEnergyColumn));
                dayMeal.setDay_fat(cursor.getFloat(dayFatColumn));
                dayMeal.setDay_fiber(cursor.getFloat(dayFiberColumn));
                dayMeal.setDay_potassium(cursor.getFloat(dayPotassiumColumn));
                dayMeal.setDay_vitamin_a(cursor.getFloat(dayVitaminAColumn));
                dayMeal.setDay_vitamin_c(cursor.getFloat(dayVitaminCColumn));
                dayMeal.setDay_calcium(cursor.getFloat(dayCalciumColumn));
                dayMeal.setDay_iron(cursor.getFloat(dayIronColumn));
                dayMeal.setDay_saturated_fat(cursor.getFloat(daySaturatedFatColumn));
                dayMeal.setDay_sodium(cursor.getFloat(daySodiumColumn));
            }
            // Returned after the finally block closes the cursor; the DayMeal holds copied values,
            // not the cursor.
            return dayMeal;
        } finally {
            cursor.close();
        }
    }

    /**
     * Dispatches on taskId. Cases 0 to 7, 14 and the default map rows inline, while 8 to 13 and 15
     * hand off to the private loaders. Every branch ends in a return or a throw, so no case falls
     * through. Lists come from 0, 1, 7, 8, 9, 11, 12, 13 and the default; a single object or null
     * from 3, 4, 5 and 15; a Boolean or null from 2 and 14; a DayMealData or null from 10; and a
     * Food or an exception from 6.
     */
    @Override
    public final Object call() {
        switch (this.taskId) {
            case 0: {
                // Maps every row to a Meal. Date, rep, the decoded foodList and time go to the
                // constructor, then energy, descriptions and the reminder flag are set.
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int repColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rep");
                    int foodListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                    int descriptionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                    int isReminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isReminder");
                    // Sized to the row count; an empty result gives an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        int rep = cursor.getInt(repColumn);
                        // A NULL foodList cell is passed on as null, and
                        // GsonConverter.fromFoodListJson decides what list results.
                        List foods = GsonConverter.fromFoodListJson(cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn));
                        String time = cursor.isNull(timeColumn) ? null : cursor.getString(timeColumn);
                        Meal meal = new Meal(date, rep, foods, time);
                        meal.setEnergy(cursor.getFloat(energyColumn));
                        // descriptions stays null when the cell is NULL, the same result the
                        // inline form gives elsewhere.
                        String descriptions = null;
                        if (!cursor.isNull(descriptionsColumn)) {
                            descriptions = cursor.getString(descriptionsColumn);
                        }
                        meal.setDescriptions(descriptions);
                        // 0 gives false; any other integer gives true.
                        meal.setReminder(cursor.getInt(isReminderColumn) != 0);
                        list.add(meal);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Same Meal mapping as case 0, applied to whatever query the constructor received.
            case 1: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int repColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rep");
                    int foodListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                    int descriptionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                    int isReminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isReminder");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long date = cursor.getLong(dateColumn);
                        int rep = cursor.getInt(repColumn);
                        List foods = GsonConverter.fromFoodListJson(cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn));
                        String time = cursor.isNull(timeColumn) ? null : cursor.getString(timeColumn);
                        Meal meal = new Meal(date, rep, foods, time);
                        meal.setEnergy(cursor.getFloat(energyColumn));
                        String descriptions = null;
                        if (!cursor.isNull(descriptionsColumn)) {
                            descriptions = cursor.getString(descriptionsColumn);
                        }
                        meal.setDescriptions(descriptions);
                        meal.setReminder(cursor.getInt(isReminderColumn) != 0);
                        list.add(meal);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Reads only column 0 of the first row, as a nullable Boolean. No row or a NULL cell
            // gives null, 0 gives false, and any other integer, such as 3, gives true. No column
            // names are looked up, so any query with at least one column works.
            case 2: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    Boolean result = null;
                    if (cursor.moveToFirst()) {
                        // Boxes the value only when the cell is non-NULL, which keeps NULL
                        // distinct from 0.
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            result = value.intValue() != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            // Builds a Meal from the first row only, with the same column mapping as case 0. No
            // row gives null and extra rows are ignored.
            case 3: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int repColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rep");
                    int foodListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                    int descriptionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                    int isReminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isReminder");
                    // Stays null when moveToFirst finds no row.
                    Meal meal = null;
                    if (cursor.moveToFirst()) {
                        long date = cursor.getLong(dateColumn);
                        int rep = cursor.getInt(repColumn);
                        List foods = GsonConverter.fromFoodListJson(cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn));
                        String time = cursor.isNull(timeColumn) ? null : cursor.getString(timeColumn);
                        meal = new Meal(date, rep, foods, time);
                        meal.setEnergy(cursor.getFloat(energyColumn));
                        String descriptions = null;
                        if (!cursor.isNull(descriptionsColumn)) {
                            descriptions = cursor.getString(descriptionsColumn);
                        }
                        meal.setDescriptions(descriptions);
                        meal.setReminder(cursor.getInt(isReminderColumn) != 0);
                    }
                    return meal;
                } finally {
                    cursor.close();
                }
            }
            // Builds a Food from the first row, with the same column mapping as the Food list
            // loaders, or returns null when there is no row.
            case 4: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                    // null here means the result was empty; a present row always builds a Food.
                    Food food = null;
                    if (cursor.moveToFirst()) {
                        food = new Food();
                        food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                        food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        food.scale = cursor.getFloat(scaleColumn);
                        food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                        food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                        food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                        food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                        food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                    }
                    return food;
                } finally {
                    cursor.close();
                }
            }
            // Identical to case 4: the first row becomes a Food, and an empty result returns null
            // without throwing.
            case 5: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                    // Stays null when moveToFirst finds no row.
                    Food food = null;
                    if (cursor.moveToFirst()) {
                        food = new Food();
                        food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                        food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        food.scale = cursor.getFloat(scaleColumn);
                        food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                        food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                        food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                        food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                        food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                    }
                    return food;
                } finally {
                    cursor.close();
                }
            }
            // Maps the first row like case 4. brandName is read through a separate NULL check that
            // has the same effect as the inline form used in the other cases.
            case 6: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                    Food food = null;
                    if (cursor.moveToFirst()) {
                        food = new Food();
                        food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                        food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        food.scale = cursor.getFloat(scaleColumn);
                        food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                        food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                        food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                        food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                        String brandName = null;
                        if (!cursor.isNull(brandNameColumn)) {
                            brandName = cursor.getString(brandNameColumn);
                        }
                        food.setBrandName(brandName);
                    }
                    // Here an empty result raises EmptyResultSetException carrying the query's
                    // SQL, while cases 4 and 5 map the same columns but return null. food is null
                    // only when there was no row, since a present row always builds a Food.
                    if (food == null) {
                        throw new EmptyResultSetException("Query returned empty result set: ".concat(this.query.getSql()));
                    }
                    return food;
                } finally {
                    cursor.close();
                }
            }
            // Maps every row to a Food with the same mapping as loadFoods and the other list
            // loaders; an empty result gives an empty list.
            case 7: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                    // Sized to the row count; zero rows give an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Food food = new Food();
                        food.setServings(GsonConverter.fromServingListJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                        food.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        food.scale = cursor.getFloat(scaleColumn);
                        food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                        food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                        food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        food.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                        food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                        food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                        list.add(food);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Cases 8 to 13 and 15 hand off to the private loaders, and each loader opens and
            // closes its own cursor.
            case 8:
                return loadFoods();
            case 9:
                return loadDayMeals();
            case 10:
                return loadMealWithFoods();
            case 11:
                return loadFoodsByQuery();
            case 12:
                return loadFoodsAll();
            case 13:
                return loadFoodsList();
            // Same first-column Boolean read as case 2: no row or a NULL cell gives null, 0 gives
            // false, and any other value gives true.
            case 14: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    Boolean result = null;
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            result = value.intValue() != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            // Returns the first row's DayMeal or null.
            case 15:
                return loadFirstDayMeal();
            // Any taskId outside 0 to 15, negative ones included, lands here and maps every row to
            // a MealFavorite built from name, descriptions, energy and the decoded foodList.
            default: {
                Cursor cursor = DBUtil.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                    int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                    int foodListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                    // Sized to the row count; an empty result gives an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String descriptions = cursor.isNull(descriptionsColumn) ? null : cursor.getString(descriptionsColumn);
                        // energy is read without a NULL check, while the three text columns keep a
                        // NULL cell as null.
                        float energy = cursor.getFloat(energyColumn);
                        String foodList = cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn);
                        // A NULL foodList is passed on as null, and the converter decides what
                        // list it yields.
                        List foods = GsonConverter.fromFoodListJson(foodList);
                        list.add(new MealFavorite(name, descriptions, energy, foods));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims the instance, and Java gives no guarantee about
     * when or whether that happens. Every branch, the default included, calls release on the
     * query, so the outcome does not depend on taskId. Because the query is held until then,
     * call() can run more than once on the same instance.
     */
    @Override
    public final void finalize() {
        switch (this.taskId) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            case 7:
                this.query.release();
                return;
            case 8:
                this.query.release();
                return;
            case 9:
                this.query.release();
                return;
            case 10:
                this.query.release();
                return;
            case 11:
                this.query.release();
                return;
            case 12:
                this.query.release();
                return;
            case 13:
                this.query.release();
                return;
            case 14:
                this.query.release();
                return;
            case 15:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
