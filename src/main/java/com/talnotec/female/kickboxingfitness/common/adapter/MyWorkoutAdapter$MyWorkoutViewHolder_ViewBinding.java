/*
 * Wires one workout row for ButterKnife. ButterKnife.bind finds this class by the holder's binary
 * name plus "_ViewBinding" and calls the two-argument constructor. The constructor fills the
 * holder's name, progress-count and progress-bar fields from the row view, then attaches click
 * listeners to the edit, delete and container views. All three listeners forward to the holder's
 * single onClick, which tells them apart by view id.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotec.female.kickboxingfitness.R;

public class MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding implements Unbinder {
    public View editView;
    public View deleteView;
    public View containerView;

    public MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding(MyWorkoutAdapter.MyWorkoutViewHolder holder, View view) {

        // Each lookup throws IllegalStateException naming the field if the id is absent from the
        // row layout, and castView throws if the view has another type, so a layout change fails
        // at bind time rather than at first use.
        holder.mWorkoutName = (TextView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_my_workout_name, "field 'mWorkoutName'"), R.id.txt_my_workout_name, "field 'mWorkoutName'", TextView.class);
        holder.mProgressCount = (TextView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_plan_progress, "field 'mProgressCount'"), R.id.txt_plan_progress, "field 'mProgressCount'", TextView.class);
        holder.mProgress = (ProgressBar) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.plan_progressBar, "field 'mProgress'"), R.id.plan_progressBar, "field 'mProgress'", ProgressBar.class);
        (editView = butterknife.internal.Utils.findRequiredView(view, R.id.img_edit, "method 'onClick'")).setOnClickListener(new MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding.EditClickAction(holder));
        (deleteView = butterknife.internal.Utils.findRequiredView(view, R.id.img_delete, "method 'onClick'")).setOnClickListener(new MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding.DeleteClickAction(holder));
        (containerView = butterknife.internal.Utils.findRequiredView(view, R.id.container, "method 'onClick'")).setOnClickListener(new MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding.ContainerClickAction(holder));
    }

    /**
     * Each action class holds its holder and forwards to the same onClick. The debouncing base
     * class drops clicks on any debounced view until the main thread has run the re-enable posted
     * by the previous click.
     */
    public static final class EditClickAction extends DebouncingOnClickListener {
        private final MyWorkoutAdapter.MyWorkoutViewHolder holder;

        public EditClickAction(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder) {
            super();
            this.holder = myWorkoutViewHolder;
        }

        @Override
        public final void doClick(View view) {
            this.holder.onClick(view);
        }
    }

    public static final class DeleteClickAction extends DebouncingOnClickListener {
        private final MyWorkoutAdapter.MyWorkoutViewHolder holder;

        public DeleteClickAction(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder) {
            super();
            this.holder = myWorkoutViewHolder;
        }

        @Override
        public final void doClick(View view) {
            this.holder.onClick(view);
        }
    }

    public static final class ContainerClickAction extends DebouncingOnClickListener {
        private final MyWorkoutAdapter.MyWorkoutViewHolder holder;

        public ContainerClickAction(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder) {
            super();
            this.holder = myWorkoutViewHolder;
        }

        @Override
        public final void doClick(View view) {
            this.holder.onClick(view);
        }
    }

    /**
     * CallSuper requires overrides to call this; it resets no holder field and detaches no
     * listener.
     */
    @CallSuper
    @Override
    public void unbind() {
    }
}
