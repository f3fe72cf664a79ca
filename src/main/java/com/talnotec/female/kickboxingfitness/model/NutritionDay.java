/*
 * A Parcelable day of the old diet menu, whose foods are kept as comma-separated indices in one
 * string. getFoodCount counts them without parsing the numbers. writeToParcel and the Parcel
 * constructor keep the same field order.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the old diet menu. day and epochDay both hold the day as days since the epoch;
 * foodIds is a comma-separated list of indices into the bundled food list; status 1 means done.
 */
public class NutritionDay implements Parcelable {
    public long day;
    public long epochDay;
    public int status;
    /**
     * Starts empty so getFoodCount gives 0 for a new day.
     */
    public String foodIds = "";

    public NutritionDay() {
    }

    public NutritionDay(Parcel in) {
        day = in.readLong();
        epochDay = in.readLong();
        status = in.readInt();
        foodIds = in.readString();
    }

    public int getFoodCount() {
        // A null or blank string counts as 0, since splitting "" would return one empty element.
        if (foodIds == null || foodIds.trim().isEmpty()) {
            return 0;
        }
        // split drops trailing empty parts: "3,7,12" gives 3 and "3,7," gives 2, but "3,,7" still
        // gives 3.
        return foodIds.split(",").length;
    }

    public static final Creator<NutritionDay> CREATOR = new Creator<NutritionDay>() {
        @Override
        public NutritionDay createFromParcel(Parcel in) {
            return new NutritionDay(in);
        }

        @Override
        public NutritionDay[] newArray(int size) {
            return new NutritionDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(day);
        dest.writeLong(epochDay);
        dest.writeInt(status);
        dest.writeString(foodIds);
    }
}
