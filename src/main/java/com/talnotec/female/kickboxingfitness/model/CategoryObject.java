package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable workout category card. The constructor must read fields in exactly the order
 * writeToParcel writes them: six ints, then seven strings.
 */
public class CategoryObject implements Parcelable {
    public static final Parcelable.Creator<CategoryObject> CREATOR = new ParcelCreator(19);

    public int type;

    public int id;
    public String name;

    public int level;
    public String focus;
    public String body;

    public int total;
    public String image;
    public String plan;

    public String time;

    public String last;

    public int progress;

    public int lock;

    // Names the older screens use: title = name, planFile/fileName/daysSource/daysData = plan,
    // planType = type, accessType = lock, totalDays = total, demoAsset = image. PlanRepository
    // fills them with the plan list; the Parcel constructor sets them from the parcelled fields.
    public String title;
    public String planFile;
    public String fileName;
    public String daysSource;
    public String daysData;
    public int planType;
    public int accessType;
    public int totalDays;
    public String demoAsset;

    public CategoryObject() {
    }

    /**
     * A new field has to go into this constructor and into writeToParcel at the same position, or
     * every later field is read wrongly.
     */
    public CategoryObject(Parcel in) {
        type = in.readInt();

        id = in.readInt();
        level = in.readInt();
        total = in.readInt();
        lock = in.readInt();
        progress = in.readInt();

        name = in.readString();
        image = in.readString();
        plan = in.readString();
        time = in.readString();

        last = in.readString();
        focus = in.readString();
        body = in.readString();

        // The older names, as PlanRepository sets them, so a parcelled plan still has them.
        title = name;
        planFile = plan;
        fileName = plan;
        daysSource = plan;
        daysData = plan;
        planType = type;
        accessType = lock;
        totalDays = total;
        demoAsset = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);

        dest.writeInt(id);
        dest.writeInt(level);
        dest.writeInt(total);
        dest.writeInt(lock);
        dest.writeInt(progress);

        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(plan);
        dest.writeString(time);
        dest.writeString(last);
        dest.writeString(focus);
        dest.writeString(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
