/*
 * Records one history entry (ids, name, date, start and end times, calories and duration) and
 * passes it through a Parcel. Setters store any value, while getCalories and getDuration clamp on
 * read, so the raw stored value is what gets parcelled. writeToParcel and the Parcel constructor
 * use one field order, and any change must keep the two in step.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryItem implements Parcelable {
    private int id;
    private long startTime;
    private long endTime;
    private String name;
    private long date;
    private int calories;
    private int duration;
    private String start;
    private boolean passed;
    private int programId, dayIndex;

    public HistoryItem() {
        duration = 0;
        calories = 0;
    }

    /**
     * Adds one step to duration: a negative step is dropped and a step above 3000 counts as 3000,
     * so addDurationTime(4000) adds 3000; the running total itself is not capped here.
     */
    public void addDurationTime(int time) {
        if (time < 0)
            return;
        if (time > 3000)
            time = 3000;
        duration += time;
    }

    /**
     * Returns the stored calories clamped to 0..5000, so -20 reads as 0 and 6200 reads as 5000.
     */
    public int getCalories() {
        if (calories < 0)
            return 0;
        if (calories > 5000)
            return 5000;
        return calories;
    }

    public long getDate() {
        return date;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    /**
     * Clamps on read to 0..10000; four steps of 3000 store a total of 12000, which reads as 10000.
     */
    public int getDuration() {
        if (duration < 0)
            return 0;
        if (duration > 10000)
            return 10000;
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProgramId() {
        return programId;
    }

    /**
     * Elapsed time from the two timestamps, divided by 1000 with truncation: a start of 1000 and
     * an end of 62500 give 61. An end before the start yields a negative value.
     */
    public int getRealDuration() {
        return (int) ((endTime - startTime) / 1000);
    }

    public String getStart() {
        return start;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.name);
        dest.writeInt(this.calories);
        dest.writeInt(this.duration);
        dest.writeString(this.start);
        dest.writeByte((byte) (this.passed ? 1 : 0));
        dest.writeInt(this.programId);
        dest.writeInt(this.dayIndex);
        dest.writeLong(this.date);
    }

    public HistoryItem(Parcel in) {
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.name = in.readString();
        this.calories = in.readInt();
        this.duration = in.readInt();
        this.start = in.readString();
        // Any non-zero byte reads as true.
        this.passed = in.readByte() != 0;
        this.programId = in.readInt();
        this.dayIndex = in.readInt();
        this.date = in.readLong();
    }

    public static final Parcelable.Creator<HistoryItem> CREATOR = new ParcelCreator(22);
}
