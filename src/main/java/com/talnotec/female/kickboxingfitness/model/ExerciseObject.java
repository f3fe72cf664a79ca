/*
 * A Parcelable value object for one catalog exercise, passed between screens. writeToParcel and
 * the Parcel constructor must keep the same field order and types, and CREATOR is how Android
 * rebuilds the object from a parcel.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise of the bundled catalog (plan/exercises.json). id is also its index in the catalog
 * list; index and position hold the same value, title the same text as name, voiceCode the same
 * text as unit ("s" for timed exercises, empty for counted ones), videoId the same raw resource
 * name as video, and image the id as text (assets/exercises/<id>.jpg).
 */
public class ExerciseObject implements Parcelable {
    public int id;
    public int index;
    public int position;
    public String name;
    public String title;
    public String description;
    public String category;
    public String type;
    public String unit;
    public String voiceCode;
    public String video;
    public String videoId;
    public String image;
    public int premium;
    public int lockType;
    public int sortGroup;
    public int sortOrder;

    public ExerciseObject() {
    }

    /**
     * Reads three ints, ten strings, then four ints, the same order writeToParcel uses; a field
     * added to one side but not the other shifts every later read.
     */
    public ExerciseObject(Parcel in) {
        id = in.readInt();
        index = in.readInt();
        position = in.readInt();
        name = in.readString();
        title = in.readString();
        description = in.readString();
        category = in.readString();
        type = in.readString();
        unit = in.readString();
        voiceCode = in.readString();
        video = in.readString();
        videoId = in.readString();
        image = in.readString();
        premium = in.readInt();
        lockType = in.readInt();
        sortGroup = in.readInt();
        sortOrder = in.readInt();
    }

    /**
     * The static CREATOR is what Parcelable requires to unmarshal an ExerciseObject or an array of
     * them.
     */
    public static final Creator<ExerciseObject> CREATOR = new Creator<ExerciseObject>() {
        @Override
        public ExerciseObject createFromParcel(Parcel in) {
            return new ExerciseObject(in);
        }

        @Override
        public ExerciseObject[] newArray(int size) {
            return new ExerciseObject[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(index);
        dest.writeInt(position);
        // writeString and readString carry null through, so a missing text field comes back null
        // rather than empty.
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(unit);
        dest.writeString(voiceCode);
        dest.writeString(video);
        dest.writeString(videoId);
        dest.writeString(image);
        dest.writeInt(premium);
        dest.writeInt(lockType);
        dest.writeInt(sortGroup);
        dest.writeInt(sortOrder);
    }
}
