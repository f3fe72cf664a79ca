/*
 * Runs one read against the history database and turns its cursor into HistoryItem objects.
 * queryType picks the result shape: 1 yields the first row or null, while 2 and every other value
 * yield a list of all rows. The mapping from columns to setters is the same in every case. The
 * RoomSQLiteQuery given to the constructor is released in finalize exactly once, whatever the
 * queryType.
 */
package com.talnotec.female.kickboxingfitness.utils;

import com.talnotec.female.kickboxingfitness.utils.HistoryDao_Impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HistoryQueryCallable implements Callable {
    /**
     * 1 asks for a single row and 2 for a list; any other value falls to default, which also
     * builds a list.
     */
    public final int queryType;
    /**
     * Only its db field is read here, cast to HistoryDatabase_Impl to run the query.
     */
    public final HistoryDao_Impl database;
    /**
     * Holds the statement and its bound arguments; it is read on each call, so repeated calls run
     * the same query again.
     */
    public final RoomSQLiteQuery query;

    public HistoryQueryCallable(HistoryDao_Impl tracker_service, RoomSQLiteQuery roomSQLiteQuery, int queryType) {
        this.queryType = queryType;
        this.database = tracker_service;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor;

        // Java matches case labels by value, not by position, so default placed first is still
        // taken only when queryType is neither 1 nor 2; queryType 0 lands there.
        switch (this.queryType) {
            default: {
                // The query runs on whatever thread calls call().
                cursor = DBUtil.query((HistoryDatabase_Impl) this.database.db, this.query, false);
                try {
                    // Column indexes are looked up by name once, before the loop, so each row
                    // reads only by position.
                    int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                    int startTimeColumn = CursorUtil.getColumnIndex(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndex(cursor, "end_time");
                    int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                    int caloriesColumn = CursorUtil.getColumnIndex(cursor, "calories");
                    int durationColumn = CursorUtil.getColumnIndex(cursor, "duration");
                    int dateColumn = CursorUtil.getColumnIndex(cursor, "dateId");
                    int startColumn = CursorUtil.getColumnIndex(cursor, "start");
                    int passedColumn = CursorUtil.getColumnIndex(cursor, "passed");
                    int programIdColumn = CursorUtil.getColumnIndex(cursor, "program_id");
                    int dayIndexColumn = CursorUtil.getColumnIndex(cursor, "day_index");
                    // The list is sized to the row count so it does not grow while filling.
                    ArrayList<Object> arrayList = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.setId(cursor.getInt(idColumn));
                        historyItem.setStartTime(cursor.getLong(startTimeColumn));
                        historyItem.setEndTime(cursor.getLong(endTimeColumn));
                        // name and start are the two text columns read with a null check; the
                        // remaining columns go straight through getInt or getLong.
                        historyItem.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        historyItem.setCalories(cursor.getInt(caloriesColumn));
                        historyItem.setDuration(cursor.getInt(durationColumn));
                        historyItem.setDate(cursor.getLong(dateColumn));
                        historyItem.setStart(cursor.isNull(startColumn) ? null : cursor.getString(startColumn));
                        // passed is stored as an integer: any non-zero value reads as true and 0
                        // as false.
                        historyItem.setPassed(cursor.getInt(passedColumn) != 0);
                        historyItem.setProgramId(cursor.getInt(programIdColumn));
                        historyItem.setDayIndex(cursor.getInt(dayIndexColumn));
                        arrayList.add(historyItem);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor whether mapping succeeds or a getter
                    // throws.
                    cursor.close();
                }
            }
            case 1: {
                cursor = DBUtil.query((HistoryDatabase_Impl) this.database.db, this.query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                    int startTimeColumn = CursorUtil.getColumnIndex(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndex(cursor, "end_time");
                    int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                    int caloriesColumn = CursorUtil.getColumnIndex(cursor, "calories");
                    int durationColumn = CursorUtil.getColumnIndex(cursor, "duration");
                    int dateColumn = CursorUtil.getColumnIndex(cursor, "dateId");
                    int startColumn = CursorUtil.getColumnIndex(cursor, "start");
                    int passedColumn = CursorUtil.getColumnIndex(cursor, "passed");
                    int programIdColumn = CursorUtil.getColumnIndex(cursor, "program_id");
                    int dayIndexColumn = CursorUtil.getColumnIndex(cursor, "day_index");
                    HistoryItem result = null;
                    // Only the first row is mapped. Extra rows are ignored, and an empty result
                    // leaves result null.
                    if (cursor.moveToFirst()) {
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.setId(cursor.getInt(idColumn));
                        historyItem.setStartTime(cursor.getLong(startTimeColumn));
                        historyItem.setEndTime(cursor.getLong(endTimeColumn));
                        historyItem.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        historyItem.setCalories(cursor.getInt(caloriesColumn));
                        historyItem.setDuration(cursor.getInt(durationColumn));
                        historyItem.setDate(cursor.getLong(dateColumn));
                        historyItem.setStart(cursor.isNull(startColumn) ? null : cursor.getString(startColumn));
                        historyItem.setPassed(cursor.getInt(passedColumn) != 0);
                        historyItem.setProgramId(cursor.getInt(programIdColumn));
                        historyItem.setDayIndex(cursor.getInt(dayIndexColumn));
                        result = historyItem;
                    }
                    // A query that matches no row returns null.
                    return result;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                cursor = DBUtil.query((HistoryDatabase_Impl) this.database.db, this.query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                    int startTimeColumn = CursorUtil.getColumnIndex(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndex(cursor, "end_time");
                    int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                    int caloriesColumn = CursorUtil.getColumnIndex(cursor, "calories");
                    int durationColumn = CursorUtil.getColumnIndex(cursor, "duration");
                    int dateColumn = CursorUtil.getColumnIndex(cursor, "dateId");
                    int startColumn = CursorUtil.getColumnIndex(cursor, "start");
                    int passedColumn = CursorUtil.getColumnIndex(cursor, "passed");
                    int programIdColumn = CursorUtil.getColumnIndex(cursor, "program_id");
                    int dayIndexColumn = CursorUtil.getColumnIndex(cursor, "day_index");
                    // Produces the same list mapping as default, kept as its own branch for
                    // queryType 2.
                    ArrayList<Object> arrayList = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.setId(cursor.getInt(idColumn));
                        historyItem.setStartTime(cursor.getLong(startTimeColumn));
                        historyItem.setEndTime(cursor.getLong(endTimeColumn));
                        historyItem.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        historyItem.setCalories(cursor.getInt(caloriesColumn));
                        historyItem.setDuration(cursor.getInt(durationColumn));
                        historyItem.setDate(cursor.getLong(dateColumn));
                        historyItem.setStart(cursor.isNull(startColumn) ? null : cursor.getString(startColumn));
                        historyItem.setPassed(cursor.getInt(passedColumn) != 0);
                        historyItem.setProgramId(cursor.getInt(programIdColumn));
                        historyItem.setDayIndex(cursor.getInt(dayIndexColumn));
                        arrayList.add(historyItem);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (this.queryType) {
            // Any other queryType releases and returns here. 0, 1 and 2 fall through the empty
            // cases to the release below, so each path releases once.
            default: {
                this.query.release();
                return;
            }
            case 0:
            case 1:
            case 2:
        }
        this.query.release();
    }
}
