/*
 * Builds the SQLite open helper for the history file. On a fresh file it creates the table and
 * records an identity hash, and on open Room compares the stored hash with the one given here and,
 * when it asks for validation such as after a migration, compares the table's real columns with
 * the expected ones. onOpen then starts the invalidation tracker, which lets LiveData from the DAO
 * refresh after writes. historyDao hands out one lazily built HistoryDao_Impl shared by all
 * callers.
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
 * What Room's compiler would generate for HistoryDatabase (version 1, one table HistoryItem).
 * Room.databaseBuilder finds it by the name HistoryDatabase_Impl.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * volatile so that a thread reading it outside the lock in historyDao sees a fully built DAO.
     */
    private volatile HistoryDao _historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; opening a file stored at another version makes Room run
        // migrations or, if allowed, drop and recreate through dropAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Nullability here must match HistoryItem's fields: name and start are the only
                // columns without NOT NULL, and AUTOINCREMENT keeps ids from being reused after
                // rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps exactly one row in room_master_table; the hash written here
                // must equal the hashes passed to RoomOpenHelper below, or the next open reports
                // the schema as changed.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f96aba16af0628eea7d9f06a9782ba2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `HistoryItem`");
                // mCallbacks can be null when the builder registered none, so each loop is
                // guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks hear about the destructive step after the table is gone,
                        // before Room creates it again.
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
                // Set before the callbacks run so code in an onOpen callback can already use the
                // database and its change tracking.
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
                // Removes Room's full-text sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of HistoryItem: each Column gives name, type, NOT NULL flag,
                // position in the primary key (1 for id, 0 for the rest) and default value.
                final HashMap<String, TableInfo.Column> _columnsHistoryItem = new HashMap<String, TableInfo.Column>(11);
                _columnsHistoryItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("dateId", new TableInfo.Column("dateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("passed", new TableInfo.Column("passed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItem.put("day_index", new TableInfo.Column("day_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryItem = new TableInfo("HistoryItem", _columnsHistoryItem, _foreignKeysHistoryItem, _indicesHistoryItem);
                final TableInfo _existingHistoryItem = TableInfo.read(_db, "HistoryItem");
                // Any difference in columns, types, nullability, keys or indices fails validation,
                // and Room reports both descriptions in its error.
                if (!_infoHistoryItem.equals(_existingHistoryItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryItem(com.talnotec.female.kickboxingfitness.model.HistoryItem).\n"
                            + " Expected:\n" + _infoHistoryItem + "\n"
                            + " Found:\n" + _existingHistoryItem);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3f96aba16af0628eea7d9f06a9782ba2", "3f96aba16af0628eea7d9f06a9782ba2");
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
        // No shadow tables and no views, so only direct writes to HistoryItem invalidate
        // observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryItem");
    }

    @Override
    public void clearAllTables() {
        // Blocking work, so it refuses to run on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HistoryItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete commits, a full WAL checkpoint moves the change into the main file,
            // and VACUUM then shrinks the file. VACUUM cannot run inside a transaction, so it is
            // skipped while a caller's outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HistoryDao historyDao() {
        if (_historyDao != null) {
            return _historyDao;
        } else {
            // Double-checked: the lock is taken only while _historyDao is still null, and the
            // second check stops two threads from each building a DAO.
            synchronized (this) {
                if (_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
                return _historyDao;
            }
        }
    }
}
