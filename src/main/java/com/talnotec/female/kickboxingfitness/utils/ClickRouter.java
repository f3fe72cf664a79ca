package com.talnotec.female.kickboxingfitness.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.ActivityFinishTask;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.AddFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.DialogShowListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodListFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.LogMealActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MyFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.DoneActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.databinding.AddFoodBinding;
import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;

import app.adapter.WeekAdapter;
import app.adapter.WeekGoalAdapter;
import app.ui.click.DietAdapter;
import app.adapter.WeekViewHolder;
import app.adapter.WorkoutSectionAdapter;
import app.adapter.WorkoutSectionViewHolder;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.List;

import viewmodel.UserMetrics;

/**
 * The app's click handlers in one class: kind picks what a click on the view does to target.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;
    // The row's holder, for the list rows that give their kind first.
    public final Object extra;

    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.extra = null;
    }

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
            case 6: {
                // A plan row of the home tab: a plan of days opens its week, a single workout its
                // one day (DAY_NUMBER 0), as ItemClickListener does for the week goal's rows.
                WorkoutSectionAdapter section = (WorkoutSectionAdapter) target;
                int row = ((WorkoutSectionViewHolder) extra).getAdapterPosition();
                CategoryObject plan = (CategoryObject) section.items.get(section.fragment.adapter.getPositionInSection(row));
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                Intent intent;
                if (plan.type == 1) {
                    intent = new Intent(section.fragment.requireContext(), WeekActivity.class);
                } else if (plan.type == 2) {
                    intent = new Intent(section.fragment.requireContext(), PreviewActivity.class);
                    bundle.putInt("DAY_NUMBER", 0);
                } else {
                    break;
                }
                intent.putExtras(bundle);
                section.fragment.startActivity(intent);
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
                if (page < setup.pagerAdapter.getCount() - 1) {
                    setup.setCurrentPage(page + 1);
                    setup.binding.viewPager.setCurrentItem(page + 1);
                    setup.binding.txtStep.setText(setup.getString(R.string.page) + " " + (page + 2) + "/5");
                    break;
                }
                UserMetrics metrics = setup.viewModel;
                float weightKg = metrics.unitSystem ? metrics.currentWeight : metrics.currentWeight * 0.45359237f;
                float heightCm = metrics.unitSystem ? metrics.height : (metrics.height * 12 + metrics.weightUnit) * 2.54f;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) setup.settings.editor;
                editor.putFloat("CURRENT_WEIGHT", weightKg);
                editor.putFloat("CURRENT_HEIGHT", heightCm);
                editor.putBoolean("IS_FIRST_OPEN", false);
                editor.commit();
                // The first reminder: every day (all seven day bits) at the chosen time, switched on
                // and armed.
                ProgressStats reminder = new ProgressStats();
                reminder.name = String.format(java.util.Locale.US, "%02d:%02d", metrics.reminderHour, metrics.reminderMinute);
                reminder.total = 127;
                reminder.count = 1;
                reminder.value = DatabaseHelper.getInstance(setup).insertReminder(reminder);
                AlarmReceiver.scheduleAlarm(setup, reminder);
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
                editor.commit();
                setGoal.setResult(Activity.RESULT_OK);
                setGoal.finish();
                break;
            }
            case 20:
                // Share on the done screen: its own onClick offers the app's link.
                ((DoneActivity) target).onClick(view);
                break;
            case 22: {
                // Start (or the resume label) on the day preview: the player opens after the start
                // ad (ActivityFinishTask), at the saved step of a part-done day, read again here
                // because a quit player may have saved one since the preview opened.
                PreviewActivity preview = (PreviewActivity) target;
                preview.updateProgressViews();
                boolean partDone = preview.currentProgress > 0 && preview.currentProgress < preview.workoutData.getStepCount();
                preview.intentExtras.putInt("START", partDone ? preview.currentProgress : 0);
                AdManager.getInstance().showAd(preview, new ActivityFinishTask(preview, 2));
                break;
            }
            case 23: {
                // Start on the week view: the next day of the plan.
                WeekActivity week = (WeekActivity) target;
                week.startDay(week.completedDays);
                break;
            }
            case 24: {
                // A day of the week goal's strip becomes the selected day.
                WeekGoalAdapter adapter = (WeekGoalAdapter) target;
                int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    adapter.selectPosition(position);
                }
                break;
            }
            case 28: {
                // A day of the week view: the next day opens as Start does; any other day is for
                // premium members, and others get the premium screen.
                WeekViewHolder holder = (WeekViewHolder) target;
                WeekAdapter adapter = holder.adapter;
                int cell = 0;
                while (adapter.dayTextIds[cell] != view.getId()) {
                    cell++;
                }
                int day = holder.getAdapterPosition() * 7 + cell;
                WeekActivity week = adapter.activity;
                if (day == week.completedDays || week.prefs.isPremium()) {
                    week.startDay(day);
                } else {
                    Toast.makeText(week, "Please join Premium member", Toast.LENGTH_SHORT).show();
                    week.startActivity(new Intent(week, PremiumActivity.class));
                }
                break;
            }
            case 40: {
                // Save on the add-food form: the food the user made (no url), one serving holding the
                // given nutrients; editing one (OPTION 3) keeps its id. A name and calories are needed.
                AddFoodActivity activity = (AddFoodActivity) target;
                AddFoodBinding form = activity.binding;
                String name = form.edtName.getText().toString().trim();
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
                food.setId(activity.getOption() == 3 ? activity.food.getId() : System.currentTimeMillis());
                food.setName(name);
                List<Serving> servings = new ArrayList<>();
                servings.add(serving);
                food.setServings(servings);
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
                activity.setEditPosition(position);
                Intent intent = new Intent(activity, FoodDetailActivity.class);
                Bundle bundle = new Bundle();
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
                if (name.isEmpty()) {
                    input.setError(activity.getString(R.string.error_favorite_name));
                    break;
                }
                MealFavorite favorite = new MealFavorite(name, "", 0, new ArrayList<>());
                favorite.setFoodList(activity.viewModel.foodsLiveData.getValue());
                activity.viewModel.repository.insertMealFavorite(favorite);
                Toast.makeText(activity, R.string.favorite_saved, Toast.LENGTH_SHORT).show();
                show.dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    /** A number typed in a form field, or null for an empty field. */
    private static BigDecimal amount(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? null : new BigDecimal(text);
    }
}
