/*
 * Parses JSON assets with org.json into model objects; each loader builds a fresh list and stops
 * at the first malformed entry, keeping what it already added. Plan files go through readPlanFile,
 * so loadPlans(name), loadDays and getPlanDays see a saved copy before the bundled one, and
 * savePlan, saveDays and toJson write days back in the same shape. The Context constructor reads
 * the exercise catalog once, and every exercise getter returns that same list. The other two
 * constructors leave context null, so on those instances only the day list and its step accessors
 * work.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.content.Context;

import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.CountedStringList;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.FoodItem;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the bundled data in assets (plan list, plan days, exercise catalog, guides, diet foods,
 * shopping lists, tips) and saves edited plans to the app's files, where they take precedence over
 * the bundled plan of the same name.
 *
 * The same class holds the days of one plan while a screen edits it: plans/days/items are the
 * days (WorkoutPlan), dayIndex the current one, allExercises the catalog.
 */
public class PlanRepository {
    /**
     * Application context, kept so the repository does not hold on to a screen.
     */
    public Context context;
    public AppSettings settings;
    public ArrayList<ExerciseObject> exercises;

    public PlanRepository repository;
    /**
     * items and plans are the same list object as days, so filling any one of them fills all
     * three; reassigning days later does not move the other two.
     */
    public ArrayList days = new ArrayList();
    public ArrayList items = days;
    public ArrayList plans = days;
    public ArrayList allExercises;
    public ArrayList originalSteps;
    /**
     * Index into plans used by currentDay; it must lie within the list before any current-day
     * accessor is called.
     */
    public int dayIndex;

    public PlanRepository() {
    }

    // An empty day list to fill; the argument is not used.
    public PlanRepository(int kind) {
    }

    public PlanRepository(Context context) {
        this.context = context.getApplicationContext();
        this.settings = AppSettings.getInstance(this.context);
        this.exercises = readExercises();
    }

    public boolean hasAsset(String path) {
        // For "plan/x.json" slash is 4, so the folder "plan" is listed and "x.json" looked up; a
        // path without a slash lists the asset root and looks up the whole path.
        int slash = path.lastIndexOf('/');
        try {
            String[] names = context.getAssets().list(slash < 0 ? "" : path.substring(0, slash));
            return names != null && Arrays.asList(names).contains(path.substring(slash + 1));
        } catch (IOException e) {
            return false;
        }
    }

    public String readAsset(String path) {
        try {
            // Read failures are printed and turned into empty text, which org.json rejects, so the
            // loaders end in their catch with an empty list.
            return readStream(context.getAssets().open(path));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String readAssetFile(String path) {
        return readAsset(path);
    }

    // The tip files this project bundles are plain JSON, so the text goes on as it was read.
    public String decode(String text) {
        return text;
    }

    public String readPlanJson(String path) {
        return readAsset(path);
    }

    private static String readStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, then decodes once as UTF-8 so a
            // multibyte character split across two chunks stays intact.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The stream is closed here even when reading throws, so callers pass freshly opened
            // streams and never close them.
            in.close();
        }
    }

    // A saved plan in the app's files wins over the bundled plan/<name>.
    private String readPlanFile(String name) {
        File file = new File(context.getFilesDir(), name);
        if (file.exists()) {
            // If the saved file exists but cannot be read, the error is printed and the bundled
            // copy is used instead.
            try {
                return readStream(new FileInputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (hasAsset("plan/" + name)) {
            return readAsset("plan/" + name);
        }
        // With neither a saved file nor an asset, "[]" parses to zero days rather than failing.
        return "[]";
    }

    public ArrayList<CategoryObject> loadPlans() {
        ArrayList<CategoryObject> list = new ArrayList<>();
        try {
            // Every field is required: a missing key throws JSONException and ends the loop, so
            // later plans in plans.json are dropped.
            JSONArray array = new JSONArray(readAsset("plan/plans.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CategoryObject plan = new CategoryObject();
                plan.id = object.getInt("id");
                plan.type = object.getInt("type");
                plan.name = object.getString("name");
                plan.level = object.getInt("level");
                plan.focus = object.getString("focus");
                plan.body = object.getString("body");
                plan.total = object.getInt("total");
                plan.image = object.getString("image");
                plan.plan = object.getString("plan");
                plan.lock = object.getInt("lock");
                // The remaining fields copy the parsed ones under the names other screens read;
                // they are set once and not kept in sync if a field is changed later.
                plan.title = plan.name;
                plan.planFile = plan.plan;
                plan.fileName = plan.plan;
                plan.daysSource = plan.plan;
                plan.daysData = plan.plan;
                plan.planType = plan.type;
                plan.accessType = plan.lock;
                plan.totalDays = plan.total;
                plan.demoAsset = plan.image;
                list.add(plan);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public HashMap<Integer, CategoryObject> getPlanMap() {
        HashMap<Integer, CategoryObject> map = new HashMap<>();
        for (CategoryObject plan : loadPlans()) {
            // Plans sharing an id collapse to the last one in the file.
            map.put(plan.id, plan);
        }
        return map;
    }

    /**
     * The days of a plan file: [{"name", "focus", "exercises": [{"actionId", "time"}]}]. A day
     * without exercises is a rest day.
     */
    public ArrayList<WorkoutPlan> loadPlans(String name) {
        ArrayList<WorkoutPlan> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readPlanFile(name));
            for (int i = 0; i < array.length(); i++) {
                JSONObject dayObject = array.getJSONObject(i);
                WorkoutPlan day = new WorkoutPlan();
                day.title = dayObject.getString("name");
                // focus is optional through optString, while a day missing name or exercises stops
                // parsing there.
                day.subtitle = dayObject.optString("focus");
                JSONArray actions = dayObject.getJSONArray("exercises");
                for (int j = 0; j < actions.length(); j++) {
                    JSONObject action = actions.getJSONObject(j);
                    // Each step holds actionId in reps and time in seconds; toJson reads them back
                    // from the same two fields.
                    day.addStep(new WorkoutStep(action.getInt("actionId"), action.getInt("time")));
                }
                list.add(day);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public ArrayList<WorkoutPlan> getPlanDays(String name) {
        return loadPlans(name);
    }

    public ArrayList<WorkoutDay> loadDays(String name) {
        ArrayList<WorkoutDay> list = new ArrayList<>();
        for (WorkoutPlan plan : loadPlans(name)) {
            WorkoutDay day = new WorkoutDay();
            day.name = plan.title;
            // order steps by 25 per day: the first three days get 0, 25 and 50.
            day.order = list.size() * 25;
            for (WorkoutStep step : plan.steps) {
                day.addExercise(new WorkoutDay.DayExercise(step.reps, step.seconds));
            }
            list.add(day);
        }
        return list;
    }

    public ArrayList<WorkoutDay> getDays(String name) {
        return loadDays(name);
    }

    public void savePlan(String name, String json) {
        try {
            // Writing replaces any earlier save of the same name, and from then on readPlanFile
            // returns it instead of the bundled plan.
            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name));
            try {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void savePlan(String name, ArrayList days) {
        savePlan(name, toJson(days));
    }

    public void saveDays(String name, ArrayList days) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < days.size(); i++) {
                // Every element must be a WorkoutDay, or the cast throws ClassCastException, which
                // is not caught here.
                WorkoutDay day = (WorkoutDay) days.get(i);
                JSONObject dayObject = new JSONObject();
                // Days are renamed by position, so the third day is saved as "Day 3" whatever its
                // name was; unlike toJson, no focus is written.
                dayObject.put("name", "Day " + (i + 1));
                JSONArray actions = new JSONArray();
                for (WorkoutDay.DayExercise exercise : day.exercises) {
                    JSONObject action = new JSONObject();
                    action.put("actionId", exercise.actionId);
                    action.put("time", exercise.time);
                    actions.put(action);
                }
                dayObject.put("exercises", actions);
                array.put(dayObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        savePlan(name, array.toString());
    }

    private static String toJson(ArrayList days) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < days.size(); i++) {
                // Elements must be WorkoutPlan; this is how the days list a screen fills becomes
                // plan JSON.
                WorkoutPlan day = (WorkoutPlan) days.get(i);
                JSONObject dayObject = new JSONObject();
                dayObject.put("name", "Day " + (i + 1));
                // JSONObject.put drops the key for a null subtitle, so that day reads back with
                // focus missing.
                dayObject.put("focus", day.subtitle);
                JSONArray actions = new JSONArray();
                for (WorkoutStep step : day.steps) {
                    JSONObject action = new JSONObject();
                    action.put("actionId", step.reps);
                    action.put("time", step.seconds);
                    actions.put(action);
                }
                dayObject.put("exercises", actions);
                array.put(dayObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    public String toJson() {
        // Serializes the in-memory day list, which items and plans share.
        return toJson(days);
    }

    public ArrayList exportPlan() {
        return items;
    }

    public ArrayList getDays() {
        return days;
    }

    private ArrayList<ExerciseObject> readExercises() {
        ArrayList<ExerciseObject> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readAsset("plan/exercises.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ExerciseObject exercise = new ExerciseObject();
                exercise.id = object.getInt("id");
                // index, position and sortOrder all repeat the id, and image is the id as text.
                exercise.index = exercise.id;
                exercise.position = exercise.id;
                exercise.name = object.getString("name");
                exercise.title = exercise.name;
                exercise.description = object.getString("description");
                exercise.category = object.getString("category");
                exercise.type = exercise.category;
                exercise.unit = object.getString("unit");
                exercise.voiceCode = exercise.unit;
                exercise.video = object.getString("video");
                exercise.videoId = exercise.video;
                exercise.image = String.valueOf(exercise.id);
                exercise.premium = object.getInt("premium");
                exercise.lockType = exercise.premium;
                exercise.sortGroup = object.getInt("group");
                exercise.sortOrder = exercise.id;
                list.add(exercise);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public ArrayList<ExerciseObject> getAllExercises() {
        return exercises;
    }

    public ArrayList<ExerciseObject> getExercises() {
        return exercises;
    }

    public ArrayList<ExerciseObject> getPlans() {
        return exercises;
    }

    public ArrayList<ExerciseObject> getCustomWorkouts() {
        return exercises;
    }

    private WorkoutPlan currentDay() {
        // Throws IndexOutOfBoundsException when dayIndex is outside plans, for example while the
        // list is still empty.
        return (WorkoutPlan) plans.get(dayIndex);
    }

    public int getStepCount() {
        return currentDay().steps.size();
    }

    public WorkoutStep getStep(int index) {
        return currentDay().steps.get(index);
    }

    public WorkoutStep getStep(int group, int child) {
        // group picks the day and child the step within it, independent of dayIndex.
        return ((WorkoutPlan) items.get(group)).steps.get(child);
    }

    public int getTotalSeconds() {
        int total = 0;
        for (WorkoutStep step : currentDay().steps) {
            // Sum of seconds for the current day: steps of 30, 45 and 30 give 105.
            total += step.seconds;
        }
        return total;
    }

    public List<FoodItem> getGuides() {
        ArrayList<FoodItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readAsset("food/guides.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FoodItem guide = new FoodItem();
                // Guides get their position as id, and a guide without a tips array stops the loop
                // there.
                guide.id = i;
                guide.title = object.getString("title");
                guide.image = object.getString("image");
                JSONArray tips = object.getJSONArray("tips");
                for (int j = 0; j < tips.length(); j++) {
                    guide.tips.add(tips.getString(j));
                }
                list.add(guide);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The old diet menu foods; id is the index in the list and the name of food_image/<id>.webp,
     * group 1 calcium, 2 protein, 3 vitamins, 4 other.
     */
    public List<FoodItem> getFoodItems() {
        ArrayList<FoodItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readAsset("food/foods.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FoodItem food = new FoodItem();
                food.id = i;
                food.name = object.getString("name");
                food.title = food.name;
                food.description = object.getString("description");
                food.image = String.valueOf(i);
                food.category = object.getInt("group");
                food.group = food.category;
                // group is stored three times, in category, group and score.
                food.score = food.group;
                food.sortOrder = i;
                list.add(food);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Shopping lists per week, the standard diet or the vegetarian one; count is the week index,
     * the vegetarian weeks counting on after the standard ones so that each diet keeps its ticks.
     */
    public ArrayList<CountedStringList> loadItems(boolean standard) {
        ArrayList<CountedStringList> list = new ArrayList<>();
        try {
            JSONObject lists = new JSONObject(readAsset("food/shopping_list.json"));
            JSONArray weeks = lists.getJSONArray(standard ? "standard" : "vegetarian");
            // If standard holds 4 weeks, vegetarian week 0 gets count 4, week 1 count 5, and so
            // on; loading vegetarian also needs the standard array, or nothing is returned.
            int first = standard ? 0 : lists.getJSONArray("standard").length();
            for (int i = 0; i < weeks.length(); i++) {
                JSONArray products = weeks.getJSONArray(i);
                CountedStringList week = new CountedStringList();
                week.count = first + i;
                week.items = new ArrayList<>();
                for (int j = 0; j < products.length(); j++) {
                    week.items.add(products.getString(j));
                }
                list.add(week);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
