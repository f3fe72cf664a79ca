/*
 * Builds the SQLite open helper for the single-table user database and wires Room's lifecycle
 * hooks: table creation on first open, schema validation on later opens, and callback
 * notification. The invalidation tracker it creates watches only UserObject, which is what lets
 * the DAO's LiveData queries refresh after writes. userDao lazily creates one shared UserDao_Impl
 * per database instance.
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
 * What Room's compiler would generate for UserDatabase (version 1, one table UserObject).
 * Room.databaseBuilder finds it by the name UserDatabase_Impl.
 */
public final class UserDatabase_Impl extends UserDatabase {
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 and the identity hash passed after it let RoomOpenHelper tell
        // whether the stored schema matches this code. A mismatch sends the open down the
        // migration path.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // date is the primary key, which is why the DAO's INSERT OR REPLACE keeps one row
                // per day.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1760b534634696c7be26ac64d6559e32')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `UserObject`");
                // Registered callbacks hear of the destructive migration only after the table is
                // gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before user callbacks run, so any
                // query a callback makes already has a live database and change tracking.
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
                // Removes triggers kept for full-text tables before migrating. This schema has no
                // such tables, so the call finds nothing to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsUserObject = new HashMap<String, TableInfo.Column>(3);
                // The fourth argument is the column's position in the primary key: 1 for date, and
                // 0 for weight and height, which aren't in it.
                _columnsUserObject.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserObject.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserObject.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserObject = new TableInfo("UserObject", _columnsUserObject, _foreignKeysUserObject, _indicesUserObject);
                final TableInfo _existingUserObject = TableInfo.read(_db, "UserObject");
                // Compares the expected columns, foreign keys and indices with what the file
                // actually holds. On a mismatch the message prints both, so the differing column
                // can be found.
                if (!_infoUserObject.equals(_existingUserObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserObject(com.talnotec.female.kickboxingfitness.model.UserObject).\n"
                            + " Expected:\n" + _infoUserObject + "\n"
                            + " Found:\n" + _existingUserObject);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1760b534634696c7be26ac64d6559e32", "1760b534634696c7be26ac64d6559e32");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserObject");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because deleting and vacuuming block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserObject`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction so it sees the committed deletes. VACUUM is
            // skipped while an outer transaction is still open, because SQLite refuses to vacuum
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        // This is double-checked locking. The volatile field lets the fast path skip the lock once
        // the DAO is set, and the second null check inside the lock stops two threads from each
        // building a DAO.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }
}
