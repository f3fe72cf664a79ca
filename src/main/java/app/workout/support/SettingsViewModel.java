package app.workout.support;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.RecipeRepository;

/**
 * Each LiveData is seeded from AppSettings once, at construction. Settings stored later are not
 * picked up unless the values are set again.
 */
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
        MutableLiveData backgroundMusicData = new MutableLiveData();
        this.backgroundMusic = backgroundMusicData;
        // song_1 is the same fallback track WorkoutObserver reads. Music defaults to on when
        // MUSIC_ON was never stored.
        backgroundMusicData.postValue(((SharedPreferences) settings.sharedPreferences).getString("BACK_GROUND_MUSIC", "song_1"));
        MutableLiveData volumeData = new MutableLiveData();
        this.volume = volumeData;
        volumeData.postValue(Float.valueOf(settings.getMusicVolume()));
        MutableLiveData musicOnData = new MutableLiveData();
        this.musicOn = musicOnData;
        musicOnData.postValue(Boolean.valueOf(((SharedPreferences) settings.sharedPreferences).getBoolean("MUSIC_ON", true)));
        MutableLiveData flagData = new MutableLiveData();
        this.flag = flagData;
        // flag starts false, and postFlag is its only setter in this class.
        flagData.postValue(Boolean.FALSE);
        MutableLiveData difficultyData = new MutableLiveData();
        this.difficulty = difficultyData;
        difficultyData.postValue(settings.getDifficulty());
    }

    public final void postFlag(Boolean bool) {
        this.flag.postValue(bool);
    }
}
