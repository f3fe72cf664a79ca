/*
 * Sets the activity's list and ad banner fields from views found by id under the given source
 * view. findRequiredView is used for each lookup, and castView checks the expected view type.
 * Unbinding does nothing, so both fields keep their views afterwards.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
    public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
        // Each lookup passes the field description that is used to name the field in the error
        // when the view is missing or has the wrong type.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rc_custom_workout, "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
