/*
 * A Parcelable holder for three kinds of bundled text item, each using its own subset of fields.
 * viewType tells a list which row to draw. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A bundled text item: a tip (id, title, content), a guide (title, image, tips) or a food of the
 * old diet menu (id, name, description, image, category/group 1-4, score, sortOrder). viewType 1
 * is a food row, any other value a category header.
 */
public class FoodItem implements Parcelable {
    public int id;
    public String title;
    public String content;
    public String name;
    public String description;
    public String image;
    /**
     * Starts empty so a tip or food item can leave it alone; the Parcel constructor replaces it
     * with the list it reads back.
     */
    public List<String> tips = new ArrayList<>();
    public int category;
    public int group;
    public int score;
    public int sortOrder;
    /**
     * Defaults to 1, a food row, so a header must set it explicitly.
     */
    public int viewType = 1;
    public boolean checked;

    public FoodItem() {
    }

    public FoodItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        name = in.readString();
        description = in.readString();
        image = in.readString();
        // createStringArrayList returns null when a null list was written, so tips can be null
        // after unparcelling.
        tips = in.createStringArrayList();
        category = in.readInt();
        group = in.readInt();
        score = in.readInt();
        sortOrder = in.readInt();
        viewType = in.readInt();
        // checked travels as one byte, 1 or 0, since Parcel has no boolean read paired with the
        // writeByte below.
        checked = in.readByte() != 0;
    }

    public static final Creator<FoodItem> CREATOR = new Creator<FoodItem>() {
        @Override
        public FoodItem createFromParcel(Parcel in) {
            return new FoodItem(in);
        }

        @Override
        public FoodItem[] newArray(int size) {
            return new FoodItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeStringList(tips);
        dest.writeInt(category);
        dest.writeInt(group);
        dest.writeInt(score);
        dest.writeInt(sortOrder);
        dest.writeInt(viewType);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
