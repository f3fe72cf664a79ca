/*
 * Holds the DAO and the shared list of weight and height entries. Both stay null until assigned,
 * so getLiveData returns null before that.
 */
package com.talnotec.female.kickboxingfitness.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.female.kickboxingfitness.model.UserObject;

import java.util.List;

/**
 * The weight and height entries; the view model sets userDao and allUsers.
 */
public class UserRepository {
    public UserDao userDao;
    public LiveData<List<UserObject>> allUsers;

    public UserRepository() {
    }

    public LiveData<List<UserObject>> getLiveData() {
        return allUsers;
    }
}
