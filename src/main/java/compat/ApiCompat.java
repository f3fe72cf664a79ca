/*
 * Holds calls that exist only from API 26, so callers must check the version first.
 */
package compat;

import android.widget.SeekBar;

/**
 * Calls of API 26 (O) and later, made only on those versions.
 */
public final class ApiCompat {

    /** The serving scale bar never reaches 0: its lowest step is one twentieth of a serving. */
    public static void configureSeekBar(SeekBar seekBar) {
        // A minimum of 1 stops a drag from reaching zero.
        seekBar.setMin(1);
    }
}
