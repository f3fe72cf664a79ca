/*
 * Runs one workout day as alternating rest and exercise screens. It swaps a RestFragment and a
 * ReadyFragment in one container and serves as their listener for ticks, progress, speech and
 * navigation. currentIndex walks plan.actions, and isExercising tells which fragment holds the
 * live timer. A pause stores segmentStart, and the matching resume adds the gap into elapsedTime.
 * Each finished exercise appends an Exercise to the shared HistoryWorkoutObject, which is stored
 * when the workout is done or quit, and interstitial ads defer navigation through pendingAction
 * until onResume.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import b.q.y;


import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.DialogDemoWorkout;
import com.talnotec.female.kickboxingfitness.customui.DialogSelectSpeed;
import com.talnotec.female.kickboxingfitness.customui.PauseDialog;
import com.talnotec.female.kickboxingfitness.fragment.ReadyFragment;
import com.talnotec.female.kickboxingfitness.fragment.RestFragment;
import com.talnotec.female.kickboxingfitness.model.Exercise;
import com.talnotec.female.kickboxingfitness.model.HistoryWorkoutObject;

import app.fitness.core.common.graphics.WorkoutProgressDrawable;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutRecord;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import app.fitness.core.common.utils.SpeechTextProvider;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import viewmodel.WorkoutViewModel;
import androidx.lifecycle.ViewModelProvider;

public class WorkoutActivity extends AppCompatActivity
        implements
        RestFragment.RestListener,
        ReadyFragment.ReadyListener,
        PauseDialog.PauseListener,
        View.OnClickListener,
        DialogDemoWorkout.DemoListener,
        DialogSelectSpeed.SpeedListener {

    /**
     * Spacing used by skipExercise, where an ad is offered only when currentIndex % adInterval ==
     * 1. onCreate lowers it from 10 to 5 once the app has been opened more than 10 times.
     */
    public int adInterval = 10;
    public long exerciseEndTime;
    public long exerciseStartTime;
    /**
     * Total paused milliseconds inside the current exercise, summed from segmentStart gaps.
     * startExercise and saveExerciseRecord reset it to 0.
     */
    public long elapsedTime;
    public Dialog quitDialog;
    public int totalExercises;
    public int workoutTime;
    /**
     * Navigation held back behind an interstitial: 0 none, 1 previous, 2 next, 3 finish. onResume
     * carries it out and clears it to 0.
     */
    public int pendingAction;
    public CategoryObject planSummary;
    public WorkoutDay plan;
    public AppSettings settings;
    public DatabaseHelper database;
    /**
     * One fill fraction per action for WorkoutProgressDrawable: 0 not reached, 1 done, and values
     * between them come from updateProgress.
     */
    public List<Float> progressValues;
    public Bundle extras;
    public View progressView;
    public InterstitialAd interstitialAd;
    public MediaPlayer musicPlayer;
    public MediaPlayer voicePlayer;
    public ImageView workoutImage;
    public TextToSpeech tts;
    /**
     * Indexed by WorkoutDay.Action.exerciseId, so every exerciseId must be a valid position in
     * this list.
     */
    public List<ExerciseObject> exercises;
    /**
     * Shared session record. saveExerciseRecord appends to it, and nextExercise or the quit button
     * writes it to the database.
     */
    public HistoryWorkoutObject history;
    public List<String> speechTexts;
    public String language;
    /**
     * Set only by a successful TextToSpeech init callback. Every tts.speak call is gated on it.
     */
    public boolean ttsReady = false;
    public long tickTime;
    /**
     * Wall-clock time a pause began. The next resume adds now minus this value into elapsedTime.
     */
    public long segmentStart;
    public int currentIndex = 0;
    /**
     * True while a ReadyFragment exercise runs and false during rest. It decides which fragment's
     * timer gets paused or resumed.
     */
    public boolean isExercising = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        database = DatabaseHelper.getInstance(this, "workout.db");
        settings = new AppSettings(this);
        if (settings.getOpenCount() > 10)
            adInterval = 5;
        // plan and planSummary come only from these extras, and totalExercises is read from plan
        // right after. The launching intent must therefore carry PLAN_OBJECT and PLAN.
        this.extras = getIntent().getExtras();
        if (extras != null) {
            plan = extras.getParcelable("PLAN_OBJECT");
            planSummary = extras.getParcelable("PLAN");
            FitnessApplication app = FitnessApplication.getInstance(this);
            exercises = app.repository.getExercises();

        }
        totalExercises = plan.actions.size();
        workoutTime = 0;
        this.progressView = this.findViewById(R.id.workout_progress);
        this.workoutImage = findViewById(R.id.img_workout);
        Glide.with(this.getApplicationContext()).load(Integer.valueOf(R.drawable.img_rest)).into(workoutImage);
        this.findViewById(R.id.img_back_activity).setOnClickListener(this);
        progressValues = new ArrayList<>();
        // Every slot starts at 0, so the drawable opens empty with index 0 as the current slot.
        for (int i = 0; i < totalExercises; i++) {
            progressValues.add(0.f);
        }

        progressValues.set(currentIndex, 0.f);
        progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
        language = settings.getLanguage();
        try {
            // Initialisation is asynchronous, so ttsReady stays false until the callback reports
            // SUCCESS, and the voice paths fall back or stay silent meanwhile. An empty language
            // keeps the engine's default locale.
            tts = new TextToSpeech(this, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    if (!language.isEmpty())
                        tts.setLanguage(new Locale(language));
                    ttsReady = true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        SpeechTextProvider speechProvider = new SpeechTextProvider(WorkoutActivity.this);
        // onRestTick formats index 0 with the seconds left and index 1 with the next exercise's
        // name.
        speechTexts = speechProvider.getSpeechTexts();
        isExercising = false;
        String progress = String.format(this.getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The workout opens with rest before the first action. This first rest gets the literal
        // 123 in the argument that nextExercise and goToPreviousExercise fill from
        // settings.getRestTime().
        transaction.replace(R.id.content_workout, RestFragment.newInstance(exerciseOf(plan.actions.get(currentIndex)), plan.actions.get(currentIndex), 123, progress), "Rest");
        transaction.commitAllowingStateLoss();
        playBackgroundMusic();

        history = new HistoryWorkoutObject();
        history.day = settings.getCurrentDay();
        history.type = planSummary.type;
        history.start = Calendar.getInstance().getTimeInMillis();
        // history.plan comes from the stored CURRENT_ID, defaulting to 0, not from the plan
        // extras.
        history.plan = settings.preferences.getInt("CURRENT_ID", 0);
        history.namePlan = planSummary.name;
        // Stores the start time in milliseconds, as a string, under a key built from the plan id,
        // for example LAST_WORKOUT_7 for plan id 7.
        settings.editor.putString("LAST_WORKOUT_" + planSummary.id, "" + Calendar.getInstance().getTimeInMillis());
        settings.editor.commit();

        quitDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null);
        dialogView.findViewById(R.id.btn_quit).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_no_quit).setOnClickListener(this);
        quitDialog.setContentView(dialogView);
        // Staying (No, or the dialog cancelled) goes on with the timer that onBackPressed stopped.
        quitDialog.setOnDismissListener(dialog -> {
            // Nothing resumes once the activity is finishing, a quit is waiting on an ad
            // (pendingAction 3), or currentIndex has passed the last action.
            if (isFinishing() || pendingAction == 3 || currentIndex >= totalExercises)
                return;
            if (isExercising) {
                ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (fragment != null)
                    fragment.resumeTimer();
            } else {
                RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                if (fragment != null)
                    fragment.resumeCountDown();
            }
        });

        // The exercise's dialogs (pause, speed, sound, demo) hold the workout paused while open.
        new ViewModelProvider(this).get(WorkoutViewModel.class).paused.observe(this, paused -> {
            if (paused) {
                // Opens the gap that resumeWorkout adds into elapsedTime when paused turns false
                // again.
                segmentStart = Calendar.getInstance().getTimeInMillis();
                ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (fragment != null)
                    fragment.pauseTimer();
            } else
                resumeWorkout();
        });

        loadInterstitialAd();
    }

    /**
     * Creates the interstitial and sets its unit id on every call, but builds a request only when
     * both the general ads switch and the interstitial switch are on. The listener's callback
     * submits a fresh AdRequest built the same way. previousExercise, skipExercise and the quit
     * button consult interstitialAd before using it.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getString(R.string.ad_interstitial_unit_id));
        boolean adsEnabled = settings.isAdsEnabled();
        if (adsEnabled && settings.isInterstitialEnabled()) {
            AdRequest adRequest = new AdRequest.a().a();
            interstitialAd.a.a(adRequest.a);
            interstitialAd.a(new AdListener() {
                @Override
                public void a() {
                    AdRequest nextRequest = new AdRequest.a().a();
                    interstitialAd.a.a(nextRequest.a);
                }
            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause start that onResume adds into elapsedTime, unless a dialog already holds
        // the workout paused: its dismiss adds the whole gap. Music is released here and recreated
        // by playBackgroundMusic in onResume.
        if (!Boolean.TRUE.equals(new ViewModelProvider(this).get(WorkoutViewModel.class).paused.getValue()))
            segmentStart = Calendar.getInstance().getTimeInMillis();
        if (musicPlayer != null)
            musicPlayer.release();

        // Once currentIndex has passed the last action there is no timer left to stop.
        if (currentIndex < totalExercises) {
            if (isExercising) {
                try {
                    ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (fragment != null)
                        fragment.pauseTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (fragment != null && fragment.countDownTimer != null)
                        fragment.countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playBackgroundMusic();

        // The deferred ad navigation runs before the timer resume below, so that code acts on the
        // updated currentIndex. pendingAction 3 finishes the activity.
        if (pendingAction == 1) {
            pendingAction = 0;
            goToPreviousExercise();
        } else if (pendingAction == 2) {
            pendingAction = 0;
            nextExercise();
        } else if (pendingAction == 3) {
            pendingAction = 0;
            finish();
        }
        // isExercising decides which fragment holds the running timer. The Rest countdown was
        // cancelled on pause, and resumeCountDown restarts it. An exercise held paused by an open
        // dialog stays paused until the dialog goes.
        if (currentIndex < totalExercises) {
            if (isExercising && Boolean.TRUE.equals(new ViewModelProvider(this).get(WorkoutViewModel.class).paused.getValue())) {
                return;
            } else if (isExercising) {
                tickTime = Calendar.getInstance().getTimeInMillis();
                // Adds the time spent away: paused at 12,000 and resumed at 15,500 adds 3,500 ms
                // to elapsedTime.
                elapsedTime = tickTime - segmentStart + elapsedTime;
                try {
                    ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (fragment != null)
                        fragment.resumeTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (fragment != null)
                        fragment.resumeCountDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies every field of the base context's configuration over the incoming override but
        // keeps the override's own uiMode. The result differs from the base configuration only in
        // uiMode.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // A stored tag longer than two characters is cut to its first two, so pt_BR gives pt. An
        // empty value, or one of two characters or fewer, takes the device's default language
        // instead.
        if (!lang.isEmpty() && lang.length() > 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(y.b(newBase, lang));
    }

    @Override
    public void startExercise() {
        // Begins an exercise segment: elapsedTime restarts at 0 and exerciseStartTime is stamped,
        // and saveExerciseRecord later reads both.
        isExercising = true;
        elapsedTime = 0;
        exerciseStartTime = Calendar.getInstance().getTimeInMillis();
        ExerciseObject exercise = exercises.get(plan.actions.get(currentIndex).exerciseId);
        // workoutTime starts at the action's time, and onExerciseTick then overwrites it with each
        // count.
        workoutTime = plan.actions.get(currentIndex).time;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WorkoutDay.Action action = plan.actions.get(currentIndex);
        ReadyFragment readyFragment = new ReadyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", exercise);
        bundle.putParcelable("action_object", action);
        bundle.putInt("workout_time", workoutTime);
        bundle.putInt("progress", currentIndex);
        bundle.putInt("total", totalExercises);
        readyFragment.setArguments(bundle);
        transaction.replace(R.id.content_workout, readyFragment, "Ready");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showDemoDialog() {
        // Opens a pause gap and stops the exercise timer. onDemoDismissed closes the gap and
        // resumes the timer.
        segmentStart = Calendar.getInstance().getTimeInMillis();
        try {
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null)
                fragment.pauseTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExerciseObject exercise = currentExercise();
        DialogDemoWorkout dialog = new DialogDemoWorkout();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXERCISE_OBJECT", exercise);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "DEMO");
    }

    @Override
    public void onExerciseTick(int count) {
        isExercising = true;
        workoutTime = count;
        // Announces only counts 10, 20, 30, 40, 50 and 60, the values that are positive, under 70
        // and divisible by 10.
        if (settings.isVoiceEnabled())
            if (count > 0 && count < 70 && count % 10 == 0) {
                // recorded voice files exist only for these languages
                String[] voiceLanguages = {"en", "de", "es", "fr", "it", "ja", "pt", "ru"};
                String currentLanguage = settings.getLanguage().toLowerCase();
                boolean hasVoice = false;
                for (String voiceLanguage : voiceLanguages) {
                    // contains also matches region forms, so a stored en_US or pt-BR counts as en
                    // or pt.
                    if (currentLanguage.contains(voiceLanguage)) {
                        hasVoice = true;
                        break;
                    }
                }
                if (hasVoice) {
                    // Frees the earlier clip before creating a new one, so only one voice player
                    // is alive at a time.
                    if (voicePlayer != null)
                        voicePlayer.release();
                    // getIdentifier returns 0 when no "n_<count>" clip exists, so those counts fall
                    // back to TTS if it is ready.
                    int playerResId = getResources().getIdentifier("n_" + count, "raw", getPackageName());
                    if (playerResId > 0) {
                        voicePlayer = MediaPlayer.create(this, playerResId);
                        voicePlayer.setLooping(false);
                        voicePlayer.start();
                    } else if (ttsReady) {
                        tts.speak("" + count, TextToSpeech.QUEUE_ADD, null);
                    }
                }
            }
    }

    @Override
    public void onDemoDismissed() {
        try {
            // Closes the gap opened by showDemoDialog, adding it into elapsedTime, before the
            // timer restarts.
            tickTime = Calendar.getInstance().getTimeInMillis();
            elapsedTime = tickTime - segmentStart + elapsedTime;
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null)
                fragment.resumeTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPauseDialog() {
        // Does nothing once every action is done, so the dialog never reads past the end of
        // plan.actions.
        if (currentIndex < totalExercises) {
            segmentStart = Calendar.getInstance().getTimeInMillis();
            try {
                ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (fragment != null)
                    fragment.pauseTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Formatted with currentIndex + 1 and totalExercises, so the third of eight actions
            // gives 3 and 8.
            String progress = String.format(this.getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);
            ExerciseObject exercise = currentExercise();
            WorkoutDay.Action action = currentAction();
            PauseDialog dialog = new PauseDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXERCISE", exercise);
            bundle.putParcelable("action_object", action);
            bundle.putString("progress", progress);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "PAUSE");
        }
    }

    @Override
    public void onSpeedDialogDismissed() {
        try {
            // Closes the gap opened by showSpeedDialog, with the same elapsedTime arithmetic as
            // onDemoDismissed.
            tickTime = Calendar.getInstance().getTimeInMillis();
            elapsedTime = tickTime - segmentStart + elapsedTime;
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null)
                fragment.resumeTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeWorkout() {
        playBackgroundMusic();
        // Only an exercise has a pause gap to close. During rest, only the music restarts here.
        if (isExercising) {
            tickTime = Calendar.getInstance().getTimeInMillis();
            elapsedTime = tickTime - segmentStart + elapsedTime;
            // Zeroing both fields marks that no pause is open.
            tickTime = 0;
            segmentStart = 0;
            try {
                ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (fragment != null)
                    fragment.resumeTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showSpeedDialog() {
        segmentStart = Calendar.getInstance().getTimeInMillis();
        try {
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null)
                fragment.pauseTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExerciseObject exercise = currentExercise();
        DialogSelectSpeed dialog = new DialogSelectSpeed();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXERCISE_OBJECT", exercise);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "SPEED_DIALOG");
    }

    @Override
    public void onSoundSettingChanged() {
        // Turning voice off stops any clip that is playing. Turning it on starts nothing until the
        // next qualifying tick.
        if (!settings.isVoiceEnabled()) {
            if (voicePlayer != null)
                voicePlayer.release();
        }
    }

    @Override
    public void previousExercise() {
        // With Lollipop or later, ads enabled, and interstitialAd passing its check, the move back
        // waits as pendingAction 1 until onResume. Otherwise it happens at once. There is no
        // adInterval spacing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdsEnabled() && interstitialAd != null && interstitialAd.a()) {
            pendingAction = 1;
            interstitialAd.a.c();
        } else
            goToPreviousExercise();
    }

    @Override
    public void skipExercise() {
        // The ad is offered only when currentIndex % adInterval == 1. With adInterval 10 that
        // means skips from indexes 1, 11 and 21; with 5, from 1, 6 and 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdsEnabled() && interstitialAd != null && interstitialAd.a() && currentIndex % adInterval == 1) {
            pendingAction = 2;
            interstitialAd.a.c();
        } else
            nextExercise();
    }

    @Override
    public void nextExercise() {
        // Stops any count clip still playing before the screen changes.
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        progressValues.set(currentIndex, 1.f);
        progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
        // Must run while isExercising is still true, because saveExerciseRecord records only then.
        // A skip made during rest adds no Exercise.
        saveExerciseRecord();
        isExercising = false;
        // Advances while another action remains. With totalExercises 8, indexes 0 through 6
        // advance and index 7 ends the workout.
        if (currentIndex < totalExercises - 1) {
            currentIndex++;
            progressValues.set(currentIndex, 0.f);
            progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
            // The rest screen shows the upcoming action, with the rest length taken from settings.
            ExerciseObject exerciseBeforeRest = exerciseOf(plan.actions.get(currentIndex));
            String progress = String.format(this.getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);
            int restTime = settings.getRestTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_workout,
                    RestFragment.newInstance(exerciseBeforeRest, plan.actions.get(currentIndex), restTime, progress), "Rest");
            transaction.commitAllowingStateLoss();

        } else {
            history.end = Calendar.getInstance().getTimeInMillis();
            //estimate calories burned.
            float energy = 800 * (history.getWorkoutTime() / 3600f);
            float calories = energy * (settings.getCurrentWeight() / 65f);
            history.calories = (int) calories;
            database.insertHistory(new WorkoutRecord(history));

            // Plan progress only moves forward: the stored day is replaced only by a higher
            // currentDay.
            if (settings.getCurrentDay() > settings.getProgress(planSummary.id))
                settings.setProgress(planSummary.id, settings.getCurrentDay());
            Intent intent = new Intent(this, DoneActivity.class);
            // DoneActivity receives the original launch extras plus the finished history under
            // HISTORY.
            extras.putParcelable("HISTORY", history);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void speak(String text) {
        // QUEUE_FLUSH drops anything queued, so a prompt from a fragment cuts off earlier
        // announcements.
        if (tts != null) {
            if (settings.isVoiceEnabled() && ttsReady)
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void updateProgress(float percent) {
        // Sets only the current slot to the given fraction, for example 0.5 halfway through an
        // action, and other slots keep their values.
        progressValues.set(currentIndex, percent);
        progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
    }

    @Override
    public void onRestTick(int timeLeft) {
        try {
            isExercising = false;
            // Recorded next_<n> clips are used when the language contains en or TTS is not ready.
            // Other languages, once TTS is ready, get spoken counts instead.
            if (settings.isVoiceEnabled() && (language.contains("en") || !ttsReady)) {
                // As in onExerciseTick, only 10 through 60 in steps of 10 play a clip.
                if (timeLeft > 0 && timeLeft < 70 && timeLeft % 10 == 0) {
                    if (voicePlayer != null)
                        voicePlayer.release();
                    int playerResId = getResources().getIdentifier("next_" + timeLeft, "raw", getPackageName());
                    voicePlayer = MediaPlayer.create(this, playerResId);
                    voicePlayer.setLooping(false);
                    voicePlayer.start();
                }
            } else {
                //TTS
                if (ttsReady && settings.isVoiceEnabled()) {
                    // The TTS branch has no upper limit, so any positive multiple of 10, such as
                    // 90, is spoken through speechTexts index 0.
                    if (timeLeft > 0)
                        if (timeLeft % 10 == 0) {
                            tts.speak(String.format(speechTexts.get(0), timeLeft), TextToSpeech.QUEUE_ADD, null);
                        }
                }
            }
            if (tts != null && settings.isVoiceEnabled()) {
                if (ttsReady) {
                    // When timeLeft is exactly 15, the next exercise's name is announced with
                    // QUEUE_FLUSH so it replaces any queued count.
                    if (timeLeft == 15) {
                        ExerciseObject exercise = exerciseOf(plan.actions.get(currentIndex));
                        tts.speak(String.format(speechTexts.get(1), exercise.name), TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
            // workoutTime mirrors the rest countdown here as well as the exercise count in
            // onExerciseTick.
            this.workoutTime = timeLeft;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quit:
                quitDialog.dismiss();
                // Quitting stamps the end time, records any exercise in progress, and stores the
                // history before any ad. The session is therefore saved even when the ad path
                // finishes the activity later.
                history.end = Calendar.getInstance().getTimeInMillis();
                saveExerciseRecord();
                //estimate calories burned.
                float energy = 800 * (history.getWorkoutTime() / 3600f);
                float calories = energy * (settings.getCurrentWeight() / 65f);
                history.calories = (int) calories;
                database.insertHistory(new WorkoutRecord(history));

                if (interstitialAd != null && interstitialAd.a()) {
                    // pendingAction 3 makes onResume finish the activity. It also stops the quit
                    // dialog's dismiss listener from resuming a timer.
                    pendingAction = 3;
                    interstitialAd.a.c();
                } else
                    finish();
                break;
            case R.id.btn_no_quit:
                quitDialog.dismiss();
                break;
            case R.id.img_back_activity:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both fragments are checked because either one may be attached, and both timers stop
        // before the quit dialog shows. super.onBackPressed is never called, so back only ever
        // opens the dialog.
        try {
            RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
            if (fragment != null) {
                if (fragment.countDownTimer != null)
                    fragment.countDownTimer.cancel();
            }
            ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (readyFragment != null)
                readyFragment.pauseTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        quitDialog.show();
    }

    @Override
    public void onDestroy() {
        // Stops and shuts down the speech engine and releases the music player before the activity
        // goes.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (musicPlayer != null)
            musicPlayer.release();

        super.onDestroy();
    }

    /**
     * Looks up the exercise for the current action, using exerciseId as a list index.
     */
    public final ExerciseObject currentExercise() {
        return exercises.get(plan.actions.get(currentIndex).exerciseId);
    }

    public final WorkoutDay.Action currentAction() {
        return plan.actions.get(currentIndex);
    }

    /**
     * Same lookup for any action. Rest screens use it to show the upcoming exercise.
     */
    public final ExerciseObject exerciseOf(WorkoutDay.Action action) {
        return exercises.get(action.exerciseId);
    }

    /**
     * Clears both the slot being left and the one returned to, then shows rest before the earlier
     * action. It needs currentIndex to be at least 1.
     */
    public final void goToPreviousExercise() {
        progressValues.set(currentIndex, 0.f);
        --currentIndex;
        progressValues.set(currentIndex, 0.f);
        progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
        String progressString = String.format(this.getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);
        int restTime = settings.getRestTime();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_workout,
                RestFragment.newInstance(currentExercise(), currentAction(), restTime, progressString), "Rest");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void playBackgroundMusic() {
        // Each call releases the old player and builds a new looping one, so the music restarts
        // from the top after onResume or resumeWorkout. With music off, any existing player is
        // released.
        try {
            if (settings.isMusicEnabled()) {
                if (musicPlayer != null)
                    musicPlayer.release();
                musicPlayer = MediaPlayer.create(this, R.raw.l2);
                musicPlayer.setLooping(true);
                musicPlayer.start();
            } else if (musicPlayer != null) {
                musicPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveExerciseRecord() {
        // Records nothing during rest, so only exercises that were actually started add an
        // Exercise.
        if (isExercising) {
            exerciseEndTime = Calendar.getInstance().getTimeInMillis();
            // Totals above 10,000,000 ms, about 2.8 hours, are stored as 0 instead.
            if (elapsedTime > 10000000) {
                elapsedTime = 0;
            }
            Exercise exercise = new Exercise(exerciseStartTime, exerciseEndTime, elapsedTime);
            history.exercises.add(exercise);
            // Calories are recomputed after each exercise with the same formula as at the finish,
            // so history.calories stays current if the user quits.
            float energy = 800 * (history.getWorkoutTime() / 3600f);
            float calories = energy * (settings.getCurrentWeight() / 65f);
            history.calories = (int) calories;
            // Clearing the pause fields means the next exercise starts with no gap carried over.
            elapsedTime = 0;
            tickTime = 0;
            segmentStart = 0;
        }
    }
}
