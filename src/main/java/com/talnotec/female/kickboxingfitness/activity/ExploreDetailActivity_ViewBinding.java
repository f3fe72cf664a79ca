/*
 * Binds the RecyclerView with id rc_detail_explore into ExploreDetailActivity's mDetailExploreRc
 * field, throwing if the view is absent or of another type; unbind releases nothing.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class ExploreDetailActivity_ViewBinding implements Unbinder {
    public ExploreDetailActivity_ViewBinding(ExploreDetailActivity target, View source) {
        target.mDetailExploreRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_detail_explore, "field 'mDetailExploreRc'"), R.id.rc_detail_explore, "field 'mDetailExploreRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
