/*
 * One Parcelable.Creator class for several models, where kind picks the one to rebuild.
 * createFromParcel and newArray switch on the same kinds, so a new kind must be added to both.
 * Some kinds call the model's Parcel constructor, and others fill fields in place.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The models' Parcelable creators in one class; kind picks the model. Each reads the fields in the
 * order its model's writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 19:
                return new CategoryObject(in);
            case 20: {
                NamedItemList list = new NamedItemList();
                list.name = in.readString();
                // Each nested list is read through StringItemList.CREATOR, so it follows the
                // name-then-names layout of case 23.
                list.items = in.createTypedArrayList(StringItemList.CREATOR);
                return list;
            }
            case 22:
                return new HistoryItem(in);
            case 23: {
                StringItemList list = new StringItemList();
                list.name = in.readString();
                list.names = in.createStringArrayList();
                return list;
            }
            case 24: {
                WorkoutPlan plan = new WorkoutPlan();
                // Order read: the typed step list, title, subtitle, stepCount; each step goes
                // through WorkoutStep.CREATOR.
                plan.steps = in.createTypedArrayList(WorkoutStep.CREATOR);
                plan.title = in.readString();
                plan.subtitle = in.readString();
                plan.stepCount = in.readInt();
                return plan;
            }
            case 25: {
                WorkoutStep step = new WorkoutStep();
                step.reps = in.readInt();
                step.seconds = in.readInt();
                step.index = in.readInt();
                // completed is one byte, where any nonzero value means true.
                step.completed = in.readByte() != 0;
                return step;
            }
            // Every kind not listed, including 21, builds a CountedStringList from an int count
            // followed by a string list.
            default: {
                CountedStringList list = new CountedStringList();
                list.count = in.readInt();
                list.items = in.createStringArrayList();
                return list;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array's element type must match the kind, since Parcel stores the typed results read
        // by createFromParcel into it.
        switch (kind) {
            case 19:
                return new CategoryObject[size];
            case 20:
                return new NamedItemList[size];
            case 22:
                return new HistoryItem[size];
            case 23:
                return new StringItemList[size];
            case 24:
                return new WorkoutPlan[size];
            case 25:
                return new WorkoutStep[size];
            default:
                return new CountedStringList[size];
        }
    }
}
