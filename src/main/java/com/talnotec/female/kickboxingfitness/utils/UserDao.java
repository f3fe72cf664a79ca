/*
 * Declares the operations on UserObject rows: LiveData reads of all rows or of the row for one
 * day, and varargs insert, update and delete.
 */
package com.talnotec.female.kickboxingfitness.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.female.kickboxingfitness.model.UserObject;

import java.util.List;

public interface UserDao {
    LiveData<List<UserObject>> getAllUser();

    LiveData<UserObject> getUserByDay(int day);

    void insert(UserObject... user);

    void update(UserObject... users);

    void delete(UserObject... user);
}
