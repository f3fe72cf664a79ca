/*
 * Holds the settings screen's values as LiveData, each seeded from AppSettings when the view model
 * is created, along with a flag value that starts false and is changed through postFlag.
 */
package app.workout.support;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.RecipeRepository;

public class SettingsViewModel extends AndroidViewModel {
    public final MutableLiveData backgroundMusic;
    public final MutableLiveData difficulty;
    public final MutableLiveData flag;
    public final RecipeRepository preferences;
    public final MutableLiveData musicOn;
    public final MutableLiveData volume;

    public SettingsViewModel(Application application) {
        super(application);
        this.preferences = new RecipeRepository(application);
        AppSettings settings = AppSettings.getInstance(application);
        this.backgroundMusic = new MutableLiveData();
        // postValue delivers on the main thread later, so observers get these first values after
        // construction, not during it; missing keys fall back to song_1 and music on.
        this.backgroundMusic.postValue(settings.sharedPreferences.getString("BACK_GROUND_MUSIC", "song_1"));
        this.volume = new MutableLiveData();
        this.volume.postValue(Float.valueOf(settings.getMusicVolume()));
        this.musicOn = new MutableLiveData();
        this.musicOn.postValue(Boolean.valueOf(settings.sharedPreferences.getBoolean("MUSIC_ON", true)));
        this.flag = new MutableLiveData();
        this.flag.postValue(Boolean.FALSE);
        this.difficulty = new MutableLiveData();
        this.difficulty.postValue(settings.getDifficulty());
    }

    /**
     * Uses postValue, so it can be called from any thread and observers see the value on the main
     * thread.
     */
    public final void postFlag(Boolean value) {
        this.flag.postValue(value);
    }
}
