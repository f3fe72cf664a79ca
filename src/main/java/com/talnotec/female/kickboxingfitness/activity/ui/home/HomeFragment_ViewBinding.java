/*
 * Connects HomeFragment to its plan list and food-progress text and routes clicks from three views
 * to the target's single onClick. It also reads two integer arrays from the app resources into the
 * fragment. The view lookups, listener setup and resource reads all run once, in the constructor,
 * so everything is ready as soon as binding returns.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public View customWorkoutButton;
    public View foodLayout;
    public View weekLayout;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.mPlanRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_plan, "field 'mPlanRc'"), R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);
        target.mFoodTextProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress_food, "field 'mFoodTextProgress'"), R.id.txt_progress_food, "field 'mFoodTextProgress'", TextView.class);
        // All three click views call the same target.onClick with the tapped view, so onClick has
        // to tell them apart by the view it receives. The clickView local is reused for each one,
        // and the fields keep the references.
        View clickView = Utils.findRequiredView(source, R.id.btn_custom_workout, "method 'onClick'");
        this.customWorkoutButton = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.ln_food, "method 'onClick'");
        this.foodLayout = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.ln_week, "method 'onClick'");
        this.weekLayout = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The int arrays are read through the source view's context. Their contents are copied
        // into the fragment's fields at bind time rather than being read later.
        Resources res = source.getContext().getResources();
        target.mListChallenge = res.getIntArray(R.array.arr_challenge);
        target.mListDaily = res.getIntArray(R.array.arr_daily);
    }

    public void unbind() {
    }
}
