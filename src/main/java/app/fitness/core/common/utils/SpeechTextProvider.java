/*
 * getSpeechTexts reads one JSON object of sentence arrays keyed by two-letter language code, and
 * returns the array for the app's language as a list. On a JSON error, the list holds whatever was
 * read before the error, which may be nothing.
 */
package app.fitness.core.common.utils;

import android.content.Context;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's spoken sentences in the app's language (plan/v_en.json, English when the
 * language has none): "Next exercise in %d seconds", "Exercise %s", ...
 */
public class SpeechTextProvider {
    public final PlanRepository repository;

    public SpeechTextProvider(Context context) {
        this.repository = FitnessApplication.getInstance(context).repository;
    }

    public List<String> getSpeechTexts() {
        List<String> texts = new ArrayList<>();
        String language = repository.settings.getLanguage();
        // Only the first two letters count, so pt_BR looks up pt; a setting shorter than two
        // characters falls back to en.
        String code = language.length() >= 2 ? language.substring(0, 2) : "en";
        try {
            JSONObject messages = new JSONObject(repository.readAsset("plan/v_en.json"));
            JSONArray array = messages.has(code) ? messages.getJSONArray(code) : messages.getJSONArray("en");
            for (int i = 0; i < array.length(); i++) {
                texts.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return texts;
    }
}
