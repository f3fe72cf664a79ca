/*
 * Keeps one paused flag as LiveData. All three setters go through setPaused, which compares with
 * the current value, so pausing twice notifies observers only once.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The old player's shared state: whether a dialog over it (pause, speed, sound, demo) holds the
 * workout paused. The three setters are one flag; only a change reaches the observers.
 */
public class WorkoutViewModel extends ViewModel {
    public final MutableLiveData<Boolean> paused = new MutableLiveData<>();

    public void setPaused(boolean value) {
        // Before the first call the value is null, so the first call always posts, whether true or
        // false.
        if (!Boolean.valueOf(value).equals(paused.getValue())) {
            paused.setValue(value);
        }
    }

    public void setDialogShown(Boolean value) {
        setPaused(value);
    }

    public void setDialogShowing(boolean value) {
        setPaused(value);
    }
}
