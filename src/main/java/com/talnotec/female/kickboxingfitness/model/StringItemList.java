/*
 * Parcels a name followed by a string list, in that order, and any reader of the Parcel must
 * follow the same order.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringItemList implements Parcelable {
    public String name;
    public ArrayList<String> names;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeString(this.name);
        p.writeStringList(this.names);
    }

    public static final Creator<StringItemList> CREATOR = new ParcelCreator(23);
}
