/*
 * Carries a count and a list of strings through a Parcel, writing the count first and the list
 * after it, so any reader must take them in that order.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CountedStringList implements Parcelable {
    public ArrayList<String> items;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeInt(this.count);
        p.writeStringList(this.items);
    }

    public static final Creator<CountedStringList> CREATOR = new ParcelCreator(26);
}
