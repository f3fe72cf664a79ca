/*
 * Carries a numeric kind, a repository and a payload, so one Runnable class can serve several
 * deferred writes. run casts both objects according to kind, so callers must pair them to match or
 * run throws ClassCastException.
 */
package com.talnotec.female.kickboxingfitness.utils;

import com.talnotec.female.kickboxingfitness.model.UserObject;
import com.talnotec.female.kickboxingfitness.model.WeightRecord;

/**
 * A write run on a database executor. Kind 1 stores a weight entry (a WeightRecord) through a
 * UserRepository, replacing that day's entry.
 */
public final class RepositoryTask implements Runnable {
    public final int kind;
    public final Object repository;
    public final Object item;

    public RepositoryTask(int kind, Object repository, Object item) {
        this.kind = kind;
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WeightRecord record = (WeightRecord) item;
                ((UserRepository) repository).userDao.insert(new UserObject(record.day, record.weight, record.height));
                return;
            }
            // Any kind other than 1 does nothing.
            default:
                return;
        }
    }
}
