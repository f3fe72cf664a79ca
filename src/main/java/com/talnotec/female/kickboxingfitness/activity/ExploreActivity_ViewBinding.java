/*
 * Binds the RecyclerView with id rc_explore into ExploreActivity's mExploreRc field, throwing if
 * the view is absent or not a RecyclerView; unbind releases nothing.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class ExploreActivity_ViewBinding implements Unbinder {
    public ExploreActivity_ViewBinding(ExploreActivity target, View source) {
        target.mExploreRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_explore, "field 'mExploreRc'"), R.id.rc_explore, "field 'mExploreRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
