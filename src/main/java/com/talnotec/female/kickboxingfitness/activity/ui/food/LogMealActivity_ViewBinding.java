/*
 * Binds LogMealActivity's views and click handlers in one constructor: each clickable view gets a
 * listener class that forwards to one activity method, and that view is also kept in a field here.
 * Cancel and save have only a method binding, so they get a listener but no field on the activity.
 * Last, the recipe names array is loaded from resources into target.recipes.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class LogMealActivity_ViewBinding implements Unbinder {
  public View timeView;

  public View saveCustomView;

  public View doneView;

  public View cancelView;

  public View saveView;

  public LogMealActivity_ViewBinding(final LogMealActivity target, View source) {
    View view;
    // One lookup serves as both the mTimeLogMeal field and the click source for showTimePicker.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'mTimeLogMeal' and method 'showTimePicker'");
    target.mTimeLogMeal = Utils.castView(view, R.id.txt_time, "field 'mTimeLogMeal'", TextView.class);
    timeView = view;
    // These listeners extend ButterKnife's DebouncingOnClickListener, which ignores further
    // debounced clicks until it re-enables itself on the main thread, so a quick double tap calls
    // the activity method once.
    view.setOnClickListener(new TimeClickListener(target));
    target.mLogMealList = Utils.castView(Utils.findRequiredView(source, R.id.rc_log_meal, "field 'mLogMealList'"), R.id.rc_log_meal, "field 'mLogMealList'", RecyclerView.class);
    target.mLogCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_log_calories, "field 'mLogCalories'"), R.id.txt_log_calories, "field 'mLogCalories'", TextView.class);
    target.mNutritionLog = Utils.castView(Utils.findRequiredView(source, R.id.txt_nutrition_log, "field 'mNutritionLog'"), R.id.txt_nutrition_log, "field 'mNutritionLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_custom, "field 'mSaveCustomBtn' and method 'alertSaveCustom'");
    target.mSaveCustomBtn = Utils.castView(view, R.id.btn_save_custom, "field 'mSaveCustomBtn'", Button.class);
    saveCustomView = view;
    view.setOnClickListener(new SaveCustomClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneBtn' and method 'onSave'");
    target.mDoneBtn = Utils.castView(view, R.id.btn_done, "field 'mDoneBtn'", Button.class);
    doneView = view;
    view.setOnClickListener(new DoneClickListener(target));
    target.mBottomLn = Utils.findRequiredView(source, R.id.ln_bottom, "field 'mBottomLn'");
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'cancelEditMeal'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'saveEditMeal'");
    saveView = view;
    view.setOnClickListener(new SaveEditClickListener(target));
    Resources res = source.getContext().getResources();
    target.recipes = res.getStringArray(R.array.arr_recipe);
    res.getStringArray(R.array.arr_save_change);
  }

  @Override
  public void unbind() {
  }
}
