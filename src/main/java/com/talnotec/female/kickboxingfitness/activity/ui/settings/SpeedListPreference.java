/*
 * Stores a speed list choice as a float preference while ListPreference keeps treating it as a
 * string.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/**
 * A list preference kept as a float, since EXERCISE_SPEED is read (and written by the player's
 * speed dialog) as a float.
 */
public class SpeedListPreference extends ListPreference {

    public SpeedListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        // Every entry value must parse as a float; a non-numeric one throws NumberFormatException
        // here.
        return persistFloat(Float.parseFloat(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        if (!shouldPersist()) {
            return defaultReturnValue;
        }
        // Without a default, 1.0 is used; the float returns through String.valueOf, so a stored
        // 1.5f reads as "1.5" and only selects an entry whose value is written exactly that way.
        return String.valueOf(getPersistedFloat(defaultReturnValue == null ? 1.0f : Float.parseFloat(defaultReturnValue)));
    }
}
