/*
 * Routes clicks from many screens through one View.OnClickListener. Each router holds a target (a
 * screen, fragment, adapter, view holder or dialog listener), a kind number and, for some rows, an
 * extra. onClick switches on kind, casts target and extra to the types that kind expects, and
 * carries out the action. A kind paired with the wrong target type throws ClassCastException at
 * click time, and an unknown kind does nothing. The helpers planIntent and amount serve the
 * plan-row and add-food cases.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.DietActivity;
import com.talnotec.female.kickboxingfitness.activity.ExploreDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.MealDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.DietListAdapter;
import com.talnotec.female.kickboxingfitness.activity.RestTimeActivity;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.ActivityFinishTask;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDialogClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.AddFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.DialogShowListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodListFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.LogMealActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MealFavoriteFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MyFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.DoneActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.databinding.AddFoodBinding;
import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.model.AppInfo;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;

import java.util.ArrayList;

import app.adapter.CategoryHistoryAdapter;
import app.adapter.CategoryViewHolder;
import app.adapter.PreviewViewHolder;
import app.adapter.SelectExerciseAdapter;
import app.adapter.SelectExerciseViewHolder;
import app.adapter.WeekAdapter;
import app.adapter.WeekGoalAdapter;
import app.ui.click.DietAdapter;
import app.adapter.WeekViewHolder;
import app.adapter.WorkoutSectionAdapter;
import app.adapter.WorkoutSectionViewHolder;

import java.math.BigDecimal;

import java.util.List;
import app.dialogs.ValuePickerDialog;
import app.fitness.OptionsFragment;
import app.fitness.SyncSettingsFragment;
import app.ui.click.YouTubeFragment;
import app.workout.support.WorkoutNameDialogListener;

import viewmodel.UserMetrics;

/**
 * The app's click handlers in one class: kind picks what a click on the view does to target.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * The object the click acts on; its type depends on kind.
     */
    public final Object target;
    /**
     * Selects the case in onClick, and each value always expects the same target type.
     */
    public final int kind;
    // The row's holder, for the list rows that give their kind first.
    public final Object extra;

    /**
     * For clicks that need no extra, which stays null.
     */
    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.extra = null;
    }

    /**
     * kind comes first here, unlike the two-argument constructor. Depending on kind, extra holds a
     * row's holder, its position as an Integer, or an AppInfo.
     */
    public ClickRouter(int kind, Object target, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // A tap on the week goal's day strip beside its cells: the cells take their own taps
                // (kind 24).
                break;
            case 1: {
                // The week goal's Edit: the goal screen, whose Save (result OK) rebuilds the week.
                WeekGoalFragment weekGoal = (WeekGoalFragment) target;
                // Request code 999 marks the goal screen's result when it comes back to the
                // fragment.
                weekGoal.startActivityForResult(new Intent(weekGoal.requireContext(), SetGoalActivity.class), 999);
                break;
            }
            case 2:
            case 3: {
                // The week goal tab's history row, and its History link, open the workout history.
                WeekGoalFragment weekGoal = (WeekGoalFragment) target;
                weekGoal.startActivity(new Intent(weekGoal.requireContext(), HistoryActivity.class));
                break;
            }
            case 5: {
                // A recommended app's button opens its store page; without a store app, the web
                // page.
                AppInfo app = (AppInfo) extra;
                Context context = view.getContext();
                // The market: scheme is handled by an installed store app; when none handles it,
                // startActivity throws ActivityNotFoundException and the web page opens instead.
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getAppId()));
                // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK lets it
                // open in a task of its own.
                store.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(store);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getAppId())));
                }
                break;
            }
            case 6: {
                // A plan row of the home tab: a plan of days opens its week, a single workout its
                // one day (DAY_NUMBER 0), as ItemClickListener does for the week goal's rows.
                WorkoutSectionAdapter section = (WorkoutSectionAdapter) target;
                // The holder's position counts every row of the sectioned list;
                // getPositionInSection turns it into an index into items.
                int row = ((WorkoutSectionViewHolder) extra).getAdapterPosition();
                CategoryObject plan = (CategoryObject) section.items.get(section.fragment.adapter.getPositionInSection(row));
                Intent intent = planIntent(section.fragment.requireContext(), plan);
                if (intent != null) {
                    section.fragment.startActivity(intent);
                }
                break;
            }
            case 4: {
                // A plan row of the explore screen opens like a home tab's row (kind 6).
                if (target instanceof CategoryHistoryAdapter) {
                    CategoryHistoryAdapter section = (CategoryHistoryAdapter) target;
                    ExploreDetailActivity explore = (ExploreDetailActivity) section.items;
                    int row = explore.adapter.getPositionInSection(((CategoryViewHolder) extra).getAdapterPosition());
                    // data holds the plans, and row has already been mapped from the adapter
                    // position.
                    Intent intent = planIntent(explore, (CategoryObject) ((ArrayList) section.data).get(row));
                    if (intent != null) {
                        explore.startActivity(intent);
                    }
                }
                break;
            }
            case 70: {
                // A day of the 30-day diet: its meals (DAY_NUMBER counts from 1, as IS_DONE_DIET<n>).
                DietListAdapter adapter = (DietListAdapter) target;
                DietActivity diet = (DietActivity) adapter.data;
                // extra is the zero-based position, so the first day (0) opens with DAY_NUMBER 1.
                diet.startActivity(new Intent(diet, MealDetailActivity.class).putExtra("DAY_NUMBER", (Integer) extra + 1));
                break;
            }
            case 8: {
                // The food picker's "add a food" line.
                FoodListFragment fragment = (FoodListFragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), AddFoodActivity.class));
                break;
            }
            case 9: {
                // My foods' "add a food" line.
                MyFoodActivity activity = (MyFoodActivity) target;
                activity.startActivity(new Intent(activity, AddFoodActivity.class));
                break;
            }
            case 11: {
                // A tap on the splash logo ends the wait: the splash ad if one is held, else the
                // next screen.
                SplashActivity splash = (SplashActivity) target;
                // A splash that is already finishing has moved on, so a late tap does not show the
                // ad again.
                if (!splash.isFinishing()) {
                    splash.showSplashAd();
                }
                break;
            }
            case 15: {
                // Next on a setup page moves one page on; on the last page the collected body
                // values and reminder are saved, the first open is over, and the notification
                // permission (request 1111) is asked before the main screen opens.
                UserFirstSetupActivity setup = (UserFirstSetupActivity) target;
                int page = setup.getCurrentPage();
                // Example with five pages: on page 2 (zero-based), Next moves to page 3 and the
                // label shows "4/5", because the label counts from 1; its total is always 5.
                if (page < setup.pagerAdapter.getCount() - 1) {
                    setup.setCurrentPage(page + 1);
                    setup.binding.viewPager.setCurrentItem(page + 1);
                    setup.binding.txtStep.setText(setup.getString(R.string.page) + " " + (page + 2) + "/5");
                    break;
                }
                UserMetrics metrics = setup.viewModel;
                // unitSystem true means the values are metric; otherwise pounds become kilograms,
                // so 150 lbs is stored as about 68.04 kg.
                float weightKg = metrics.unitSystem ? metrics.currentWeight : metrics.currentWeight * 0.45359237f;
                // Imperial height is feet plus inches: 5 ft 6 in gives (60 + 6) × 2.54 = 167.64
                // cm.
                float heightCm = metrics.unitSystem ? metrics.height : (metrics.height * 12 + metrics.heightInches) * 2.54f;
                // The editor shared by AppSettings; commit writes at once, so the next screen
                // reads the saved measures and IS_FIRST_OPEN false.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) setup.settings.editor;
                editor.putFloat("CURRENT_WEIGHT", weightKg);
                editor.putFloat("CURRENT_HEIGHT", heightCm);
                editor.putBoolean("IS_FIRST_OPEN", false);
                editor.commit();
                // The first reminder: every day (all seven day bits) at the chosen time, switched on
                // and armed.
                ProgressStats reminder = new ProgressStats();
                // Locale.US keeps the digits ASCII for AlarmReceiver.nextTime to parse, and
                // single-digit values get a leading zero, as in "07:05".
                reminder.name = String.format(java.util.Locale.US, "%02d:%02d", metrics.reminderHour, metrics.reminderMinute);
                // 127 is binary 1111111, which sets bits 0 (Sunday) to 6 (Saturday).
                reminder.total = 127;
                reminder.count = 1;
                // The new row's id becomes value, which AlarmReceiver uses as request code and
                // notification id, so it is set before scheduling.
                reminder.value = DatabaseHelper.getInstance(setup).insertReminder(reminder);
                AlarmReceiver.scheduleAlarm(setup, reminder);
                // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, or once
                // it is granted, the next screen opens straight away.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(setup,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(setup, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1111);
                } else {
                    setup.openNextScreen();
                }
                break;
            }
            case 19: {
                // Save on the goal screen: the picked goal and first weekday, then back to the week.
                SetGoalActivity setGoal = (SetGoalActivity) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) setGoal.settings.editor;
                editor.putInt("GOAL_OF_WEEK", setGoal.goalOfWeek);
                editor.putInt("FIRST_DAY_OF_WEEK", setGoal.firstDayOfWeek);
                // commit rather than apply, so both values are written before RESULT_OK lets the
                // week goal rebuild from them.
                editor.commit();
                setGoal.setResult(Activity.RESULT_OK);
                setGoal.finish();
                break;
            }
            case 20:
                // Share on the done screen: its own onClick offers the app's link.
                ((DoneActivity) target).onClick(view);
                break;
            case 21: {
                // The add button of my workouts: a name and a number of days (1 to 60, 28 first).
                // The dialog's OK (WorkoutNameDialogListener) saves the new plan and opens it.
                MyWorkoutActivity workouts = (MyWorkoutActivity) target;
                // Inflated without a parent, because the dialog supplies the container.
                View form = LayoutInflater.from(workouts).inflate(R.layout.dialog_create_my_workout, null);
                NumberPicker days = form.findViewById(R.id.npk_reps_number);
                days.setMinValue(1);
                days.setMaxValue(60);
                days.setValue(28);
                // With wrapping, scrolling past 60 comes round to 1.
                days.setWrapSelectorWheel(true);
                EditText name = form.findViewById(R.id.edt_my_workout_name);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(workouts);
                builder.setView(form);
                // Neither button gets a listener here; WorkoutNameDialogListener receives the
                // dialog, the name field and the picker when the dialog is shown.
                builder.setPositiveButton(workouts.getString(R.string.ok), null);
                builder.setNegativeButton(workouts.getString(R.string.cancel), null);
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new WorkoutNameDialogListener(name, days, workouts, dialog));
                dialog.show();
                break;
            }
            case 22: {
                // Start (or the resume label) on the day preview: the player opens after the start
                // ad (ActivityFinishTask), at the saved step of a part-done day, read again here
                // because a quit player may have saved one since the preview opened.
                PreviewActivity preview = (PreviewActivity) target;
                // Brings currentProgress up to date before it is read below.
                preview.updateProgressViews();
                // Example: for a day of 12 steps, currentProgress 5 starts at step 5, while 0 (not
                // started) or 12 (all done) starts at step 0.
                boolean partDone = preview.currentProgress > 0 && preview.currentProgress < preview.workoutData.getStepCount();
                preview.intentExtras.putInt("START", partDone ? preview.currentProgress : 0);
                // The player opens from ActivityFinishTask after the ad, so START has to be in
                // intentExtras before this call.
                AdManager.getInstance().showAd(preview, new ActivityFinishTask(preview, 2));
                break;
            }
            case 23: {
                // Start on the week view: the next day of the plan.
                WeekActivity week = (WeekActivity) target;
                // completedDays is passed as the day to start, so with 3 days done the day at
                // index 3 opens.
                week.startDay(week.completedDays);
                break;
            }
            case 24: {
                // A day of the week goal's strip becomes the selected day.
                WeekGoalAdapter adapter = (WeekGoalAdapter) target;
                // The position comes from the parent RecyclerView; NO_POSITION means the cell is
                // not bound to an item just now, and the tap is ignored.
                int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    adapter.selectPosition(position);
                }
                break;
            }
            case 25: {
                // A step of the day preview: its detail, its removal, or (in edit mode) the step
                // editor, whose edited copy replaces the step (PreviewActivity.replaceAction).
                PreviewViewHolder row = (PreviewViewHolder) target;
                int position = row.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which a row reports while it is being removed or
                // rebound; such a tap is dropped.
                if (position == -1) {
                    break;
                }
                PreviewActivity preview = row.adapter.activity;
                PlanRepository day = preview.workoutData;
                WorkoutStep step = day.getStep(position);
                if (view.getId() == R.id.view_action) {
                    Intent intent = new Intent(preview, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // step.reps is used as the index into allExercises.
                    bundle.putParcelable("ExerciseObject", (ExerciseObject) ((ArrayList) day.allExercises).get(step.reps));
                    intent.putExtras(bundle);
                    preview.startActivity(intent);
                } else if (view.getId() == R.id.delete_action) {
                    ((WorkoutPlan) ((ArrayList) day.plans).get(day.dayIndex)).steps.remove(position);
                    row.adapter.notifyItemRemoved(position);
                    preview.updateProgressViews();
                } else if (row.adapter.editMode) {
                    // Kept so the edited copy goes back to this position.
                    preview.actionPosition = position;
                    ValuePickerDialog editor = new ValuePickerDialog();
                    Bundle args = new Bundle();
                    // The dialog edits a clone, so cancelling it leaves the step as it was.
                    args.putParcelable("ACTION", step.clone());
                    editor.setArguments(args);
                    editor.show(preview.getSupportFragmentManager(), "ACTION_EDITOR");
                }
                break;
            }
            case 26: {
                // A row of my workouts: delete (after a confirmation), edit in the plan editor, or
                // open as MyWorkoutAdapter does: a plan of days its week, one day its preview (or
                // the rest day when that day has no steps).
                CategoryViewHolder row = (CategoryViewHolder) target;
                int position = row.getAdapterPosition();
                if (position == -1) {
                    break;
                }
                MyWorkoutActivity workouts = (MyWorkoutActivity) row.adapter.extra;
                CategoryObject plan = (CategoryObject) row.adapter.items.get(position);
                if (view.getId() == R.id.delete_button) {
                    new AlertDialog.Builder(workouts)
                            .setMessage(R.string.txt_delete_confirm)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, new FoodDialogClickListener(workouts, plan.id, 6))
                            .show();
                    break;
                }
                Bundle bundle = new Bundle();
                Intent intent;
                if (view.getId() == R.id.view_01bd) {
                    // Set so the list reloads when the user comes back.
                    workouts.needsRefresh = true;
                    bundle.putInt("CUSTOM_ID", plan.id);
                    intent = new Intent(workouts, CustomMyWorkoutActivity.class);
                } else if (plan.total > 1) {
                    bundle.putParcelable("PLAN", plan);
                    intent = new Intent(workouts, WeekActivity.class);
                } else if (plan.total == 1) {
                    bundle.putParcelable("PLAN", plan);
                    workouts.needsRefresh = true;
                    // Only the first day's steps decide between the rest screen and the preview.
                    if (((WorkoutPlan) workouts.appRepository.getPlanDays(plan.plan).get(0)).steps.isEmpty()) {
                        bundle.putInt("DAY_NUMBER", 1);
                        intent = new Intent(workouts, RestTimeActivity.class);
                    } else {
                        bundle.putInt("DAY_NUMBER", 0);
                        intent = new Intent(workouts, PreviewActivity.class);
                    }
                } else {
                    break;
                }
                intent.putExtras(bundle);
                workouts.startActivity(intent);
                break;
            }
            case 27: {
                // A row of the exercise picker: a locked exercise offers the premium screen (request
                // 1111) to others than members; else the detail button opens the exercise, and the
                // row ticks it in or out of the picked ids (ADD_ACTIONS), counted in the title.
                SelectExerciseViewHolder row = (SelectExerciseViewHolder) target;
                int position = row.getAdapterPosition();
                if (position == -1) {
                    break;
                }
                SelectExerciseAdapter list = row.adapter;
                SelectExerciseActivity picker = list.activity;
                ExerciseObject exercise = (ExerciseObject) list.exercises.get(position);
                // lockType 1 marks a premium exercise, and premium members pass this check.
                if (exercise.lockType == 1 && !list.preferences.isPremium()) {
                    Toast.makeText(picker, "Please join premium member!", Toast.LENGTH_SHORT).show();
                    picker.startActivityForResult(new Intent(picker, PremiumActivity.class), 1111);
                    break;
                }
                if (view.getId() == R.id.view_01ba) {
                    Intent intent = new Intent(picker, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", exercise);
                    intent.putExtras(bundle);
                    picker.startActivity(intent);
                    break;
                }
                // The new state is the opposite of the box, and the box, the checked array and
                // addActions change together so they stay in step.
                boolean picked = !row.checkBox.isChecked();
                row.checkBox.setChecked(picked);
                // checked is indexed by the exercise's own index, not by the row position.
                list.checked[exercise.index] = picked;
                if (picked) {
                    picker.addActions.add(exercise.id);
                } else {
                    // Integer.valueOf makes this remove(Object), which takes out the id itself
                    // rather than the element at index id.
                    picker.addActions.remove(Integer.valueOf(exercise.id));
                }
                // The title changes only when the screen has an appCompatDelegate.
                if (picker.appCompatDelegate != null) {
                    picker.appCompatDelegate.setTitle(picker.addActions.size() + " " + picker.getString(R.string.txt_exercise));
                }
                break;
            }
            case 28: {
                // A day of the week view: the next day opens as Start does; any other day is for
                // premium members, and others get the premium screen.
                WeekViewHolder holder = (WeekViewHolder) target;
                WeekAdapter adapter = holder.adapter;
                int cell = 0;
                // Finds which of the row's day cells was tapped by matching view ids, so the
                // tapped view's id must be one of dayTextIds.
                while (adapter.dayTextIds[cell] != view.getId()) {
                    cell++;
                }
                // Each row holds seven days: cell 3 of row 2 is day 17, counted from 0.
                int day = holder.getAdapterPosition() * 7 + cell;
                // The older week screen takes the taps when it is the adapter's listener.
                com.talnotec.female.kickboxingfitness.activity.WeekActivity oldWeek = (com.talnotec.female.kickboxingfitness.activity.WeekActivity) adapter.listener;
                WeekActivity week = adapter.activity;
                android.app.Activity screen = oldWeek != null ? oldWeek : week;
                // The day equal to completedDays is the next one due and is open to all; any other
                // day needs premium.
                if (oldWeek != null && (day == oldWeek.completedDays || oldWeek.appHelper.isPremium())) {
                    oldWeek.startDay(day);
                } else if (oldWeek == null && (day == week.completedDays || week.prefs.isPremium())) {
                    week.startDay(day);
                } else {
                    Toast.makeText(screen, "Please join Premium member", Toast.LENGTH_SHORT).show();
                    screen.startActivity(new Intent(screen, PremiumActivity.class));
                }
                break;
            }
            case 40: {
                // Save on the add-food form: the food the user made (no url), one serving holding the
                // given nutrients; editing one (OPTION 3) keeps its id. A name and calories are needed.
                AddFoodActivity activity = (AddFoodActivity) target;
                AddFoodBinding form = activity.binding;
                String name = form.edtName.getText().toString().trim();
                // An empty field gives null, so a form without calories is refused below.
                BigDecimal calories = amount(form.edtCalories);
                if (name.isEmpty() || calories == null) {
                    Toast.makeText(activity, R.string.error_add_food, Toast.LENGTH_SHORT).show();
                    break;
                }
                Serving serving = new Serving();
                serving.measurementDescription = activity.getString(R.string.one_serving);
                serving.numberOfUnits = BigDecimal.ONE;
                serving.calories = calories;
                serving.carbohydrate = amount(form.edtCarbohydrate);
                serving.protein = amount(form.edtProtein);
                serving.fat = amount(form.edtFat);
                serving.saturatedFat = amount(form.edtSaturatedFat);
                serving.transFat = amount(form.edtTransFat);
                serving.cholesterol = amount(form.edtCholesterol);
                serving.sodium = amount(form.edtSodium);
                serving.potassium = amount(form.edtPotassium);
                serving.fiber = amount(form.edtFiber);
                serving.sugar = amount(form.edtSugar);
                serving.vitaminA = amount(form.edtVitaminA);
                serving.vitaminC = amount(form.edtVitaminC);
                serving.calcium = amount(form.edtCalcium);
                serving.iron = amount(form.edtIron);
                Food food = new Food();
                // A new food takes the current time in milliseconds as its id; with OPTION 3, the
                // food the screen was opened with keeps its id, so insertFood gets that id again.
                food.setId(activity.getOption() == 3 ? activity.food.getId() : System.currentTimeMillis());
                food.setName(name);
                List<Serving> servings = new ArrayList<>();
                servings.add(serving);
                food.setServings(servings);
                // Only the id, the name and the one serving are set; brand, description and type
                // stay null.
                activity.viewModel.repository.insertFood(food);
                activity.finish();
                break;
            }
            case 41:
                // Cancel on the add-food form.
                ((AddFoodActivity) target).finish();
                break;
            case 42: {
                // A food of the meal being logged: its detail (OPTION 3, with the log button); the
                // answer (request 1111) is for the food at this position.
                DietAdapter adapter = (DietAdapter) target;
                int position = (Integer) extra;
                LogMealActivity activity = (LogMealActivity) adapter.owner;
                // Stored before the detail screen opens, for the result that comes back under
                // request 1111.
                activity.setEditPosition(position);
                Intent intent = new Intent(activity, FoodDetailActivity.class);
                Bundle bundle = new Bundle();
                // The food goes to the detail screen as Gson JSON in FOOD_ITEM, so that screen
                // works on a copy rather than the list's object.
                bundle.putString("FOOD_ITEM", new Gson().toJson(((List<Food>) adapter.items).get(position)));
                bundle.putInt("OPTION", 3);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1111);
                break;
            }
            case 43: {
                // OK on the save-as-favourite dialog: the meal's foods become a favourite under the
                // typed name, which may not be empty; the dialog stays open until then.
                DialogShowListener show = (DialogShowListener) target;
                LogMealActivity activity = show.activity;
                EditText input = show.input;
                String name = input.getText().toString().trim();
                // setError shows the message on the field, and breaking without dismiss keeps the
                // dialog open.
                if (name.isEmpty()) {
                    input.setError(activity.getString(R.string.error_favorite_name));
                    break;
                }
                MealFavorite favorite = new MealFavorite(name, "", 0, new ArrayList<>());
                // The favourite takes the meal's current food list from the view model.
                favorite.setFoodList(activity.viewModel.foodsLiveData.getValue());
                activity.viewModel.repository.insertMealFavorite(favorite);
                Toast.makeText(activity, R.string.favorite_saved, Toast.LENGTH_SHORT).show();
                show.dialog.dismiss();
                break;
            }
            case 80: {
                // A favourite meal's row in MealFavoriteFragment (extra: its position): edit it in
                // the meal screen (OPTION 3), as My foods does.
                MealFavoriteFragment fragment = (MealFavoriteFragment) target;
                Object favorite = fragment.mealAdapter.items.get((Integer) extra);
                Intent intent = new Intent(fragment.requireContext(), LogMealActivity.class);
                // The favourite goes to the meal screen as Gson JSON in EDIT_MEAL.
                intent.putExtra("OPTION", 3).putExtra("EDIT_MEAL", new Gson().toJson(favorite));
                fragment.startActivity(intent);
                break;
            }
            case 81: {
                // Its check icon: picks the favourite's foods, or takes them out of the pick again.
                MealFavoriteFragment fragment = (MealFavoriteFragment) target;
                MealFavoriteFragment.FavoriteMealAdapter adapter = fragment.mealAdapter;
                int position = (Integer) extra;
                MealFavorite favorite = (MealFavorite) adapter.items.get(position);
                // selected holds one flag per row, flipped on each tap.
                adapter.selected[position] = !adapter.selected[position];
                if (adapter.selected[position]) {
                    List<Food> list = fragment.viewModel.foodsLiveData.getValue();
                    // The favourite's foods are added to the current list, and setValue hands the
                    // list back so observers update.
                    list.addAll(favorite.foods);
                    fragment.viewModel.foodsLiveData.setValue(list);
                } else {
                    // Deselecting leaves the removal of these foods to the fragment.
                    fragment.removeMealFoods(favorite);
                }
                // Redraws only this row to show its new check state.
                adapter.notifyItemChanged(position);
                break;
            }
            case 60:
                // The YouTube page's button closes the page.
                ((YouTubeFragment) target).requireActivity().onBackPressed();
                break;
            case 61:
            case 62:
                // The sync sheet's close image and its Done text close the sheet.
                ((SyncSettingsFragment) target).dismiss();
                break;
            case 63:
            case 64: {
                // The chooser hands its choice (0 the first option, 1 the second) to whoever
                // listens for "OPTIONS", then closes.
                OptionsFragment options = (OptionsFragment) target;
                Bundle result = new Bundle();
                // kind 64 is the first option's view, giving 0, and kind 63 the second's, giving
                // 1.
                result.putInt("OPTION", kind == 64 ? 0 : 1);
                // Sent through the parent FragmentManager, where the listener registered for
                // "OPTIONS" receives it.
                options.getParentFragmentManager().setFragmentResult("OPTIONS", result);
                options.dismiss();
                break;
            }
            default:
                break;
        }
    }

    /** A plan of days opens its week, a single workout its one day (DAY_NUMBER 0); else null. */
    private static Intent planIntent(android.content.Context context, CategoryObject plan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", plan);
        Intent intent;
        // type 1 is a plan of days and type 2 a single workout; any other type gives null, and the
        // row does nothing.
        if (plan.type == 1) {
            intent = new Intent(context, WeekActivity.class);
        } else if (plan.type == 2) {
            intent = new Intent(context, PreviewActivity.class);
            bundle.putInt("DAY_NUMBER", 0);
        } else {
            return null;
        }
        return intent.putExtras(bundle);
    }

    /** A number typed in a form field, or null for an empty field. */
    private static BigDecimal amount(EditText field) {
        String text = field.getText().toString().trim();
        // Text that is not a plain decimal number, such as "1,5" or "abc", makes the BigDecimal
        // constructor throw NumberFormatException.
        return text.isEmpty() ? null : new BigDecimal(text);
    }
}
