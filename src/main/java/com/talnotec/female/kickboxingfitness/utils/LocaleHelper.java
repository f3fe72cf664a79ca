/*
 * Builds locale-specific contexts from a language code and reads that code back from the stored
 * settings, falling back to the device language.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives screens a context whose resources use the language the user picked. wrap, setLocale,
 * applyLocale and wrapContext are the same operation under the names the screens call.
 */
public class LocaleHelper {

    public static Context wrap(Context context, String language) {
        // Copied so the passed context's configuration stays untouched; only the returned context
        // uses the new locale, and a code like "pt" sets the language with no country.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }

    public static Context setLocale(Context context, String language) {
        return wrap(context, language);
    }

    public static Context applyLocale(Context context, String language) {
        return wrap(context, language);
    }

    public static Context wrapContext(Context context, String language) {
        return wrap(context, language);
    }

    /**
     * The first two letters of the stored ST_LANGUAGE ("pt_BR" gives "pt"), or the device
     * language when none longer than two letters is stored.
     */
    public static String getLanguageCode(Context context) {
        String language = AppSettings.getPreferences(context).getString("ST_LANGUAGE", "");
        // Stored values of two letters or fewer, including the default, all fall back to the
        // device language, so a stored "en" is never returned as such.
        if (language.length() > 2) {
            return language.substring(0, 2);
        }
        return Locale.getDefault().getLanguage();
    }
}
