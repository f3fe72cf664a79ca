/*
 * Maps each pager position to a newly built setup fragment. The pager asks getCount for the page
 * total and calls getItem only for a position it holds no fragment for yet. It then keeps that
 * fragment in the manager, so each page is built once per manager.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.measure.BodyMetricsFragment;
import app.measure.TimePickerFragment;

import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.GenderSetupFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.PushUpLevelSetupFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.UserYearOldFragment;

/**
 * The five setup pages of UserFirstSetupActivity ("1/5" to "5/5"): gender, age, height and
 * weight, push-up level, reminder time. The height/weight and reminder pages write the activity's
 * UserMetrics; the others save their value at once.
 */
public final class OnboardingPagerAdapter extends FragmentPagerAdapter {

    public OnboardingPagerAdapter(FragmentManager fm) {
        // Only the page on screen reaches the resumed state; neighbours kept alive by the pager
        // stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // Must match the cases of getItem, which cover positions 0 to 4.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new GenderSetupFragment();
            case 1:
                return new UserYearOldFragment();
            case 2:
                return new BodyMetricsFragment();
            case 3:
                return new PushUpLevelSetupFragment();
            // Position 4 lands here, and so would any larger position.
            default:
                return new TimePickerFragment();
        }
    }
}
