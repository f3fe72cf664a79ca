/*
 * Runs one exercise step of a workout screen. It shows the exercise video, name and speed, plus
 * either an mm:ss countdown for timed exercises or a repetition count, and reports progress to the
 * host activity through OnFragmentInteractionListener. onCreate reads the exercise, action and
 * position from the arguments and builds the video URI and message templates. onViewCreated fills
 * the views and starts a ReadyCountDownTimer; startCountdown later runs the exercise timer, whose
 * ticks update remainingSeconds, the text, the bar and the listener. remainingSeconds and
 * totalSeconds are shared by that timer, the add-time button, resume and the layout rebuild on
 * rotation.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;
import com.talnotec.female.kickboxingfitness.customui.DialogDemoWorkout;
import com.talnotec.female.kickboxingfitness.customui.DialogSelectSpeed;
import com.talnotec.female.kickboxingfitness.customui.DialogSound;
import com.talnotec.female.kickboxingfitness.customui.PauseDialog;

import java.util.ArrayList;

import viewmodel.WorkoutViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.click.LoopingPreparedListener;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

/**
 * Serves as the auto-next switch's checked-change listener and handles the screen's clicks in
 * onClick by switching on the view id.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class ReadyFragment extends Fragment implements View.OnClickListener , CompoundButton.OnCheckedChangeListener {

    // Read from the "exercise_object" argument; its unit decides the mode: a unit containing "s"
    // makes the step timed, any other unit makes it a repetition count.
    public ExerciseObject exercise;
    // Read from "action_object"; its count is the number of seconds for a timed step or of
    // repetitions otherwise.
    public WorkoutDay.Action action;

    // Format strings for one language, filled in onCreate from the asset file or, if parsing
    // fails, from the five English strings built there.
    public ArrayList messageTemplates;
    // Seconds still left on a timed step; set to action.count when the view is created and
    // rewritten by each timer tick, so pause, add-time and rotation all continue from it.
    public int remainingSeconds;
    // Zero-based position of this step in the workout; 0 disables the previous button and the
    // pause dialog shows it plus one.
    public int exerciseIndex;
    public int totalExercises;
    // Reset to 0 each time the view is created, before the ReadyCountDownTimer starts.
    public int elapsedSeconds;
    // Built once in onCreate and reused by every method that reloads the video.
    public String videoUri;
    public OnFragmentInteractionListener listener;
    // Holds whichever timer is running, the ReadyCountDownTimer or the exercise timer, so
    // cancelCountdown can stop either one.
    public CountDownTimer countDownTimer;
    // Full length of the timed step in seconds, starting at action.count and grown by 15 for each
    // add-time tap; the progress bar's maximum is this value in milliseconds.
    public int totalSeconds;
    public WorkoutViewModel viewModel;

    // Together with handlerTask, cleared by cancelCountdown whenever a handler has been set.
    public Handler handler;
    public Runnable handlerTask;
    public AppSettings settings;

    //region INIT
    @BindView(R.id.txt_add_time) public TextView mAddTime;
    @BindView(R.id.auto_next) public Switch mAutoNext;
    @BindView(R.id.progress_ready_bottom) public ProgressBar mBottomProgressBar;
    @BindView(R.id.txt_count_down) public TextView mCountDownText;
    @BindView(R.id.img_done_exercise) public View mDone;
    @BindView(R.id.txt_exercise_name) public TextView mExerciseName;
    @BindView(R.id.img_next) public ImageView mNext;
    @BindView(R.id.img_previous) public ImageView mPrevious;
    @BindView(R.id.txt_speed) public TextView mSpeed;
    @BindView(R.id.videoView) public CustomVideoView mVideoView;
    @BindView(R.id.txt_time) public TextView mWorkoutCountDown;
    @BindView(R.id.ready_count_layout) public View mReadyCountLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The exercise argument must be present, because the video URI below reads exercise.video
        // straight away.
        if (getArguments() != null) {
            this.exercise = getArguments().getParcelable("exercise_object");
            this.action = getArguments().getParcelable("action_object");
            this.exerciseIndex = getArguments().getInt("progress");
            this.totalExercises = getArguments().getInt("total");
        }
        setRetainInstance(false);
        this.viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        // Forms an android.resource URI from the package name and the raw resource id looked up by
        // the video's name; getIdentifier returns 0 when no raw resource has that name.
        this.videoUri = "android.resource://" + getContext().getPackageName() + "/" +
                getContext().getResources().getIdentifier("" + this.exercise.video, "raw", getContext().getPackageName());

        this.settings = new AppSettings(getContext());
        this.settings.getLanguage();

        // Spoken/displayed message templates for the user's language, with English fallbacks
        PlanRepository repository = FitnessApplication.getInstance(getContext()).repository;
        ArrayList list = new ArrayList<>();
        String language = repository.settings.getLanguage();
        try {
            String languageCode;
            // Values longer than two characters are cut to their first two, so "en_US" becomes
            // "en"; a value of two characters or fewer uses "en".
            if (language.length() > 2) {
                languageCode = language.substring(0, 2);
            } else {
                languageCode = "en";
            }
            // The asset holds one JSON object keyed by language code, each value an array of
            // strings; a language missing from it falls back to the "en" array.
            JSONObject messages = new JSONObject(repository.readAsset("plan/v_en.json"));
            JSONArray jsonArray;
            if (messages.has(languageCode)) {
                jsonArray = messages.getJSONArray(languageCode);
            } else {
                jsonArray = messages.getJSONArray("en");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            // Any parse failure, including a missing "en" key, replaces the partly filled list
            // with the English defaults, so messageTemplates is never left half built.
            e.printStackTrace();
            list = new ArrayList<>();
            list.add("Next exercise in %d seconds");
            list.add("ExerciseObject %s");
            list.add("Workout in %d seconds");
            list.add("Begin! %s %d times");
            list.add("Begin! %s in %d seconds ");
        }
        this.messageTemplates = list;

    }
    //endregion

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes attaching throw.
        if (context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the listener makes timer callbacks still running after detach skip their
        // listener calls.
        this.listener = null;
        if (this.mVideoView != null) {
            this.mVideoView.releaseVideo();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // commit writes the auto-next choice synchronously, so isAutoNext returns the new value
        // right after this.
        this.settings.editor.putBoolean("IS_AUTO_NEXT", isChecked);
        this.settings.editor.commit();
        // For a timed step the switch only reloads the video and restarts the countdown from
        // remainingSeconds, whatever the new state.
        if (this.exercise.unit.contains("s")) {
            this.mAddTime.setVisibility(View.VISIBLE);
            this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
            this.mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
                }
            });
            this.mVideoView.start();
            startCountdown(this.remainingSeconds);
        } else {
            // Auto-next on a counted step plays the clip once without looping, sizes the bar to
            // the repetition count and hands each completion to LoopingPreparedListener, then
            // tells the host through onAutoNextReady.
            if (isChecked) {
                this.mAddTime.setVisibility(View.GONE);
                this.mDone.setVisibility(View.GONE);
                this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
                this.mVideoView.setOnPreparedListener(mediaPlayer -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
                    }
                    mediaPlayer.setLooping(false);
                });
                this.mBottomProgressBar.setMax(this.action.count);
                this.mVideoView.setOnCompletionListener(new LoopingPreparedListener(this, 9));
                if (this.listener != null) {
                    this.listener.onAutoNextReady();
                }
            } else {
                // Auto-next off shows the Done button, empties the bar and loops the clip with no
                // completion listener, so the step only ends when the user taps Done.
                this.mDone.setVisibility(View.VISIBLE);
                this.mBottomProgressBar.setProgress(0);
                this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
                this.mVideoView.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.setLooping(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
                    }
                });
                this.mVideoView.setOnCompletionListener(null);
            }
            this.mVideoView.start();
        }
    }

    // Static form of the single-play setup: it applies the saved speed, which PlaybackParams
    // allows only from API 23 (M), and turns looping off.
    public static void configureSinglePlay(ReadyFragment readyFragment, MediaPlayer mediaPlayer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
        }
        mediaPlayer.setLooping(false);
    }

    @Override
    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        DialogFragment dialogFragment;
        String tag;
        // Cases that open a dialog break to the shared show call at the end; every other case
        // returns on its own.
        switch (view.getId()) {
            case R.id.img_done_exercise:
                // The timer is cancelled before the host is told, so a running countdown cannot
                // also fire onExerciseDone afterwards.
                cancelCountdown();
                if (this.listener != null) {
                    this.listener.onExerciseDone();
                    return;
                }
                return;
            case R.id.img_next:
                cancelCountdown();
                if (this.listener != null) {
                    this.listener.onNextExercise();
                    return;
                }
                return;
            case R.id.img_pause:
                this.viewModel.setPaused(true);
                // Converts the zero-based index for display: index 0 of 8 exercises is formatted
                // with 1 and 8.
                String next = String.format(getString(R.string.txt_next_of_exercise), exerciseIndex + 1, totalExercises);

                PauseDialog pauseDialog = new PauseDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXERCISE", this.exercise);
                bundle.putParcelable("action_object", this.action);
                bundle.putString("progress", next);
                pauseDialog.setArguments(bundle);
                pauseDialog.show(getParentFragmentManager(), "Pause");
                return;
            case R.id.img_previous:
                cancelCountdown();
                if (this.listener != null) {
                    this.listener.onPreviousExercise();
                    return;
                }
                return;
            case R.id.img_rotate:
                // Toggles orientation: a requested landscape becomes portrait, and any other
                // requested value becomes landscape.
                getActivity().setRequestedOrientation((getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            case R.id.img_setting:
                this.viewModel.setPaused(true);
                dialogFragment = new DialogSound();
                tag = "sound_settings";
                break;
            case R.id.txt_add_time:
                // Adds 15 seconds to both the total and the remaining time and restarts the timer.
                // With 30 total and 20 left, the bar goes from 10000 of 30000 ms to 10000 of 45000
                // ms, and 35 seconds are counted down.
                cancelCountdown();
                this.totalSeconds += 15;
                remainingSeconds += 15;
                startCountdown(this.remainingSeconds);
                return;
            case R.id.txt_exercise_name:
                this.viewModel.setPaused(true);
                dialogFragment = new DialogDemoWorkout();
                Bundle demoArgs = new Bundle();
                demoArgs.putParcelable("EXERCISE_OBJECT", this.exercise);
                dialogFragment.setArguments(demoArgs);
                tag = "demo";
                break;
            case R.id.txt_speed:
                this.viewModel.setPaused(true);
                dialogFragment = new DialogSelectSpeed();
                Bundle speedArgs = new Bundle();
                speedArgs.putParcelable("EXERCISE_OBJECT", this.exercise);
                dialogFragment.setArguments(speedArgs);
                tag = "speed";
                break;
            default:
                return;
        }
        dialogFragment.show(getParentFragmentManager(), tag);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The layout is inflated again into the fragment's FrameLayout root, and ButterKnife
        // rebinds the view fields to the new views. The running timer reaches fields through
        // ReadyFragment.this, so its next tick updates the new views without being restarted.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ((ViewGroup) getView()).removeAllViewsInLayout();
        View layoutView = inflater.inflate(R.layout.fragment_ready, (ViewGroup) getView());
        ButterKnife.bind(this, layoutView);
        // The listener is attached after setChecked, so restoring the saved state does not trigger
        // onCheckedChanged.
        this.mAutoNext.setChecked(this.settings.isAutoNext());
        this.mAutoNext.setOnCheckedChangeListener(this);
        this.mExerciseName.setText(this.exercise.name + "  x" + this.action.count + this.exercise.unit);
        this.mSpeed.setText("" + this.settings.getExerciseSpeed() + "x");
        this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
        this.mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
            }
        });

        this.mBottomProgressBar.setProgress(0);
        this.mCountDownText.setVisibility(View.GONE);
        if (this.exercise.unit.contains("s")) {
            this.mBottomProgressBar.setMax(this.action.count * 1000);// Can only Timer not Workout
            this.mAddTime.setVisibility(View.VISIBLE);
            this.mDone.setVisibility(View.GONE);
            // Uses remainingSeconds so the rebuilt text matches the time left; 75 seconds show as
            // 01:15.
            int minutes = this.remainingSeconds / 60;
            int seconds = this.remainingSeconds % 60;
            this.mWorkoutCountDown.setText(String.format("%02d:%02d", minutes, seconds));
        } else {
            this.mAddTime.setVisibility(View.GONE);
            this.mWorkoutCountDown.setText("x" + this.action.count);
            if (settings.isAutoNext()) {
                this.mDone.setVisibility(View.GONE);
            } else {
                this.mDone.setVisibility(View.VISIBLE);
            }
        }
        this.mVideoView.start();
        if (this.exerciseIndex == 0) {
            this.mPrevious.setEnabled(false);
            this.mPrevious.setAlpha(0.2f);
        }
    }


    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void onViewCreated(View view, Bundle bundle) {
        // Sets the switch before its listener is attached at the end of this method, so the
        // initial state triggers no reload.
        this.mAutoNext.setChecked(this.settings.isAutoNext());
        this.mExerciseName.setText(this.exercise.name + "  x" + this.action.count + this.exercise.unit);
        this.totalSeconds = this.action.count;
        this.remainingSeconds = this.action.count;
        this.mSpeed.setText("" + this.settings.getExerciseSpeed() + "x");
        this.mBottomProgressBar.setProgress(0);

        if (this.exercise.unit.contains("s")) {
            this.mAddTime.setVisibility(View.VISIBLE);
            this.mDone.setVisibility(View.GONE);
            // action.count equals remainingSeconds at this point, so minutes and seconds come from
            // the same value: a count of 90 shows 01:30.
            int minutes = this.action.count / 60;
            int seconds = this.remainingSeconds % 60;
            this.mWorkoutCountDown.setText(String.format("%02d:%02d", minutes, seconds));
        } else {
            this.mAddTime.setVisibility(View.GONE);
            this.mWorkoutCountDown.setText("x" + this.action.count);
            if (settings.isAutoNext()) {
                this.mDone.setVisibility(View.GONE);
            } else {
                this.mDone.setVisibility(View.VISIBLE);
            }
        }
        this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
        this.mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
            }
        });
        this.mVideoView.start();
        this.elapsedSeconds = 0;
        this.mCountDownText.setVisibility(View.VISIBLE);
        // The timer is stored in countDownTimer, so pauseTimer and cancelCountdown can stop it.
        this.countDownTimer = new ReadyCountDownTimer(this);
        this.countDownTimer.start();
        // The first step disables previous and dims it. Middle steps enable both buttons. On the
        // last step neither branch runs and the buttons keep the state from the layout.
        if (this.exerciseIndex == 0) {
            this.mPrevious.setEnabled(false);
            this.mPrevious.setAlpha(0.2f);
        } else if (this.exerciseIndex > 0 && this.exerciseIndex < this.totalExercises - 1) {
            this.mPrevious.setEnabled(true);
            this.mPrevious.setAlpha(1.0f);
            this.mNext.setEnabled(true);
            this.mNext.setAlpha(1.0f);
        }
        this.mAutoNext.setOnCheckedChangeListener(this);
    }

    @SuppressLint("SetTextI18n")
    public final void resumeExercise() {
        this.mSpeed.setText("" + this.settings.getExerciseSpeed() + "x");
        this.mExerciseName.setText(this.exercise.name + "  x" + this.action.count + this.exercise.unit);
        // The count-in text is hidden but keeps its space in the layout, since INVISIBLE is used
        // rather than GONE.
        this.mCountDownText.setVisibility(View.INVISIBLE);
        if (this.exercise.unit.contains("s")) {
            this.mDone.setVisibility(View.GONE);
            this.mAddTime.setVisibility(View.VISIBLE);
            this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
            this.mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
                }
            });
            this.mVideoView.start();
            startCountdown(this.remainingSeconds);
        } else {
            // A counted step without auto-next loops the clip and waits for Done; with auto-next
            // it plays once and reports completions to LoopingPreparedListener.
            if (!this.settings.isAutoNext()) {
                this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
                this.mVideoView.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.setLooping(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
                    }
                });
                this.mVideoView.setOnCompletionListener(null);
            } else {
                this.mAddTime.setVisibility(View.GONE);
                this.mDone.setVisibility(View.GONE);
                this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
                this.mVideoView.setOnPreparedListener(mediaPlayer -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
                    }
                    mediaPlayer.setLooping(false);
                });
                this.mBottomProgressBar.setMax(this.action.count);
                this.mVideoView.setOnCompletionListener(new LoopingPreparedListener(this, 10));
                // Shows and reports remainingSeconds plus one as the current repetition: with
                // remainingSeconds 4 and a count of 10 the text reads "5/10" and the bar stands at
                // 5 of 10.
                this.mWorkoutCountDown.setText("" + (this.remainingSeconds + 1) + "/" + this.action.count);
                this.mBottomProgressBar.setProgress(this.remainingSeconds + 1);
                if (this.listener != null) {
                    this.listener.onCountdownTick(this.remainingSeconds + 1);
                }
            }
            this.mVideoView.start();
        }
    }

    public final void startCountdown(int seconds) {
        // Any earlier timer is cancelled first, so two timers never update the same views.
        cancelCountdown();
        mBottomProgressBar.setMax(totalSeconds * 1000); //ms
        // Starts the bar at the time already used: 30 total and 20 remaining gives 10000 of 30000
        // ms.
        mBottomProgressBar.setProgress((totalSeconds - remainingSeconds) * 1000);
        // Runs for the given seconds with 10 ms ticks. Callers pass remainingSeconds, so the bar
        // arithmetic below, which is based on totalSeconds, stays consistent with the time left.
        this.countDownTimer = new CountDownTimer(seconds * 1000, 10) {

            public void onFinish() {
                // Sets the finished state in full before notifying the host, so any later resume
                // sees zero seconds left.
                ReadyFragment.this.remainingSeconds = 0;
                ReadyFragment.this.mWorkoutCountDown.setText("00:00");
                ReadyFragment.this.mBottomProgressBar.setProgress(totalSeconds * 1000);
                if (ReadyFragment.this.listener != null) {
                    ReadyFragment.this.listener.onExerciseDone();
                }
            }

            public void onTick(long millisLeft) {
                // The text and the listener are updated only when the whole-second value changes.
                // millisLeft is truncated, so with 19990 ms left the display shows 19. The bar below moves
                // on every tick.
                if (ReadyFragment.this.remainingSeconds != ((int) millisLeft) / 1000) {
                    ReadyFragment.this.remainingSeconds = ((int) millisLeft) / 1000;
                    int secondsLeft = ReadyFragment.this.remainingSeconds;
                    // Hours are dropped from the display: 3700 seconds show as 01:40, and 75 show
                    // as 01:15.
                    int minutes = (secondsLeft % 3600) / 60;
                    int seconds = secondsLeft % 60;
                    ReadyFragment.this.mWorkoutCountDown.setText(String.format("%02d:%02d",minutes,seconds));
                    // Fraction of the step done: 30 total and 20 left gives 10/30, about 0.33.
                    float fraction = (1.0f * ((float) (ReadyFragment.this.totalSeconds - ReadyFragment.this.remainingSeconds))) / ((float) ReadyFragment.this.totalSeconds);
                    if (ReadyFragment.this.listener != null) {
                        ReadyFragment.this.listener.onProgressUpdated(fraction);
                        ReadyFragment.this.listener.onCountdownTick(ReadyFragment.this.remainingSeconds);
                    }
                }
                // Treats the whole timer as totalSeconds long: 45000 ms total with 30000 ms left
                // puts the bar at 15000.
                ReadyFragment.this.mBottomProgressBar.setProgress((int) (totalSeconds * 1000 - millisLeft));
            }
        };
        this.countDownTimer.start();
    }

    public final void cancelCountdown() {
        // Safe to call when nothing runs. Nulling the field lets the next start begin cleanly.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.handler != null) {
            // Removes messages with what 0 and the stored task before dropping the handler.
            this.handler.removeMessages(0);
            this.handler.removeCallbacks(this.handlerTask);
            this.handler = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout goes inside a FrameLayout that stays the fragment's root view, so
        // onConfigurationChanged can clear it and inflate the layout into the same root.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.removeAllViewsInLayout();
        View layoutView = layoutInflater.inflate(R.layout.fragment_ready, frameLayout);
        ButterKnife.bind(this, layoutView);
        return frameLayout;
    }

    // Callbacks go to the host context set in onAttach. All of them are skipped once the listener has
    // been cleared.
    public interface OnFragmentInteractionListener {
        /**
         * Called once per whole second of a timed step, with the share of time used, from 0 up to
         * 1.
         */
        void onProgressUpdated(float fraction);

        void onPreviousExercise();

        /**
         * Called when Done is tapped or the countdown finishes.
         */
        void onExerciseDone();

        void onNextExercise();

        /**
         * Called with the remaining seconds on each whole-second change, and with the current
         * repetition when a counted step resumes under auto-next.
         */
        void onCountdownTick(int count);

        /**
         * Called when auto-next is switched on for a counted step.
         */
        void onAutoNextReady();
    }

    // Stops the exercise where it stands: the countdown (or the count-in) and the video.
    public final void pauseTimer() {
        cancelCountdown();
        this.mVideoView.pause();
    }

    // Goes on from remainingSeconds (a paused count-in starts the exercise).
    public final void resumeTimer() {
        resumeExercise();
    }

    /**
     * The player's side of the exercise phase: the fragment's calls arrive as the player's moves
     * (Done and the timer's end go on to the next step, Next skips).
     */
    public interface ReadyListener extends OnFragmentInteractionListener {
        void updateProgress(float percent);

        void onExerciseTick(int count);

        void nextExercise();

        void skipExercise();

        void previousExercise();

        void speak(String text);

        void showPauseDialog();

        void playBackgroundMusic();

        void onSoundSettingChanged();

        /**
         * The defaults route each fragment callback to the matching player method, so an
         * implementer supplies only the player-side methods; onAutoNextReady does nothing by
         * default.
         */
        default void onProgressUpdated(float fraction) {
            updateProgress(fraction);
        }

        default void onPreviousExercise() {
            previousExercise();
        }

        /**
         * Done and the timer's end both move on through nextExercise, while the Next button goes
         * to skipExercise.
         */
        default void onExerciseDone() {
            nextExercise();
        }

        default void onNextExercise() {
            skipExercise();
        }

        default void onCountdownTick(int count) {
            onExerciseTick(count);
        }

        default void onAutoNextReady() {
        }
    }
}
