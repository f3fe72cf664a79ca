/*
 * Implements HistoryDao over Room. Each write opens a transaction on the shared RoomDatabase,
 * hands the items to a prebuilt insert, update or delete statement, then marks the transaction
 * successful and ends it, so a failure part way rolls everything back. Insert and update bind the
 * eleven entity columns through one helper, which keeps the two statements in the same column
 * order. Reads bind their arguments into a pooled RoomSQLiteQuery and pass it to the invalidation
 * tracker together with the table name it watches.
 */
package com.talnotec.female.kickboxingfitness.utils;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import java.util.List;

/**
 * What Room's compiler would generate for HistoryDao. Reads go through HistoryQueryCallable
 * (kind 1 one item, 0 and 2 a list) as LiveData that refreshes when HistoryItem changes. Writes
 * must run off the main thread.
 */
public final class HistoryDao_Impl implements HistoryDao {
    /**
     * All adapters and queries run against this one database, and its invalidation tracker drives
     * the LiveData reads.
     */
    public final RoomDatabase db;

    private final EntityInsertionAdapter<HistoryItem> insertionAdapterOfHistoryItem;

    private final EntityDeletionOrUpdateAdapter<HistoryItem> deletionAdapterOfHistoryItem;

    private final EntityDeletionOrUpdateAdapter<HistoryItem> updateAdapterOfHistoryItem;

    private final SharedSQLiteStatement preparedStmtOfDeleteAllHistoryItem;

    public HistoryDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next AUTOINCREMENT
                // id. An item with id 7 is stored as 7 instead, and OR ABORT makes the insert
                // throw if row 7 already exists.
                return "INSERT OR ABORT INTO `HistoryItem` (`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
                bindHistoryItem(stmt, value);
            }
        };
        this.deletionAdapterOfHistoryItem = new EntityDeletionOrUpdateAdapter<HistoryItem>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
                // Only the key is bound, so a row is removed whenever the id matches, whatever the
                // other fields hold.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapterOfHistoryItem = new EntityDeletionOrUpdateAdapter<HistoryItem>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
                // Parameters 1 to 11 fill the SET list, including id itself; the twelfth selects
                // the row, so an item whose id has no row updates nothing.
                bindHistoryItem(stmt, value);
                stmt.bindLong(12, value.getId());
            }
        };
        // One compiled statement reused by deleteAllHistoryItem; each acquire must be paired with
        // a release.
        this.preparedStmtOfDeleteAllHistoryItem = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM HistoryItem";
            }
        };
    }

    /**
     * Binds in the column order of the INSERT and the SET list, both 1 to 11, so changing a column
     * means changing both SQL strings and this order together. name and start are nullable TEXT
     * columns and get SQL NULL for null, passed is stored as 1 or 0, and getDate fills dateId.
     */
    private static void bindHistoryItem(SupportSQLiteStatement stmt, HistoryItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getEndTime());
        if (value.getName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getCalories());
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getDate());
        if (value.getStart() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getStart());
        }
        stmt.bindLong(9, value.isPassed() ? 1 : 0);
        stmt.bindLong(10, value.getProgramId());
        stmt.bindLong(11, value.getDayIndex());
    }

    @Override
    public void insertHistory(HistoryItem item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfHistoryItem.insert(item);
            // Without this mark, endTransaction rolls back; an exception from insert skips it, so
            // a failed insert leaves the table unchanged.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertHistory(HistoryItem... item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All items go in one transaction: if the third of five hits an existing id, the first
            // two are rolled back too.
            insertionAdapterOfHistoryItem.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(HistoryItem... items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfHistoryItem.handleMultiple(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(HistoryItem... items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfHistoryItem.handleMultiple(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllHistoryItem() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement returns to the pool even when the delete throws.
        final SupportSQLiteStatement stmt = preparedStmtOfDeleteAllHistoryItem.acquire();
        db.beginTransaction();
        try {
            // Removing rows does not reset the AUTOINCREMENT counter, so items inserted afterwards
            // keep receiving higher ids.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAllHistoryItem.release(stmt);
        }
    }

    @Override
    public LiveData<List<HistoryItem>> getAllHistoryItem() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem ORDER BY start_time", 0);
        // The table array names what the tracker watches, and false runs the query outside a
        // transaction; the query only executes once the LiveData is observed.
        return db.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, statement, 0));
    }

    @Override
    public LiveData<HistoryItem> getHistoryById(int id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE id = ?", 1);
        statement.bindLong(1, id);
        return db.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, statement, 1));
    }

    /**
     * from and to are days since the epoch, both included.
     */
    @Override
    public LiveData<List<HistoryItem>> findHistoryFromTo(long from, long to) {
        // With from = 10 and to = 12, rows with dateId 10, 11 and 12 come back, ordered by
        // start_time; a from greater than to matches nothing.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId BETWEEN ? AND ? ORDER BY start_time", 2);
        statement.bindLong(1, from);
        statement.bindLong(2, to);
        return db.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, statement, 2));
    }

    @Override
    public LiveData<List<HistoryItem>> findHistoryInDate(long currentDate) {
        // Same rows as findHistoryFromTo(currentDate, currentDate), one day ordered by start_time,
        // so it also uses the list kind 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId = ? ORDER BY start_time", 1);
        statement.bindLong(1, currentDate);
        return db.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, statement, 2));
    }
}
