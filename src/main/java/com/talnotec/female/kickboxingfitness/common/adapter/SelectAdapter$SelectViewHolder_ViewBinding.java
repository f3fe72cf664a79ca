/*
 * Wires one exercise-selection row. The constructor fills the holder's image, name, type, checkbox
 * and premium-overlay fields from the row view. It then attaches debounced click listeners to the
 * row container and the detail icon, both forwarding to the holder's single onClick, which tells
 * them apart by view id. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding".
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotec.female.kickboxingfitness.R;

public class SelectAdapter$SelectViewHolder_ViewBinding implements Unbinder {
    public View containerView;
    public View detailView;

    public SelectAdapter$SelectViewHolder_ViewBinding(SelectAdapter.SelectViewHolder holder, View view) {

        holder.mDemoExercise = (ImageView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
        holder.mExerciseName = (TextView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        holder.mType = (TextView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_exercise_type, "field 'mType'"), R.id.txt_exercise_type, "field 'mType'", TextView.class);
        holder.mCbExercise = (CheckBox) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.cb_exercise, "field 'mCbExercise'"), R.id.cb_exercise, "field 'mCbExercise'", CheckBox.class);
        // The premium overlay is stored as a plain View, so it is found without a type cast; a
        // missing view still throws.
        holder.lnPremium = butterknife.internal.Utils.findRequiredView(view, R.id.ln_premium, "field 'lnPremium'");
        (containerView = butterknife.internal.Utils.findRequiredView(view, R.id.container, "method 'onClick'")).setOnClickListener(new SelectAdapter$SelectViewHolder_ViewBinding.ContainerClickAction(holder));
        (detailView = butterknife.internal.Utils.findRequiredView(view, R.id.img_detail, "method 'onClick'")).setOnClickListener(new SelectAdapter$SelectViewHolder_ViewBinding.DetailClickAction(holder));
    }

    /**
     * The two action classes differ only in the view they are attached to. The debouncing base
     * drops clicks on any debounced view until the main thread has run the re-enable posted by the
     * previous click.
     */
    public static final class ContainerClickAction extends DebouncingOnClickListener {
        private final SelectAdapter.SelectViewHolder holder;

        public ContainerClickAction(SelectAdapter.SelectViewHolder viewHolder) {
            super();
            this.holder = viewHolder;
        }

        @Override
        public final void doClick(View view) {
            this.holder.onClick(view);
        }
    }

    public static final class DetailClickAction extends DebouncingOnClickListener {
        private final SelectAdapter.SelectViewHolder holder;

        public DetailClickAction(SelectAdapter.SelectViewHolder viewHolder) {
            super();
            this.holder = viewHolder;
        }

        @Override
        public final void doClick(View view) {
            this.holder.onClick(view);
        }
    }

    /**
     * CallSuper requires overrides to call this; it detaches neither listener.
     */
    @CallSuper
    @Override
    public void unbind() {
    }
}
