/*
 * Declares the queries and writes on HistoryItem rows. Reads return LiveData, and the varargs
 * methods take any number of items per call.
 */
package com.talnotec.female.kickboxingfitness.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import java.util.List;

public interface HistoryDao {
    void insertHistory(HistoryItem item);

    void update(HistoryItem... items);

    void delete(HistoryItem... items);

    /**
     * A call with one HistoryItem argument resolves to the single-item insertHistory above, not
     * this varargs form.
     */
    void insertHistory(HistoryItem... item);

    void deleteAllHistoryItem();

    LiveData<List<HistoryItem>> getAllHistoryItem();

    LiveData<HistoryItem> getHistoryById(int id);

    LiveData<List<HistoryItem>> findHistoryFromTo(long from, long to);

    LiveData<List<HistoryItem>> findHistoryInDate(long currentDate);
}
