/*
 * Plain public fields that the pages read and write directly. As a ViewModel, the values outlive a
 * configuration change of its owner. heightInches and reminderMinute start at 0.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * What the setup pages of UserFirstSetupActivity collect until the last page. In metric units
 * height is centimetres and currentWeight kilograms; in imperial units height is feet, heightInches
 * the inches and currentWeight pounds. The reminder starts at the pickers' 20:00.
 */
public class UserMetrics extends ViewModel {
    public int height = 170;
    public int heightInches;
    public float currentWeight = 65f;
    public boolean unitSystem = true;
    public int reminderHour = 20;
    public int reminderMinute;
}
