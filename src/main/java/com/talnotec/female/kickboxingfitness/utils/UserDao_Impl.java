/*
 * Implements UserDao against the UserObject table, keyed by date, with three statement adapters
 * built once in the constructor and reused on every call. Each write method wraps its whole
 * varargs batch in one transaction, so either every row is written or none is. The two queries
 * return LiveData that Room's invalidation tracker recomputes whenever UserObject changes, and it
 * runs the mapping callable off the main thread.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.female.kickboxingfitness.model.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What Room's compiler would generate for UserDao: one weight and height row per day, where a new
 * entry for the same day replaces the old one. Writes must run off the main thread.
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<UserObject> insertionAdapterOfUserObject;

    private final EntityDeletionOrUpdateAdapter<UserObject> deletionAdapterOfUserObject;

    private final EntityDeletionOrUpdateAdapter<UserObject> updateAdapterOfUserObject;

    public UserDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfUserObject = new EntityInsertionAdapter<UserObject>(db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a second entry with an existing date deletes the old row
                // and stores the new weight and height, so insert also serves as an update by day.
                return "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserObject value) {
                stmt.bindLong(1, value.getDate());
                stmt.bindDouble(2, value.getWeight());
                stmt.bindDouble(3, value.getHeight());
            }
        };
        this.deletionAdapterOfUserObject = new EntityDeletionOrUpdateAdapter<UserObject>(db) {
            @Override
            public String createQuery() {
                // Only the date is bound, so a delete removes that day's row whatever weight and
                // height the passed object holds.
                return "DELETE FROM `UserObject` WHERE `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserObject value) {
                stmt.bindLong(1, value.getDate());
            }
        };
        this.updateAdapterOfUserObject = new EntityDeletionOrUpdateAdapter<UserObject>(db) {
            @Override
            public String createQuery() {
                // date is both set and matched, with the same value bound to parameters 1 and 4.
                // So update can change weight and height but never moves a row to another day, and
                // a date with no row changes nothing.
                return "UPDATE OR ABORT `UserObject` SET `date` = ?,`weight` = ?,`height` = ? WHERE `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserObject value) {
                stmt.bindLong(1, value.getDate());
                stmt.bindDouble(2, value.getWeight());
                stmt.bindDouble(3, value.getHeight());
                stmt.bindLong(4, value.getDate());
            }
        };
    }

    @Override
    public void insert(UserObject... user) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If any row throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back the whole batch.
            insertionAdapterOfUserObject.insert(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(UserObject... user) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per object, and dates with no row are
            // skipped silently.
            deletionAdapterOfUserObject.handleMultiple(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(UserObject... users) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfUserObject.handleMultiple(users);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserObject>> getAllUser() {
        // Rows come back ordered by date ascending, so the smallest date is first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserObject ORDER BY date", 0);
        // The array names the table to watch, and false means the query isn't run inside a
        // transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, new Callable<List<UserObject>>() {
            @Override
            public List<UserObject> call() throws Exception {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    final int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    final int weightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    final int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    // getCount presizes the list to the row count. An empty table yields an empty
                    // list, not null.
                    final List<UserObject> result = new ArrayList<UserObject>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new UserObject(cursor.getLong(dateColumn), cursor.getFloat(weightColumn), cursor.getFloat(heightColumn)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The acquired statement goes back to Room's pool only when this callable is
                // garbage collected, since the LiveData may rerun the query any number of times.
                statement.release();
            }
        });
    }

    @Override
    public LiveData<UserObject> getUserByDay(int day) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserObject WHERE date = ?", 1);
        statement.bindLong(1, day);
        return db.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, new Callable<UserObject>() {
            @Override
            public UserObject call() throws Exception {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    final int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    final int weightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    final int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    // Stays null when no row has that date, so observers receive null for a day
                    // without an entry. date is the primary key, so at most one row can match.
                    UserObject result = null;
                    if (cursor.moveToFirst()) {
                        result = new UserObject(cursor.getLong(dateColumn), cursor.getFloat(weightColumn), cursor.getFloat(heightColumn));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
