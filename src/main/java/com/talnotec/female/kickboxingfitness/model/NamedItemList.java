/*
 * Parcels a name followed by a typed list of Parcelable items, in that order; the raw list leaves
 * the element type unchecked.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NamedItemList implements Parcelable {
    public String name;
    public ArrayList items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(this.name);
        p.writeTypedList(this.items);
    }

    public static final Creator<NamedItemList> CREATOR = new ParcelCreator(20);
}
