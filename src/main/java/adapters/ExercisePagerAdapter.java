/*
 * Creates the info dialog's pages on demand. Position 0 is the demo page and every later position
 * is the speed page, and each page gets the exercise's video name under video_demo. The page count
 * comes from the dialog, and tab titles follow the same split between 0 and later positions.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.dialogs.ExerciseInfoDialog;
import app.dialogs.PlaybackSpeedFragment;
import app.ui.click.VideoDemoFragment;

import com.talnotec.female.kickboxingfitness.R;

/**
 * The exercise info dialog's pages, both on the exercise's video: the demo as recorded, and the
 * same video at the speed set for exercise videos.
 */
public final class ExercisePagerAdapter extends FragmentPagerAdapter {
    public final ExerciseInfoDialog owner;
    public final int count;

    public ExercisePagerAdapter(ExerciseInfoDialog owner, FragmentManager manager, int count) {
        // With this behavior only the visible page reaches the resumed state; the other page stays
        // started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.owner = owner;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment page = position == 0 ? new VideoDemoFragment() : new PlaybackSpeedFragment();
        Bundle args = new Bundle();
        args.putString("video_demo", owner.getExercise().video);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return owner.getString(position == 0 ? R.string.txt_tab_demo : R.string.txt_tab_your_speed);
    }
}
