package com.talnotec.female.kickboxingfitness.utils;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talnotec.female.kickboxingfitness.model.DayMeal;
import com.talnotec.female.kickboxingfitness.model.DayMealData;
import com.talnotec.female.kickboxingfitness.model.GsonConverter;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.talnotec.female.kickboxingfitness.utils.RecipeDao_Impl;
import dbcursor.CursorColumns;
import dbquery.CursorQueryHelper;

/**
 * Runs one Room query on the holder's database and maps the cursor to model objects, with taskId
 * picking the mapping. Cases 0 and 1 give a list of Meal, 2 and 14 a nullable Boolean, 3 one Meal
 * or null, 4 and 5 one Food or null. Case 6 gives one Food or throws, and cases 7, 8, 11, 12 and
 * 13 give a list of Food. Case 9 gives a list of DayMeal, 10 a DayMealData or null, 15 a DayMeal
 * or null, and any other id a list of MealFavorite. Every branch closes its cursor in a finally
 * block, even when mapping throws.
 */
public final class RecipeQueryTask implements Callable {
    // Selects which query mapping call() runs.
    public final int taskId;
    /**
     * Its db is cast to RecipeDatabase_Impl before every query, so a holder carrying any other
     * database type fails with a ClassCastException when call() runs.
     */
    public final RecipeDao_Impl database;
    public final RoomSQLiteQuery query;

    /**
     * The argument i becomes taskId. The query's projection must carry the column names that the
     * chosen mapping looks up.
     */
    public RecipeQueryTask(RecipeDao_Impl recipeDatabaseHolder, RoomSQLiteQuery roomQuery, int i) {
        this.taskId = i;
        this.database = recipeDatabaseHolder;
        this.query = roomQuery;
    }

    /**
     * Maps every row to a Food. The same column mapping is repeated in loadFoodsByQuery,
     * loadFoodsAll, loadFoodsList and cases 4 to 7 of call(), so a column change in Food must be
     * made in each copy.
     */
    private final Object loadFoods() {
        Cursor query = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int vVar = CursorColumns.columnIndexOrThrow(query, "servings");
            int vVar2 = CursorColumns.columnIndexOrThrow(query, "isFavorite");
            int vVar3 = CursorColumns.columnIndexOrThrow(query, "scale");
            int vVar4 = CursorColumns.columnIndexOrThrow(query, "defaultServingIndex");
            int vVar5 = CursorColumns.columnIndexOrThrow(query, "name");
            int vVar6 = CursorColumns.columnIndexOrThrow(query, "url");
            int vVar7 = CursorColumns.columnIndexOrThrow(query, "type");
            int vVar8 = CursorColumns.columnIndexOrThrow(query, "id");
            int vVar9 = CursorColumns.columnIndexOrThrow(query, "description");
            int vVar10 = CursorColumns.columnIndexOrThrow(query, "brandName");
            // The list is sized from getCount; a result with no rows gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                // A NULL servings column passes null to the converter rather than skipping the
                // call.
                food.setServings(GsonConverter.fromServingListJson(query.isNull(vVar) ? null : query.getString(vVar)));
                // Stored as an integer, where any non-zero value means favorite. Primitive columns
                // like this one, scale and defaultServingIndex are read without an isNull check,
                // unlike the object fields.
                food.isFavorite = query.getInt(vVar2) != 0;
                food.scale = query.getFloat(vVar3);
                food.defaultServingIndex = query.getInt(vVar4);
                food.setName(query.isNull(vVar5) ? null : query.getString(vVar5));
                food.setUrl(query.isNull(vVar6) ? null : query.getString(vVar6));
                food.setType(query.isNull(vVar7) ? null : query.getString(vVar7));
                // id stays a nullable Long; a NULL column leaves it null rather than 0.
                food.setId(query.isNull(vVar8) ? null : Long.valueOf(query.getLong(vVar8)));
                food.setDescription(query.isNull(vVar9) ? null : query.getString(vVar9));
                food.setBrandName(query.isNull(vVar10) ? null : query.getString(vVar10));
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Maps every row to a DayMeal. The same thirteen-column mapping is repeated in
     * loadMealWithFoods and loadFirstDayMeal.
     */
    private final Object loadDayMeals() {
        Cursor query = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int vVar = CursorColumns.columnIndexOrThrow(query, "date");
            int vVar2 = CursorColumns.columnIndexOrThrow(query, "day_carbon");
            int vVar3 = CursorColumns.columnIndexOrThrow(query, "day_protein");
            int vVar4 = CursorColumns.columnIndexOrThrow(query, "day_energy");
            int vVar5 = CursorColumns.columnIndexOrThrow(query, "day_fat");
            int vVar6 = CursorColumns.columnIndexOrThrow(query, "day_fiber");
            int vVar7 = CursorColumns.columnIndexOrThrow(query, "day_potassium");
            int vVar8 = CursorColumns.columnIndexOrThrow(query, "day_vitamin_a");
            int vVar9 = CursorColumns.columnIndexOrThrow(query, "day_vitamin_c");
            int vVar10 = CursorColumns.columnIndexOrThrow(query, "day_calcium");
            int vVar11 = CursorColumns.columnIndexOrThrow(query, "day_iron");
            int vVar12 = CursorColumns.columnIndexOrThrow(query, "day_saturated_fat");
            int vVar13 = CursorColumns.columnIndexOrThrow(query, "day_sodium");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The date is read as a primitive long with no isNull check and passed to the
                // constructor; the nutrient setters follow.
                DayMeal dayMeal = new DayMeal(query.getLong(vVar));
                dayMeal.setDay_carbon(query.getFloat(vVar2));
                dayMeal.setDay_protein(query.getFloat(vVar3));
                dayMeal.setDay_energy(query.getFloat(vVar4));
                dayMeal.setDay_fat(query.getFloat(vVar5));
                dayMeal.setDay_fiber(query.getFloat(vVar6));
                dayMeal.setDay_potassium(query.getFloat(vVar7));
                dayMeal.setDay_vitamin_a(query.getFloat(vVar8));
                dayMeal.setDay_vitamin_c(query.getFloat(vVar9));
                dayMeal.setDay_calcium(query.getFloat(vVar10));
                dayMeal.setDay_iron(query.getFloat(vVar11));
                dayMeal.setDay_saturated_fat(query.getFloat(vVar12));
                dayMeal.setDay_sodium(query.getFloat(vVar13));
                arrayList.add(dayMeal);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Maps only the first row into a DayMealData and attaches the meals of every date found in the
     * result. The whole read runs inside one transaction, so the date scan and the holder's
     * per-date loading see the same data. The method returns null when the query yields no rows.
     */
    private final Object loadMealWithFoods() {
        RoomDatabase recipeDatabase = (RecipeDatabase_Impl) this.database.db;
        recipeDatabase.beginTransaction();
        try {
            Cursor query = CursorQueryHelper.query(recipeDatabase, this.query, true);
            try {
                int vVar = CursorColumns.columnIndexOrThrow(query, "date");
                int vVar2 = CursorColumns.columnIndexOrThrow(query, "day_carbon");
                int vVar3 = CursorColumns.columnIndexOrThrow(query, "day_protein");
                int vVar4 = CursorColumns.columnIndexOrThrow(query, "day_energy");
                int vVar5 = CursorColumns.columnIndexOrThrow(query, "day_fat");
                int vVar6 = CursorColumns.columnIndexOrThrow(query, "day_fiber");
                int vVar7 = CursorColumns.columnIndexOrThrow(query, "day_potassium");
                int vVar8 = CursorColumns.columnIndexOrThrow(query, "day_vitamin_a");
                int vVar9 = CursorColumns.columnIndexOrThrow(query, "day_vitamin_c");
                int vVar10 = CursorColumns.columnIndexOrThrow(query, "day_calcium");
                int vVar11 = CursorColumns.columnIndexOrThrow(query, "day_iron");
                int vVar12 = CursorColumns.columnIndexOrThrow(query, "day_saturated_fat");
                int vVar13 = CursorColumns.columnIndexOrThrow(query, "day_sodium");
                // Collect the dates first, then let the holder fill in the meals of each date.
                LongSparseArray longSparseMap = new LongSparseArray();
                while (query.moveToNext()) {
                    Long valueOf = query.isNull(vVar) ? null : Long.valueOf(query.getLong(vVar));
                    // Null dates are skipped, and a repeated date keeps the list created for its
                    // first row. Each date therefore maps to exactly one list.
                    if (valueOf != null && longSparseMap.indexOfKey(valueOf) < 0) {
                        longSparseMap.put(valueOf, new ArrayList());
                    }
                }
                // Rewinds the cursor after the date scan; moveToFirst below reads the first row
                // again.
                query.moveToPosition(-1);
                // This must run after the date scan and before the lists are read back out of the
                // map below, because the DayMealData takes its items list straight from the map
                // entry.
                this.database.loadMealsByDate(longSparseMap);
                DayMealData dayMealData = null;
                if (query.moveToFirst()) {
                    DayMeal dayMeal;
                    // A row whose thirteen columns are all NULL yields no DayMeal, but a
                    // DayMealData is still built with dayMeal left null.
                    if (query.isNull(vVar) && query.isNull(vVar2) && query.isNull(vVar3) && query.isNull(vVar4)
                            && query.isNull(vVar5) && query.isNull(vVar6) && query.isNull(vVar7) && query.isNull(vVar8)
                            && query.isNull(vVar9) && query.isNull(vVar10)
                            && query.isNull(vVar11) && query.isNull(vVar12) && query.isNull(vVar13)) {
                        dayMeal = null;
                    } else {
                        // This branch also runs when only some columns are NULL. The date is then
                        // read with getLong without a null check, unlike the key lookup below.
                        dayMeal = new DayMeal(query.getLong(vVar));
                        dayMeal.setDay_carbon(query.getFloat(vVar2));
                        dayMeal.setDay_protein(query.getFloat(vVar3));
                        dayMeal.setDay_energy(query.getFloat(vVar4));
                        dayMeal.setDay_fat(query.getFloat(vVar5));
                        dayMeal.setDay_fiber(query.getFloat(vVar6));
                        dayMeal.setDay_potassium(query.getFloat(vVar7));
                        dayMeal.setDay_vitamin_a(query.getFloat(vVar8));
                        dayMeal.setDay_vitamin_c(query.getFloat(vVar9));
                        dayMeal.setDay_calcium(query.getFloat(vVar10));
                        dayMeal.setDay_iron(query.getFloat(vVar11));
                        dayMeal.setDay_saturated_fat(query.getFloat(vVar12));
                        dayMeal.setDay_sodium(query.getFloat(vVar13));
                    }
                    Long key = query.isNull(vVar) ? null : Long.valueOf(query.getLong(vVar));
                    // A NULL date gets a fresh empty list instead of a map lookup, so items is
                    // never read from the map for a missing key.
                    ArrayList arrayList = key != null ? (ArrayList) longSparseMap.get(key.longValue()) : new ArrayList();
                    dayMealData = new DayMealData();
                    dayMealData.dayMeal = dayMeal;
                    dayMealData.items = arrayList;
                }
                // This is reached only when mapping finished without throwing. An exception skips
                // it, so endTransaction below ends the transaction without marking it successful.
                recipeDatabase.setTransactionSuccessful();
                return dayMealData;
            } finally {
                query.close();
            }
        } finally {
            // This runs after the inner finally has closed the cursor, so the cursor never
            // outlives the transaction.
            recipeDatabase.endTransaction();
        }
    }

    /**
     * Same Food mapping as loadFoods, reached through taskId 11.
     */
    private final Object loadFoodsByQuery() {
        Cursor query = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int vVar = CursorColumns.columnIndexOrThrow(query, "servings");
            int vVar2 = CursorColumns.columnIndexOrThrow(query, "isFavorite");
            int vVar3 = CursorColumns.columnIndexOrThrow(query, "scale");
            int vVar4 = CursorColumns.columnIndexOrThrow(query, "defaultServingIndex");
            int vVar5 = CursorColumns.columnIndexOrThrow(query, "name");
            int vVar6 = CursorColumns.columnIndexOrThrow(query, "url");
            int vVar7 = CursorColumns.columnIndexOrThrow(query, "type");
            int vVar8 = CursorColumns.columnIndexOrThrow(query, "id");
            int vVar9 = CursorColumns.columnIndexOrThrow(query, "description");
            int vVar10 = CursorColumns.columnIndexOrThrow(query, "brandName");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                food.setServings(GsonConverter.fromServingListJson(query.isNull(vVar) ? null : query.getString(vVar)));
                food.isFavorite = query.getInt(vVar2) != 0;
                food.scale = query.getFloat(vVar3);
                food.defaultServingIndex = query.getInt(vVar4);
                food.setName(query.isNull(vVar5) ? null : query.getString(vVar5));
                food.setUrl(query.isNull(vVar6) ? null : query.getString(vVar6));
                food.setType(query.isNull(vVar7) ? null : query.getString(vVar7));
                food.setId(query.isNull(vVar8) ? null : Long.valueOf(query.getLong(vVar8)));
                food.setDescription(query.isNull(vVar9) ? null : query.getString(vVar9));
                food.setBrandName(query.isNull(vVar10) ? null : query.getString(vVar10));
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Same Food mapping as loadFoods, reached through taskId 12.
     */
    private final Object loadFoodsAll() {
        Cursor query = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int vVar = CursorColumns.columnIndexOrThrow(query, "servings");
            int vVar2 = CursorColumns.columnIndexOrThrow(query, "isFavorite");
            int vVar3 = CursorColumns.columnIndexOrThrow(query, "scale");
            int vVar4 = CursorColumns.columnIndexOrThrow(query, "defaultServingIndex");
            int vVar5 = CursorColumns.columnIndexOrThrow(query, "name");
            int vVar6 = CursorColumns.columnIndexOrThrow(query, "url");
            int vVar7 = CursorColumns.columnIndexOrThrow(query, "type");
            int vVar8 = CursorColumns.columnIndexOrThrow(query, "id");
            int vVar9 = CursorColumns.columnIndexOrThrow(query, "description");
            int vVar10 = CursorColumns.columnIndexOrThrow(query, "brandName");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                food.setServings(GsonConverter.fromServingListJson(query.isNull(vVar) ? null : query.getString(vVar)));
                food.isFavorite = query.getInt(vVar2) != 0;
                food.scale = query.getFloat(vVar3);
                food.defaultServingIndex = query.getInt(vVar4);
                food.setName(query.isNull(vVar5) ? null : query.getString(vVar5));
                food.setUrl(query.isNull(vVar6) ? null : query.getString(vVar6));
                food.setType(query.isNull(vVar7) ? null : query.getString(vVar7));
                food.setId(query.isNull(vVar8) ? null : Long.valueOf(query.getLong(vVar8)));
                food.setDescription(query.isNull(vVar9) ? null : query.getString(vVar9));
                food.setBrandName(query.isNull(vVar10) ? null : query.getString(vVar10));
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Same Food mapping as loadFoods, reached through taskId 13.
     */
    private final Object loadFoodsList() {
        Cursor query = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int vVar = CursorColumns.columnIndexOrThrow(query, "servings");
            int vVar2 = CursorColumns.columnIndexOrThrow(query, "isFavorite");
            int vVar3 = CursorColumns.columnIndexOrThrow(query, "scale");
            int vVar4 = CursorColumns.columnIndexOrThrow(query, "defaultServingIndex");
            int vVar5 = CursorColumns.columnIndexOrThrow(query, "name");
            int vVar6 = CursorColumns.columnIndexOrThrow(query, "url");
            int vVar7 = CursorColumns.columnIndexOrThrow(query, "type");
            int vVar8 = CursorColumns.columnIndexOrThrow(query, "id");
            int vVar9 = CursorColumns.columnIndexOrThrow(query, "description");
            int vVar10 = CursorColumns.columnIndexOrThrow(query, "brandName");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                food.setServings(GsonConverter.fromServingListJson(query.isNull(vVar) ? null : query.getString(vVar)));
                food.isFavorite = query.getInt(vVar2) != 0;
                food.scale = query.getFloat(vVar3);
                food.defaultServingIndex = query.getInt(vVar4);
                food.setName(query.isNull(vVar5) ? null : query.getString(vVar5));
                food.setUrl(query.isNull(vVar6) ? null : query.getString(vVar6));
                food.setType(query.isNull(vVar7) ? null : query.getString(vVar7));
                food.setId(query.isNull(vVar8) ? null : Long.valueOf(query.getLong(vVar8)));
                food.setDescription(query.isNull(vVar9) ? null : query.getString(vVar9));
                food.setBrandName(query.isNull(vVar10) ? null : query.getString(vVar10));
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Maps only the first row. It returns null when the query yields no rows, and any further rows
     * are ignored.
     */
    private final Object loadFirstDayMeal() {
        Cursor query = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
        try {
            int vVar = CursorColumns.columnIndexOrThrow(query, "date");
            int vVar2 = CursorColumns.columnIndexOrThrow(query, "day_carbon");
            int vVar3 = CursorColumns.columnIndexOrThrow(query, "day_protein");
            int vVar4 = CursorColumns.columnIndexOrThrow(query, "day_energy");
            int vVar5 = CursorColumns.columnIndexOrThrow(query, "day_fat");
            int vVar6 = CursorColumns.columnIndexOrThrow(query, "day_fiber");
            int vVar7 = CursorColumns.columnIndexOrThrow(query, "day_potassium");
            int vVar8 = CursorColumns.columnIndexOrThrow(query, "day_vitamin_a");
            int vVar9 = CursorColumns.columnIndexOrThrow(query, "day_vitamin_c");
            int vVar10 = CursorColumns.columnIndexOrThrow(query, "day_calcium");
            int vVar11 = CursorColumns.columnIndexOrThrow(query, "day_iron");
            int vVar12 = CursorColumns.columnIndexOrThrow(query, "day_saturated_fat");
            int vVar13 = CursorColumns.columnIndexOrThrow(query, "day_sodium");
            DayMeal dayMeal = null;
            if (query.moveToFirst()) {
                dayMeal = new DayMeal(query.getLong(vVar));
                dayMeal.setDay_carbon(query.getFloat(vVar2));
                dayMeal.setDay_protein(query.getFloat(vVar3));
                dayMeal.setDay_energy(query.getFloat(vVar4));
                dayMeal.setDay_fat(query.getFloat(vVar5));
                dayMeal.setDay_fiber(query.getFloat(vVar6));
                dayMeal.setDay_potassium(query.getFloat(vVar7));
                dayMeal.setDay_vitamin_a(query.getFloat(vVar8));
                dayMeal.setDay_vitamin_c(query.getFloat(vVar9));
                dayMeal.setDay_calcium(query.getFloat(vVar10));
                dayMeal.setDay_iron(query.getFloat(vVar11));
                dayMeal.setDay_saturated_fat(query.getFloat(vVar12));
                dayMeal.setDay_sodium(query.getFloat(vVar13));
            }
            return dayMeal;
        } finally {
            query.close();
        }
    }

    /**
     * Mapping errors are not caught here. They propagate to the caller after the branch's finally
     * has closed the cursor, and the query itself is left unreleased.
     */
    @Override
    public final Object call() {
        switch (this.taskId) {
            // Cases 0 and 1 map identical columns into a list of Meal, and case 3 uses the same
            // mapping for a single row.
            case 0: {
                Cursor query = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar = CursorColumns.columnIndexOrThrow(query, "date");
                    int vVar2 = CursorColumns.columnIndexOrThrow(query, "rep");
                    int vVar3 = CursorColumns.columnIndexOrThrow(query, "foodList");
                    int vVar4 = CursorColumns.columnIndexOrThrow(query, "time");
                    int vVar5 = CursorColumns.columnIndexOrThrow(query, "energy");
                    int vVar6 = CursorColumns.columnIndexOrThrow(query, "descriptions");
                    int vVar7 = CursorColumns.columnIndexOrThrow(query, "isReminder");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(vVar);
                        int i = query.getInt(vVar2);
                        // A NULL foodList passes null to the converter rather than skipping the
                        // call.
                        List fromFoodListJson = GsonConverter.fromFoodListJson(query.isNull(vVar3) ? null : query.getString(vVar3));
                        String string = query.isNull(vVar4) ? null : query.getString(vVar4);
                        // Meal takes date, rep, food list and time in its constructor. Energy,
                        // descriptions and the reminder flag are set afterwards.
                        Meal meal = new Meal(j, i, fromFoodListJson, string);
                        meal.setEnergy(query.getFloat(vVar5));
                        String string2 = null;
                        if (!query.isNull(vVar6)) {
                            string2 = query.getString(vVar6);
                        }
                        meal.setDescriptions(string2);
                        // Any non-zero stored value turns the reminder on.
                        meal.setReminder(query.getInt(vVar7) != 0);
                        arrayList.add(meal);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 1: {
                Cursor query2 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar8 = CursorColumns.columnIndexOrThrow(query2, "date");
                    int vVar9 = CursorColumns.columnIndexOrThrow(query2, "rep");
                    int vVar10 = CursorColumns.columnIndexOrThrow(query2, "foodList");
                    int vVar11 = CursorColumns.columnIndexOrThrow(query2, "time");
                    int vVar12 = CursorColumns.columnIndexOrThrow(query2, "energy");
                    int vVar13 = CursorColumns.columnIndexOrThrow(query2, "descriptions");
                    int vVar14 = CursorColumns.columnIndexOrThrow(query2, "isReminder");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        long j2 = query2.getLong(vVar8);
                        int i2 = query2.getInt(vVar9);
                        List fromFoodListJson2 = GsonConverter.fromFoodListJson(query2.isNull(vVar10) ? null : query2.getString(vVar10));
                        String string3 = query2.isNull(vVar11) ? null : query2.getString(vVar11);
                        Meal meal2 = new Meal(j2, i2, fromFoodListJson2, string3);
                        meal2.setEnergy(query2.getFloat(vVar12));
                        String string4 = null;
                        if (!query2.isNull(vVar13)) {
                            string4 = query2.getString(vVar13);
                        }
                        meal2.setDescriptions(string4);
                        meal2.setReminder(query2.getInt(vVar14) != 0);
                        arrayList2.add(meal2);
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            }
            case 2: {
                Cursor query3 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    Boolean result = null;
                    if (query3.moveToFirst()) {
                        // Column 0 is read by position, not by name, so whatever the query selects
                        // first is the value. No row, or a NULL value, gives a null Boolean rather
                        // than false.
                        Integer value = query3.isNull(0) ? null : Integer.valueOf(query3.getInt(0));
                        if (value != null) {
                            // Any non-zero integer counts as true: 1 and 2 both give TRUE, and
                            // only 0 gives FALSE.
                            result = value.intValue() != 0;
                        }
                    }
                    return result;
                } finally {
                    query3.close();
                }
            }
            case 3: {
                Cursor query4 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar15 = CursorColumns.columnIndexOrThrow(query4, "date");
                    int vVar16 = CursorColumns.columnIndexOrThrow(query4, "rep");
                    int vVar17 = CursorColumns.columnIndexOrThrow(query4, "foodList");
                    int vVar18 = CursorColumns.columnIndexOrThrow(query4, "time");
                    int vVar19 = CursorColumns.columnIndexOrThrow(query4, "energy");
                    int vVar20 = CursorColumns.columnIndexOrThrow(query4, "descriptions");
                    int vVar21 = CursorColumns.columnIndexOrThrow(query4, "isReminder");
                    Meal meal3 = null;
                    // Only the first row is mapped, and null is returned when there is none.
                    if (query4.moveToFirst()) {
                        long j3 = query4.getLong(vVar15);
                        int i3 = query4.getInt(vVar16);
                        List fromFoodListJson3 = GsonConverter.fromFoodListJson(query4.isNull(vVar17) ? null : query4.getString(vVar17));
                        String string5 = query4.isNull(vVar18) ? null : query4.getString(vVar18);
                        meal3 = new Meal(j3, i3, fromFoodListJson3, string5);
                        meal3.setEnergy(query4.getFloat(vVar19));
                        String string6 = null;
                        if (!query4.isNull(vVar20)) {
                            string6 = query4.getString(vVar20);
                        }
                        meal3.setDescriptions(string6);
                        meal3.setReminder(query4.getInt(vVar21) != 0);
                    }
                    return meal3;
                } finally {
                    query4.close();
                }
            }
            case 4: {
                Cursor query5 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar22 = CursorColumns.columnIndexOrThrow(query5, "servings");
                    int vVar23 = CursorColumns.columnIndexOrThrow(query5, "isFavorite");
                    int vVar24 = CursorColumns.columnIndexOrThrow(query5, "scale");
                    int vVar25 = CursorColumns.columnIndexOrThrow(query5, "defaultServingIndex");
                    int vVar26 = CursorColumns.columnIndexOrThrow(query5, "name");
                    int vVar27 = CursorColumns.columnIndexOrThrow(query5, "url");
                    int vVar28 = CursorColumns.columnIndexOrThrow(query5, "type");
                    int vVar29 = CursorColumns.columnIndexOrThrow(query5, "id");
                    int vVar30 = CursorColumns.columnIndexOrThrow(query5, "description");
                    int vVar31 = CursorColumns.columnIndexOrThrow(query5, "brandName");
                    Food food = null;
                    // Null when there is no row, unlike case 6, which throws for the same
                    // situation.
                    if (query5.moveToFirst()) {
                        food = new Food();
                        food.setServings(GsonConverter.fromServingListJson(query5.isNull(vVar22) ? null : query5.getString(vVar22)));
                        food.isFavorite = query5.getInt(vVar23) != 0;
                        food.scale = query5.getFloat(vVar24);
                        food.defaultServingIndex = query5.getInt(vVar25);
                        food.setName(query5.isNull(vVar26) ? null : query5.getString(vVar26));
                        food.setUrl(query5.isNull(vVar27) ? null : query5.getString(vVar27));
                        food.setType(query5.isNull(vVar28) ? null : query5.getString(vVar28));
                        food.setId(query5.isNull(vVar29) ? null : Long.valueOf(query5.getLong(vVar29)));
                        food.setDescription(query5.isNull(vVar30) ? null : query5.getString(vVar30));
                        food.setBrandName(query5.isNull(vVar31) ? null : query5.getString(vVar31));
                    }
                    return food;
                } finally {
                    query5.close();
                }
            }
            case 5: {
                Cursor query6 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar32 = CursorColumns.columnIndexOrThrow(query6, "servings");
                    int vVar33 = CursorColumns.columnIndexOrThrow(query6, "isFavorite");
                    int vVar34 = CursorColumns.columnIndexOrThrow(query6, "scale");
                    int vVar35 = CursorColumns.columnIndexOrThrow(query6, "defaultServingIndex");
                    int vVar36 = CursorColumns.columnIndexOrThrow(query6, "name");
                    int vVar37 = CursorColumns.columnIndexOrThrow(query6, "url");
                    int vVar38 = CursorColumns.columnIndexOrThrow(query6, "type");
                    int vVar39 = CursorColumns.columnIndexOrThrow(query6, "id");
                    int vVar40 = CursorColumns.columnIndexOrThrow(query6, "description");
                    int vVar41 = CursorColumns.columnIndexOrThrow(query6, "brandName");
                    Food food2 = null;
                    if (query6.moveToFirst()) {
                        food2 = new Food();
                        food2.setServings(GsonConverter.fromServingListJson(query6.isNull(vVar32) ? null : query6.getString(vVar32)));
                        food2.isFavorite = query6.getInt(vVar33) != 0;
                        food2.scale = query6.getFloat(vVar34);
                        food2.defaultServingIndex = query6.getInt(vVar35);
                        food2.setName(query6.isNull(vVar36) ? null : query6.getString(vVar36));
                        food2.setUrl(query6.isNull(vVar37) ? null : query6.getString(vVar37));
                        food2.setType(query6.isNull(vVar38) ? null : query6.getString(vVar38));
                        food2.setId(query6.isNull(vVar39) ? null : Long.valueOf(query6.getLong(vVar39)));
                        food2.setDescription(query6.isNull(vVar40) ? null : query6.getString(vVar40));
                        food2.setBrandName(query6.isNull(vVar41) ? null : query6.getString(vVar41));
                    }
                    return food2;
                } finally {
                    query6.close();
                }
            }
            case 6: {
                Cursor query7 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar42 = CursorColumns.columnIndexOrThrow(query7, "servings");
                    int vVar43 = CursorColumns.columnIndexOrThrow(query7, "isFavorite");
                    int vVar44 = CursorColumns.columnIndexOrThrow(query7, "scale");
                    int vVar45 = CursorColumns.columnIndexOrThrow(query7, "defaultServingIndex");
                    int vVar46 = CursorColumns.columnIndexOrThrow(query7, "name");
                    int vVar47 = CursorColumns.columnIndexOrThrow(query7, "url");
                    int vVar48 = CursorColumns.columnIndexOrThrow(query7, "type");
                    int vVar49 = CursorColumns.columnIndexOrThrow(query7, "id");
                    int vVar50 = CursorColumns.columnIndexOrThrow(query7, "description");
                    int vVar51 = CursorColumns.columnIndexOrThrow(query7, "brandName");
                    Food food3 = null;
                    if (query7.moveToFirst()) {
                        food3 = new Food();
                        food3.setServings(GsonConverter.fromServingListJson(query7.isNull(vVar42) ? null : query7.getString(vVar42)));
                        food3.isFavorite = query7.getInt(vVar43) != 0;
                        food3.scale = query7.getFloat(vVar44);
                        food3.defaultServingIndex = query7.getInt(vVar45);
                        food3.setName(query7.isNull(vVar46) ? null : query7.getString(vVar46));
                        food3.setUrl(query7.isNull(vVar47) ? null : query7.getString(vVar47));
                        food3.setType(query7.isNull(vVar48) ? null : query7.getString(vVar48));
                        food3.setId(query7.isNull(vVar49) ? null : Long.valueOf(query7.getLong(vVar49)));
                        food3.setDescription(query7.isNull(vVar50) ? null : query7.getString(vVar50));
                        String str = null;
                        if (!query7.isNull(vVar51)) {
                            str = query7.getString(vVar51);
                        }
                        food3.setBrandName(str);
                    }
                    // Here an empty result raises EmptyResultSetException carrying the query's
                    // SQL, while cases 4 and 5 map the same columns but return null. food3 is null
                    // only when there was no row, since a present row always builds a Food.
                    if (food3 == null) {
                        throw new EmptyResultSetException("Query returned empty result set: ".concat(this.query.getSql()));
                    }
                    return food3;
                } finally {
                    query7.close();
                }
            }
            case 7: {
                Cursor query8 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar52 = CursorColumns.columnIndexOrThrow(query8, "servings");
                    int vVar53 = CursorColumns.columnIndexOrThrow(query8, "isFavorite");
                    int vVar54 = CursorColumns.columnIndexOrThrow(query8, "scale");
                    int vVar55 = CursorColumns.columnIndexOrThrow(query8, "defaultServingIndex");
                    int vVar56 = CursorColumns.columnIndexOrThrow(query8, "name");
                    int vVar57 = CursorColumns.columnIndexOrThrow(query8, "url");
                    int vVar58 = CursorColumns.columnIndexOrThrow(query8, "type");
                    int vVar59 = CursorColumns.columnIndexOrThrow(query8, "id");
                    int vVar60 = CursorColumns.columnIndexOrThrow(query8, "description");
                    int vVar61 = CursorColumns.columnIndexOrThrow(query8, "brandName");
                    ArrayList arrayList3 = new ArrayList(query8.getCount());
                    while (query8.moveToNext()) {
                        Food food4 = new Food();
                        food4.setServings(GsonConverter.fromServingListJson(query8.isNull(vVar52) ? null : query8.getString(vVar52)));
                        food4.isFavorite = query8.getInt(vVar53) != 0;
                        food4.scale = query8.getFloat(vVar54);
                        food4.defaultServingIndex = query8.getInt(vVar55);
                        food4.setName(query8.isNull(vVar56) ? null : query8.getString(vVar56));
                        food4.setUrl(query8.isNull(vVar57) ? null : query8.getString(vVar57));
                        food4.setType(query8.isNull(vVar58) ? null : query8.getString(vVar58));
                        food4.setId(query8.isNull(vVar59) ? null : Long.valueOf(query8.getLong(vVar59)));
                        food4.setDescription(query8.isNull(vVar60) ? null : query8.getString(vVar60));
                        food4.setBrandName(query8.isNull(vVar61) ? null : query8.getString(vVar61));
                        arrayList3.add(food4);
                    }
                    return arrayList3;
                } finally {
                    query8.close();
                }
            }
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
            case 14: {
                Cursor query9 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    Boolean result = null;
                    if (query9.moveToFirst()) {
                        // Same rule as case 2: the first column is read by position, there is a
                        // null Boolean on no row or NULL, and any non-zero value is true.
                        Integer value = query9.isNull(0) ? null : Integer.valueOf(query9.getInt(0));
                        if (value != null) {
                            result = value.intValue() != 0;
                        }
                    }
                    return result;
                } finally {
                    query9.close();
                }
            }
            case 15:
                return loadFirstDayMeal();
            // Every taskId outside 0 to 15, negatives included, lands here and is mapped as a list
            // of MealFavorite.
            default: {
                Cursor query10 = CursorQueryHelper.query((RecipeDatabase_Impl) this.database.db, this.query, false);
                try {
                    int vVar62 = CursorColumns.columnIndexOrThrow(query10, "name");
                    int vVar63 = CursorColumns.columnIndexOrThrow(query10, "descriptions");
                    int vVar64 = CursorColumns.columnIndexOrThrow(query10, "energy");
                    int vVar65 = CursorColumns.columnIndexOrThrow(query10, "foodList");
                    ArrayList arrayList4 = new ArrayList(query10.getCount());
                    while (query10.moveToNext()) {
                        String string7 = query10.isNull(vVar62) ? null : query10.getString(vVar62);
                        String string8 = query10.isNull(vVar63) ? null : query10.getString(vVar63);
                        // Energy is read as a primitive float with no isNull check, while the text
                        // columns around it keep NULL as null.
                        float f = query10.getFloat(vVar64);
                        String string9 = query10.isNull(vVar65) ? null : query10.getString(vVar65);
                        List fromFoodListJson4 = GsonConverter.fromFoodListJson(string9);
                        // The constructor order is name, descriptions, energy, food list. The
                        // column order in the query does not matter, since each index is looked up
                        // by name.
                        arrayList4.add(new MealFavorite(string7, string8, f, fromFoodListJson4));
                    }
                    return arrayList4;
                } finally {
                    query10.close();
                }
            }
        }
    }

    /**
     * Releases the query for every taskId; all branches do the same thing. call() never releases
     * it, so the query stays held until the collector finalizes this task.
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
