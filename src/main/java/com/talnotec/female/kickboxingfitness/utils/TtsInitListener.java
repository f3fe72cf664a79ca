/*
 * Receives the TextToSpeech start-up result for an AudioAppManager. On success it switches the
 * engine to the requested language, if one is given, and sets ttsReady, which lets playNext speak.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AudioAppManager manager;
    public final String language;

    public TtsInitListener(AudioAppManager manager, String language) {
        this.manager = manager;
        this.language = language;
    }

    @Override
    public final void onInit(int status) {
        AudioAppManager manager = this.manager;
            // Any other status leaves ttsReady false, so playNext's speech branch stays silent
            // while mp3 cues still play.
            if (status == android.speech.tts.TextToSpeech.SUCCESS) {
                String language = this.language;
                // An empty language keeps the engine's current language.
                if (!language.isEmpty()) {
                    // Switch the engine to the requested language
                    Locale locale = new Locale(language);

                    manager.tts.setLanguage(locale);
                }
                Log.d("AudioAppManager", "Play tts ready! ");
                manager.ttsReady = true;
            }
    }
}
