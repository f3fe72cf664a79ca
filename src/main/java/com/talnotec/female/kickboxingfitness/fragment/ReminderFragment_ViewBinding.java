/*
 * Binds a ReminderFragment to its layout. It stores the reminder RecyclerView, sends debounced
 * clicks on the add button to addReminder, and loads the week_simple string array into weekSimple.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class ReminderFragment_ViewBinding implements Unbinder {
  public View addReminderButton;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    target.mReminderRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_reminder, "field 'mReminderRc'"), R.id.rc_reminder, "field 'mReminderRc'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fb_add_reminder, "method 'addReminder'");
    addReminderButton = view;
    view.setOnClickListener(new AddReminderClickListener(target));
    // The array is read through the layout's own context, so it follows that context's locale and
    // configuration.
    Context context = source.getContext();
    target.weekSimple = context.getResources().getStringArray(R.array.week_simple);
  }

  @Override
  public void unbind() {
    // Views stay bound for the fragment's lifetime.
  }
}
