/*
 * Turns a spoken cue's text into the stem of its recording's file name.
 */
package common;

import java.util.Locale;

/**
 * Names of the voice pack's recordings: a spoken cue's file is its text in lower case, each run of
 * other characters than letters and digits one "_" ("Take a rest, next up" gives
 * "take_a_rest_next_up", then ".mp3").
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String toFileName(String text) {
        // Locale.ROOT keeps lower-casing the same on every device, and underscores at either end
        // are trimmed, so " Hi!! " gives "hi"; no extension is added here.
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "_").replaceAll("^_+|_+$", "");
    }
}
