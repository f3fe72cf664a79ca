/*
 * Maps the Food, Meal, DayMeal and MealFavorite tables to Java objects through Room's adapters,
 * shared statements and queries. The constructor builds one adapter or shared statement per kind
 * of write. Each write binds its object's fields in column order and runs in its own transaction,
 * so a multi-row call commits fully or not at all. Each read acquires a RoomSQLiteQuery, binds it
 * and hands it to a RecipeQueryTask, wrapped as LiveData, Flowable, Single or Maybe.
 * loadMealsByDate fills per-day meal lists in batches, and createFlowable builds the
 * table-watching stream used by getAllFood.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.female.kickboxingfitness.model.DayMeal;
import com.talnotec.female.kickboxingfitness.model.GsonConverter;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * What Room's compiler would generate for RecipeDao. Each read is a RecipeQueryTask whose taskId
 * picks the row mapping; LiveData reads refresh when their tables change. "My food" is food the
 * user entered (no url from the online search), "recent" food came from the search.
 */
public final class RecipeDao_Impl implements RecipeDao {
    /**
     * The one database that every adapter, shared statement and query in this DAO runs against; it
     * is set once in the constructor.
     */
    public final RoomDatabase db;

    /**
     * Writes whole Food rows for insertFood; its statement replaces rows rather than failing on an
     * existing id.
     */
    private final EntityInsertionAdapter<Food> insertionAdapterOfFood;

    private final EntityInsertionAdapter<Meal> insertionAdapterOfMeal;

    private final EntityInsertionAdapter<MealFavorite> insertionAdapterOfMealFavorite;

    /**
     * Used only by insertNewDayMeal; its statement skips days that already exist instead of
     * replacing them.
     */
    private final EntityInsertionAdapter<DayMeal> insertionAdapterOfDayMeal;

    /**
     * The deletion adapters match rows by primary key only: Food by id, Meal by date and rep,
     * MealFavorite by name. Other fields of the passed object play no part.
     */
    private final EntityDeletionOrUpdateAdapter<Food> deletionAdapterOfFood;

    private final EntityDeletionOrUpdateAdapter<Meal> deletionAdapterOfMeal;

    private final EntityDeletionOrUpdateAdapter<MealFavorite> deletionAdapterOfMealFavorite;

    /**
     * Rewrites every column of the row whose key equals the object's own key, so the key itself
     * cannot be changed through this adapter.
     */
    private final EntityDeletionOrUpdateAdapter<DayMeal> updateAdapterOfDayMeal;

    private final EntityDeletionOrUpdateAdapter<MealFavorite> updateAdapterOfMealFavorite;

    /**
     * Shared statements are compiled once and reused. Each caller must acquire, bind, run and then
     * release in finally; a statement left unreleased stays locked, and later callers then get
     * newly compiled statements.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdateDay;

    /**
     * Serves both deleteDayMealNow and deleteMeal; it uses the same SQL as deletionAdapterOfMeal
     * but is bound from raw values.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteMeal;

    private final SharedSQLiteStatement preparedStmtOfUpdateFavorite;

    public RecipeDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfFood = new EntityInsertionAdapter<Food>(db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a Food whose id is already stored replaces that row
                // entirely, including isFavorite. A null id binds NULL, and because id is the
                // table's INTEGER primary key, SQLite then assigns the next rowid.
                return "INSERT OR REPLACE INTO `Food` (`servings`,`isFavorite`,`scale`,`defaultServingIndex`,`name`,`url`,`type`,`id`,`description`,`brandName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Food value) {
                // The servings list is stored as one JSON text column, produced by GsonConverter.
                bindString(stmt, 1, GsonConverter.toServingListJson(value.getServings()));
                // SQLite has no boolean type, so flags are stored as integers: true binds 1 and
                // false binds 0.
                stmt.bindLong(2, value.isFavorite ? 1 : 0);
                stmt.bindDouble(3, value.scale);
                stmt.bindLong(4, value.defaultServingIndex);
                bindString(stmt, 5, value.getName());
                bindString(stmt, 6, value.getUrl());
                bindString(stmt, 7, value.getType());
                // id is a boxed Long and may be null, which bindLong cannot take.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
                bindString(stmt, 9, value.getDescription());
                bindString(stmt, 10, value.getBrandName());
            }
        };
        this.insertionAdapterOfMeal = new EntityInsertionAdapter<Meal>(db) {
            @Override
            public String createQuery() {
                // Meal's key is (date, rep), so inserting a meal for a day and slot already stored
                // replaces the old meal.
                return "INSERT OR REPLACE INTO `Meal` (`date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Meal value) {
                stmt.bindLong(1, value.getDate());
                stmt.bindLong(2, value.getRep());
                // The meal's foods are kept as a single JSON string in foodList, not in a linked
                // table.
                bindString(stmt, 3, GsonConverter.toFoodListJson(value.getFoodList()));
                bindString(stmt, 4, value.getTime());
                stmt.bindDouble(5, value.getEnergy());
                bindString(stmt, 6, value.getDescriptions());
                stmt.bindLong(7, value.isReminder() ? 1 : 0);
            }
        };
        this.insertionAdapterOfMealFavorite = new EntityInsertionAdapter<MealFavorite>(db) {
            @Override
            public String createQuery() {
                // Keyed by name: saving a favorite under a name that already exists replaces that
                // favorite.
                return "INSERT OR REPLACE INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MealFavorite value) {
                // Same binding as the update adapter, which then adds the WHERE name value at
                // index 5.
                bindMealFavorite(stmt, value);
            }
        };
        this.insertionAdapterOfDayMeal = new EntityInsertionAdapter<DayMeal>(db) {
            @Override
            public String createQuery() {
                // OR IGNORE is the only non-replacing insert here. Each day in a list is tried on
                // its own, so a list mixing new and stored days adds just the new ones.
                return "INSERT OR IGNORE INTO `DayMeal` (`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,`day_iron`,`day_saturated_fat`,`day_sodium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DayMeal value) {
                // Indices 1 to 13 follow the column list above exactly; reordering the SQL columns
                // means reordering bindDayMeal too.
                bindDayMeal(stmt, value);
            }
        };
        this.deletionAdapterOfFood = new EntityDeletionOrUpdateAdapter<Food>(db) {
            @Override
            public String createQuery() {
                // A null id binds NULL, and since NULL = NULL is not true in SQL, nothing is
                // deleted.
                return "DELETE FROM `Food` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Food value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.deletionAdapterOfMeal = new EntityDeletionOrUpdateAdapter<Meal>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Meal value) {
                stmt.bindLong(1, value.getDate());
                stmt.bindLong(2, value.getRep());
            }
        };
        this.deletionAdapterOfMealFavorite = new EntityDeletionOrUpdateAdapter<MealFavorite>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MealFavorite` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MealFavorite value) {
                bindString(stmt, 1, value.name);
            }
        };
        this.updateAdapterOfDayMeal = new EntityDeletionOrUpdateAdapter<DayMeal>(db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT on a date that matches no row changes nothing and raises no
                // error.
                return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DayMeal value) {
                bindDayMeal(stmt, value);
                // WHERE date takes the same value as SET date at index 1, so the stored day is
                // rewritten in place. A DayMeal whose date is not stored updates nothing.
                stmt.bindLong(14, value.getDate());
            }
        };
        this.updateAdapterOfMealFavorite = new EntityDeletionOrUpdateAdapter<MealFavorite>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `MealFavorite` SET `name` = ?,`descriptions` = ?,`energy` = ?,`foodList` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MealFavorite value) {
                bindMealFavorite(stmt, value);
                // The WHERE key is the object's current name, the same value as SET name. A
                // favorite whose name was changed therefore matches no row, and renaming is not
                // possible through this adapter.
                bindString(stmt, 5, value.name);
            }
        };
        this.preparedStmtOfUpdateDay = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Writes the twelve totals but never date, which only selects the row; parameter
                // 13 is that date.
                return "UPDATE DayMeal SET day_carbon = ?, day_protein = ?, day_energy = ?, day_fat = ?, day_fiber = ?, day_potassium = ?, day_vitamin_a = ?, day_vitamin_c = ?, day_calcium = ?, day_iron = ?, day_saturated_fat = ?, day_sodium = ? WHERE date = ?";
            }
        };
        this.preparedStmtOfDeleteMeal = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Meal WHERE date = ? AND rep = ?";
            }
        };
        this.preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Changes only the flag and leaves the rest of the Food row as stored.
                return "UPDATE Food SET isFavorite = ? WHERE id = ?";
            }
        };
    }

    /**
     * Handles null for every text column: SupportSQLiteStatement.bindString does not accept null,
     * so null becomes SQL NULL instead.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Indices 1 to 4 match the column order of both the insert and the update statements for
     * MealFavorite.
     */
    private static void bindMealFavorite(SupportSQLiteStatement stmt, MealFavorite value) {
        bindString(stmt, 1, value.name);
        bindString(stmt, 2, value.descriptions);
        stmt.bindDouble(3, value.energy);
        // The favorite's foods are stored as one JSON text, built by the same converter used for
        // Meal.foodList.
        bindString(stmt, 4, GsonConverter.toFoodListJson(value.foods));
    }

    private static void bindDayMeal(SupportSQLiteStatement stmt, DayMeal value) {
        stmt.bindLong(1, value.getDate());
        stmt.bindDouble(2, value.getDay_carbon());
        stmt.bindDouble(3, value.getDay_protein());
        stmt.bindDouble(4, value.getDay_energy());
        stmt.bindDouble(5, value.getDay_fat());
        stmt.bindDouble(6, value.getDay_fiber());
        stmt.bindDouble(7, value.getDay_potassium());
        stmt.bindDouble(8, value.getDay_vitamin_a());
        stmt.bindDouble(9, value.getDay_vitamin_c());
        stmt.bindDouble(10, value.getDay_calcium());
        stmt.bindDouble(11, value.getDay_iron());
        stmt.bindDouble(12, value.getDay_saturated_fat());
        stmt.bindDouble(13, value.getDay_sodium());
    }

    // Writes

    @Override
    public void updateDayMeal(DayMeal... dayMeal) {
        // Throws if called inside a suspending coroutine transaction. The work is blocking and
        // runs on the calling thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All days share one transaction, so if one update throws, none of them are kept.
            updateAdapterOfDayMeal.handleMultiple(dayMeal);
            // Without this mark, endTransaction rolls back the changes.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets the twelve totals of the day, in DayMeal's column order (carbon, protein, energy, fat,
     * fiber, potassium, vitamin A, vitamin C, calcium, iron, saturated fat, sodium), for the day
     * whose date is the last argument.
     */
    @Override
    public void updateDay(float target_calories, float target_protein, float target_carbs, float target_fat,
                          float target_fiber, float target_sugar, float target_sodium, float target_cholesterol,
                          float target_water, float sc_calories, float sc_protein, float sc_carbs, long id) {
        db.assertNotSuspendingTransaction();
        // Binding happens before the transaction opens; the finally block ends the transaction and
        // returns the statement for reuse.
        final SupportSQLiteStatement stmt = preparedStmtOfUpdateDay.acquire();
        stmt.bindDouble(1, target_calories);
        stmt.bindDouble(2, target_protein);
        stmt.bindDouble(3, target_carbs);
        stmt.bindDouble(4, target_fat);
        stmt.bindDouble(5, target_fiber);
        stmt.bindDouble(6, target_sugar);
        stmt.bindDouble(7, target_sodium);
        stmt.bindDouble(8, target_cholesterol);
        stmt.bindDouble(9, target_water);
        stmt.bindDouble(10, sc_calories);
        stmt.bindDouble(11, sc_protein);
        stmt.bindDouble(12, sc_carbs);
        stmt.bindLong(13, id);
        db.beginTransaction();
        try {
            // A date with no DayMeal row changes nothing, and no row is created.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateDay.release(stmt);
        }
    }

    @Override
    public void deleteDayMealNow(long id, int defaultId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = preparedStmtOfDeleteMeal.acquire();
        stmt.bindLong(1, id);
        stmt.bindLong(2, defaultId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteMeal.release(stmt);
        }
    }

    @Override
    public Completable deleteMeal(final Long id, final int type) {
        // Deferred: nothing is deleted until the Completable is subscribed. The work then runs on
        // the subscribing thread, because no scheduler is applied here.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement stmt = preparedStmtOfDeleteMeal.acquire();
                // A null day binds NULL, which matches no row, so the Completable completes with
                // nothing deleted.
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, id);
                }
                stmt.bindLong(2, type);
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    preparedStmtOfDeleteMeal.release(stmt);
                }
            }
        });
    }

    @Override
    public void deleteMeals(Meal... meal) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each meal is deleted by its date and rep; meals that are already gone are skipped
            // without error.
            deletionAdapterOfMeal.handleMultiple(meal);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteMealFavorite(MealFavorite mf) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfMealFavorite.handle(mf);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateMealFavorite(MealFavorite mf) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfMealFavorite.handle(mf);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateFavorite(long foodId, boolean isFavorite) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = preparedStmtOfUpdateFavorite.acquire();
        // true is stored as 1, which is what getFoodFavorite's isFavorite = 1 filter selects.
        stmt.bindLong(1, isFavorite ? 1 : 0);
        stmt.bindLong(2, foodId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateFavorite.release(stmt);
        }
    }

    @Override
    public Completable insertMeal(final Meal meal) {
        // Like deleteMeal, this runs only on subscribe; a meal with the same date and rep is
        // replaced.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfMeal.insert(meal);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe insertMealFavorite(final MealFavorite mealFavorite) {
        // Emits the rowid of the written favorite. The callable always returns a long, so the
        // Maybe is never empty on success.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    long id = insertionAdapterOfMealFavorite.insertAndReturnId(mealFavorite);
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public void deleteFood(Food... foods) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfFood.handleMultiple(foods);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertFood(Food... listFood) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole array shares one transaction: either every food is written or, on an
            // exception, none is.
            insertionAdapterOfFood.insert(listFood);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds the days not stored yet; a day already stored keeps its totals.
     */
    @Override
    public Completable insertNewDayMeal(final List<DayMeal> dayMealList) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfDayMeal.insert(dayMealList);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    // Reads

    @Override
    public LiveData<List<DayMeal>> getAllDayMeal() {
        // Ascending date, so the list runs from the earliest stored day.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal ORDER BY date", 0);
        // false means this single-table read needs no transaction. The LiveData reruns the query
        // whenever DayMeal changes while it is observed.
        return db.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new RecipeQueryTask(this, statement, 9));
    }

    @Override
    public LiveData<DayMeal> getDayMeal(Long dayId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal WHERE date = ?", 1);
        if (dayId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, dayId);
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new RecipeQueryTask(this, statement, 15));
    }

    /**
     * The day's totals with the day's meals (a DayMealData).
     */
    @Override
    public LiveData getDayMealWithFoodFood(long dayId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal WHERE date = ?", 1);
        statement.bindLong(1, dayId);
        // Also watches Meal, because the result carries each day's meals. true runs the read in a
        // transaction, so the day row and its meals come from one consistent state.
        return db.getInvalidationTracker().createLiveData(new String[]{"Meal", "DayMeal"}, true, new RecipeQueryTask(this, statement, 10));
    }

    @Override
    public Flowable getAllFood() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Food ORDER BY name", 0);
        // A stream rather than LiveData: it emits the sorted list at subscription and again after
        // each change to Food.
        return createFlowable(new String[]{"Food"}, new RecipeQueryTask(this, statement, 12));
    }

    @Override
    public LiveData<Boolean> isFoodFavorite(long id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT isFavorite FROM Food WHERE id = ?", 1);
        statement.bindLong(1, id);
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 2));
    }

    @Override
    public LiveData<List<Food>> getFoodFavorite() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE isFavorite = 1 ORDER BY name", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 7));
    }

    @Override
    public LiveData<List<Food>> getFoodRecent() {
        // Together with getMyFood this splits Food with no overlap: rows with a non-empty url come
        // here, and rows with a NULL or empty url go there.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE url IS NOT NULL AND url != '' ORDER BY name", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 8));
    }

    @Override
    public LiveData<List<Food>> getMyFood() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE url IS NULL OR url = '' ORDER BY name", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 11));
    }

    @Override
    public LiveData<Food> getFood(long food_id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id = ?", 1);
        statement.bindLong(1, food_id);
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 4));
    }

    /**
     * One-shot read; fails with EmptyResultSetException when there is no such food.
     */
    @Override
    public Single getFoodNow(Long food_id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id = ?", 1);
        if (food_id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, food_id);
        }
        return Single.fromCallable(new RecipeQueryTask(this, statement, 6));
    }

    @Override
    public LiveData<Food> getFood(Long id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id = ?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 5));
    }

    @Override
    public LiveData<List<Food>> getFoods(List<Long> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // The IN list gets one ? per id. For example, ids [4, 9] give IN(?,?), with 4 bound at 1
        // and 9 at 2.
        builder.append("SELECT * FROM Food WHERE id IN (");
        final int inputSize = ids.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), inputSize);
        int argIndex = 1;
        for (Long item : ids) {
            // A null id binds NULL and matches no row; the other ids still return their foods.
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, item);
            }
            argIndex++;
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 13));
    }

    /**
     * Emits whether a food with this id is stored.
     */
    @Override
    public LiveData isExistsFood(long food_id) {
        // EXISTS yields 1 or 0 rather than a row or nothing, so the query always returns exactly
        // one row.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM Food WHERE id = ?)", 1);
        statement.bindLong(1, food_id);
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new RecipeQueryTask(this, statement, 14));
    }

    /**
     * The meals of one day (id is the day), in meal order.
     */
    @Override
    public LiveData getMeal(long id) {
        // The day's meals come back ordered by slot number (rep).
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE date = ? ORDER BY rep", 1);
        statement.bindLong(1, id);
        return db.getInvalidationTracker().createLiveData(new String[]{"Meal"}, false, new RecipeQueryTask(this, statement, 0));
    }

    @Override
    public Single getMealNow(long id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE date = ? ORDER BY rep", 1);
        statement.bindLong(1, id);
        return Single.fromCallable(new RecipeQueryTask(this, statement, 1));
    }

    /**
     * The meal of that day (id) and slot (type), or nothing.
     */
    @Override
    public Maybe getMealRep(long id, int type) {
        // date and rep together form Meal's primary key, so at most one row can match.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE date = ? AND rep = ?", 2);
        statement.bindLong(1, id);
        statement.bindLong(2, type);
        return Maybe.fromCallable(new RecipeQueryTask(this, statement, 3));
    }

    @Override
    public LiveData<List<MealFavorite>> getMealFavorites() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MealFavorite ORDER BY name", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"MealFavorite"}, false, new RecipeQueryTask(this, statement, 16));
    }

    /**
     * Fills each day's list in the map with the meals of that day (the relation of
     * getDayMealWithFoodFood).
     */
    public void loadMealsByDate(final LongSparseArray<ArrayList<Meal>> map) {
        // With no keys, no query runs and the map is left as it is.
        if (map.isEmpty()) {
            return;
        }
        // Each key takes one bound parameter, and Room caps a statement at MAX_BIND_PARAMETER_CNT
        // (999). A larger map is therefore split into batches of that size, and each batch goes
        // through a recursive call that takes the query path below.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<Meal>> batch = new LongSparseArray<ArrayList<Meal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            for (int i = 0; i < map.size(); i++) {
                // The batch holds the same list objects as map, so filling a batch fills map's
                // lists. For example, 2000 keys run as three queries of 999, 999 and 2 keys.
                batch.put(map.keyAt(i), map.valueAt(i));
                if (batch.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadMealsByDate(batch);
                    batch = new LongSparseArray<ArrayList<Meal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                }
            }
            // Sends the last, partly filled batch; it is skipped when the map size was an exact
            // multiple of the batch size.
            if (batch.size() > 0) {
                loadMealsByDate(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder` FROM `Meal` WHERE `date` IN (");
        final int inputSize = map.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), inputSize);
        for (int i = 0; i < map.size(); i++) {
            // Keys are bound in the map's ascending key order, starting at parameter 1.
            statement.bindLong(i + 1, map.keyAt(i));
        }
        // Runs on the caller's thread. The cursor is not copied into memory first (false), so it
        // stays open while rows are read and is closed in finally.
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            final int keyIndex = CursorUtil.getColumnIndex(cursor, "date");
            // Without a date column no meal can be matched to a day, so every list is left
            // untouched.
            if (keyIndex == -1) {
                return;
            }
            final int repIndex = CursorUtil.getColumnIndex(cursor, "rep");
            final int foodListIndex = CursorUtil.getColumnIndex(cursor, "foodList");
            final int timeIndex = CursorUtil.getColumnIndex(cursor, "time");
            final int energyIndex = CursorUtil.getColumnIndex(cursor, "energy");
            final int descriptionsIndex = CursorUtil.getColumnIndex(cursor, "descriptions");
            final int reminderIndex = CursorUtil.getColumnIndex(cursor, "isReminder");
            while (cursor.moveToNext()) {
                // Rows with a NULL date, or a date not in the map, are skipped. The rest are
                // appended to their day's list in cursor order, which this query does not fix with
                // ORDER BY.
                if (!cursor.isNull(keyIndex)) {
                    ArrayList<Meal> relation = map.get(cursor.getLong(keyIndex));
                    if (relation != null) {
                        // A NULL foodList is passed to the converter as null.
                        List foods = GsonConverter.fromFoodListJson(cursor.isNull(foodListIndex) ? null : cursor.getString(foodListIndex));
                        Meal meal = new Meal(cursor.getLong(keyIndex), cursor.getInt(repIndex), foods,
                                cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex));
                        meal.setEnergy(cursor.getFloat(energyIndex));
                        meal.setDescriptions(cursor.isNull(descriptionsIndex) ? null : cursor.getString(descriptionsIndex));
                        // The stored 1 or 0 becomes a boolean; any non-zero value reads as true.
                        meal.setReminder(cursor.getInt(reminderIndex) != 0);
                        relation.add(meal);
                    }
                }
            }
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * A Flowable that runs the query now and again after every change to the tables, on the
     * database's query executor (what RxRoom.createFlowable does).
     */
    private Flowable createFlowable(final String[] tables, Callable callable) {
        // Maybe.fromCallable calls the query again for every subscription, so each change signal
        // passed to flatMapMaybe reruns it. A null result emits nothing for that signal.
        final Maybe maybe = Maybe.fromCallable(callable);
        // Queries run on Room's query executor rather than on the subscriber's thread.
        Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
        Flowable<Object> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    // After cancellation, table changes that are still pending are dropped.
                    if (!emitter.isCancelled()) {
                        emitter.onNext(Boolean.TRUE);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                // The observer is added only while the stream is subscribed and is removed when
                // the subscription is disposed, so the tracker does not keep observers for streams
                // that have ended.
                db.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                // This first signal makes the query run once at subscribe time, before any table
                // has changed.
                emitter.onNext(Boolean.TRUE);
            }
        }, BackpressureStrategy.LATEST);
        // LATEST keeps only the newest pending signal, so a burst of changes during a slow query
        // leads to one more run, not one per change. Subscribing, disposing and querying all
        // happen on the executor.
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler).flatMapMaybe(o -> maybe);
    }
}
