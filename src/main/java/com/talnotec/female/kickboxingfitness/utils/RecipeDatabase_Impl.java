/*
 * Builds and checks the SQLite file behind RecipeDatabase and hands out its single DAO.
 * createOpenHelper gives Room an open helper whose delegate creates the four tables in a new file
 * and drops them on destructive migration. The same delegate forwards lifecycle events to
 * registered callbacks and, after creation or migration, compares each table's real shape with the
 * expected one. createInvalidationTracker names the tables that reads may watch, clearAllTables
 * empties them, and recipeDao builds RecipeDao_Impl on first use and returns that same instance
 * afterwards.
 */
package com.talnotec.female.kickboxingfitness.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room's compiler would generate for RecipeDatabase (version 2: Food, Meal, DayMeal and
 * MealFavorite; RecipeMigration brings version 1 files up). Room.databaseBuilder finds it by the
 * name RecipeDatabase_Impl.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    /**
     * volatile, so a DAO stored by one thread is seen fully built by other threads in recipeDao's
     * unlocked check.
     */
    private volatile RecipeDao _recipeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version. A file at a lower version must be brought up by a migration,
        // and this number must rise whenever the tables below change.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes each CREATE do nothing on a file that already has that
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Food` (`servings` TEXT, `isFavorite` INTEGER NOT NULL, `scale` REAL NOT NULL, `defaultServingIndex` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `type` TEXT, `id` INTEGER, `description` TEXT, `brandName` TEXT, PRIMARY KEY(`id`))");
                // The composite key (date, rep) allows one meal per day and slot.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Meal` (`date` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `foodList` TEXT, `time` TEXT, `energy` REAL NOT NULL, `descriptions` TEXT, `isReminder` INTEGER NOT NULL, PRIMARY KEY(`date`, `rep`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DayMeal` (`date` INTEGER NOT NULL, `day_carbon` REAL NOT NULL, `day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_fat` REAL NOT NULL, `day_fiber` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, `day_vitamin_c` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_iron` REAL NOT NULL, `day_saturated_fat` REAL NOT NULL, `day_sodium` REAL NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MealFavorite` (`name` TEXT NOT NULL, `descriptions` TEXT, `energy` REAL NOT NULL, `foodList` TEXT, PRIMARY KEY(`name`))");
                // Room's own bookkeeping table. The hash stored at id 42 must equal the identity
                // hash passed after this delegate, or Room refuses to open the file as having a
                // different schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ebc2df8f94f42973ebfc7c1be5636a0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called for a destructive migration; registered callbacks are then told the data
                // was dropped. room_master_table is not dropped here.
                _db.execSQL("DROP TABLE IF EXISTS `Food`");
                _db.execSQL("DROP TABLE IF EXISTS `Meal`");
                _db.execSQL("DROP TABLE IF EXISTS `DayMeal`");
                _db.execSQL("DROP TABLE IF EXISTS `MealFavorite`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs registered onCreate callbacks after the tables exist, only when the file is
                // newly created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Must come first, because the DAO's transactions use mDatabase. The invalidation
                // tracker sets itself up on this connection before any callback can run a query.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes leftover full-text-search sync triggers before migrations run; no FTS
                // table is declared in this schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, NOT NULL flag and position in the primary
                // key (0 means not part of the key). The expected shape must match what
                // TableInfo.read finds exactly, so a migrated file has to end up with these same
                // columns.
                final HashMap<String, TableInfo.Column> _columnsFood = new HashMap<String, TableInfo.Column>(10);
                _columnsFood.put("servings", new TableInfo.Column("servings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("defaultServingIndex", new TableInfo.Column("defaultServingIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // id may be NULL in the column definition but holds key position 1, as the table's
                // INTEGER primary key.
                _columnsFood.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFood.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFood = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFood = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFood = new TableInfo("Food", _columnsFood, _foreignKeysFood, _indicesFood);
                // TableInfo.read inspects the file's actual columns, foreign keys and indices for
                // the named table.
                final TableInfo _existingFood = TableInfo.read(_db, "Food");
                // The first table that differs ends validation with a message showing both shapes,
                // and Room then refuses to open the database.
                if (!_infoFood.equals(_existingFood)) {
                    return new RoomOpenHelper.ValidationResult(false, "Food(com.talnotec.female.kickboxingfitness.platform.model.Food).\n"
                            + " Expected:\n" + _infoFood + "\n"
                            + " Found:\n" + _existingFood);
                }
                final HashMap<String, TableInfo.Column> _columnsMeal = new HashMap<String, TableInfo.Column>(7);
                // Positions 1 and 2 record the key order (date, rep); swapping them would fail
                // against the table created above.
                _columnsMeal.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMeal.put("rep", new TableInfo.Column("rep", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMeal.put("foodList", new TableInfo.Column("foodList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMeal.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMeal.put("energy", new TableInfo.Column("energy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMeal.put("descriptions", new TableInfo.Column("descriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMeal.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMeal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMeal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMeal = new TableInfo("Meal", _columnsMeal, _foreignKeysMeal, _indicesMeal);
                final TableInfo _existingMeal = TableInfo.read(_db, "Meal");
                if (!_infoMeal.equals(_existingMeal)) {
                    return new RoomOpenHelper.ValidationResult(false, "Meal(com.talnotec.female.kickboxingfitness.model.Meal).\n"
                            + " Expected:\n" + _infoMeal + "\n"
                            + " Found:\n" + _existingMeal);
                }
                final HashMap<String, TableInfo.Column> _columnsDayMeal = new HashMap<String, TableInfo.Column>(13);
                _columnsDayMeal.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_carbon", new TableInfo.Column("day_carbon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_protein", new TableInfo.Column("day_protein", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_energy", new TableInfo.Column("day_energy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_fat", new TableInfo.Column("day_fat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_fiber", new TableInfo.Column("day_fiber", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_potassium", new TableInfo.Column("day_potassium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_vitamin_a", new TableInfo.Column("day_vitamin_a", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_vitamin_c", new TableInfo.Column("day_vitamin_c", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_calcium", new TableInfo.Column("day_calcium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_iron", new TableInfo.Column("day_iron", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_saturated_fat", new TableInfo.Column("day_saturated_fat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayMeal.put("day_sodium", new TableInfo.Column("day_sodium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDayMeal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDayMeal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDayMeal = new TableInfo("DayMeal", _columnsDayMeal, _foreignKeysDayMeal, _indicesDayMeal);
                final TableInfo _existingDayMeal = TableInfo.read(_db, "DayMeal");
                if (!_infoDayMeal.equals(_existingDayMeal)) {
                    return new RoomOpenHelper.ValidationResult(false, "DayMeal(com.talnotec.female.kickboxingfitness.model.DayMeal).\n"
                            + " Expected:\n" + _infoDayMeal + "\n"
                            + " Found:\n" + _existingDayMeal);
                }
                final HashMap<String, TableInfo.Column> _columnsMealFavorite = new HashMap<String, TableInfo.Column>(4);
                // name is both NOT NULL and the sole key, which is why favorites are replaced,
                // updated and deleted by name.
                _columnsMealFavorite.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMealFavorite.put("descriptions", new TableInfo.Column("descriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMealFavorite.put("energy", new TableInfo.Column("energy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMealFavorite.put("foodList", new TableInfo.Column("foodList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMealFavorite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMealFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMealFavorite = new TableInfo("MealFavorite", _columnsMealFavorite, _foreignKeysMealFavorite, _indicesMealFavorite);
                final TableInfo _existingMealFavorite = TableInfo.read(_db, "MealFavorite");
                if (!_infoMealFavorite.equals(_existingMealFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "MealFavorite(com.talnotec.female.kickboxingfitness.model.MealFavorite).\n"
                            + " Expected:\n" + _infoMealFavorite + "\n"
                            + " Found:\n" + _existingMealFavorite);
                }
                // All four tables matched their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0ebc2df8f94f42973ebfc7c1be5636a0", "0ebc2df8f94f42973ebfc7c1be5636a0");
        // The helper opens the file named by configuration.name and runs the callback above on
        // create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text-search shadow tables and no views, so both maps are empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these four tables can be observed, and the DAO's LiveData and Flowable reads name
        // them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Food","Meal","DayMeal","MealFavorite");
    }

    @Override
    public void clearAllTables() {
        // The deletes and VACUUM block, so calling this on the main thread throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Food`");
            _db.execSQL("DELETE FROM `Meal`");
            _db.execSQL("DELETE FROM `DayMeal`");
            _db.execSQL("DELETE FROM `MealFavorite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the changes into the main
            // file, and VACUUM then reclaims the freed pages. VACUUM cannot run inside a
            // transaction, so it is skipped when the caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecipeDao recipeDao() {
        // Fast path without locking once the DAO exists. The synchronized block checks again, so
        // two threads racing on first use still get the same instance.
        if (_recipeDao != null) {
            return _recipeDao;
        } else {
            synchronized (this) {
                if (_recipeDao == null) {
                    _recipeDao = new RecipeDao_Impl(this);
                }
                return _recipeDao;
            }
        }
    }
}
