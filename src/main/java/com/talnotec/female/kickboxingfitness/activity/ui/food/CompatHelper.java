/*
 * Thin static wrappers around platform and collection calls, each passing its arguments unchanged
 * to one constructor or method.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.os.LocaleList;
import android.widget.SeekBar;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;

public abstract class CompatHelper {
    public static LocaleList createLocaleList(Locale[] localeArray) {
        return new LocaleList(localeArray);
    }

    public static PriorityQueue createPriorityQueue(Comparator comparator) {
        return new PriorityQueue<>(comparator);
    }

    public static boolean isSameLocaleList(Object object, LocaleList localeList) {
        return localeList.equals(object);
    }

    public static void noOp() {
    }

    public static void setSeekProgress(SeekBar seekBar, int progress) {
        // The true flag asks the SeekBar to animate its move to the new progress, using the
        // two-argument overload added in API 24.
        seekBar.setProgress(progress, true);
    }
}
