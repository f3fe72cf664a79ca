/*
 * Runs the rest period before a workout exercise. It plays that exercise's demo video in a loop,
 * shows its name and count, and counts the rest down on an arc progress view, reporting each
 * second and the end to the host. newInstance packs the exercise, action, rest length and count
 * label into arguments, and onCreate unpacks them. onCreateView inflates the layout into a wrapper
 * frame, and onViewCreated starts the video, the timer and the ads. The timer, the add-time button
 * and the progress view all share totalRestSeconds and remainingSeconds. onConfigurationChanged
 * re-inflates the layout into the same wrapper and restores the screen from these fields.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;
import com.talnotec.female.kickboxingfitness.customui.DialogDemoWorkout;

import viewmodel.WorkoutViewModel;

import com.talnotec.female.kickboxingfitness.ads.AdManager;

import com.talnotec.female.kickboxingfitness.ads.RestNativeAdListener;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.txt_workout_count)
    public TextView mProgressCount;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.rest_progress)
    public ArcProgress mRestTimeProgress;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;
    @BindView(R.id.txt_skip)
    public TextView mSkip;
    @BindView(R.id.txt_break)
    public TextView mBreak;

    public ExerciseObject exercise;
    public WorkoutDay.Action action;
    /**
     * Full length of the rest in seconds, used as the arc's maximum. Each add-time click raises it
     * by 15.
     */
    public int totalRestSeconds;
    /**
     * Seconds left, as last floored by the timer. Every restart of the countdown begins from this
     * value.
     */
    public int remainingSeconds;
    public String countLabel;
    /**
     * The android.resource URI of the demo video, kept so onConfigurationChanged can reload the
     * video without looking the resource up again.
     */
    public String videoUri;
    /**
     * startCountDown cancels the current timer before creating the next, so only the newest timer
     * ticks.
     */
    public CountDownTimer countDownTimer;

    public AppSettings preferences;



    /**
     * Set in onAttach and cleared in onDetach. Every callback checks it for null, so ticks after
     * detach reach no one.
     */
    public OnRestFragmentListener listener;

    public static final int INITIAL_STATE = 0;
    /**
     * Scoped to the activity, so any component asking that activity's ViewModelProvider gets this
     * same instance.
     */
    public WorkoutViewModel viewModel;

    /**
     * The FrameLayout wrapper is the fragment's view, so getView() later returns it and
     * onConfigurationChanged can swap its children.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is wrapped so it can be re-inflated on configuration changes.
        ViewGroup containerView = new FrameLayout(getActivity());
        containerView.removeAllViewsInLayout();
        // Inflating with a parent attaches the layout to the wrapper. ButterKnife then finds the
        // views inside it.
        View rootView = inflater.inflate(R.layout.fragment_rest, containerView);
        ButterKnife.bind(this, rootView);

        return containerView;
    }

    /**
     * Restarts the countdown from remainingSeconds and reloads the video and all three labels from
     * the current fields. It needs exercise and action to be set, which onCreate does.
     */
    public final void reloadExercise() {
        startCountDown(remainingSeconds);
        int videoResourceId = getContext().getResources().getIdentifier(exercise.video + "", "raw", getContext().getPackageName());
        videoUri = (ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getContext().getPackageName() + "/" + videoResourceId);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        // Looping is set once the player is prepared, so the demo repeats for the whole rest.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        mVideoView.start();
        mExerciseName.setText(exercise.name);
        // With a count of 10 and a unit of s, the label reads x10s.
        mExerciseCount.setText("x" + action.count + "" + exercise.unit);
        mProgressCount.setText(countLabel);
    }

    /**
     * Replaces any running timer with a new one that starts from remainingSeconds, the last whole
     * second the timer reported. On first display, this replaces the timer that onViewCreated has
     * just started. The video is then pointed at the same resource and started again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mVideoView.pause();
        startCountDown(remainingSeconds);
        int videoResourceId = getContext().getResources().getIdentifier(exercise.video + "", "raw", getContext().getPackageName());

        videoUri = (ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getContext().getPackageName() + "/" + videoResourceId);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clearing the listener stops a timer that is still running from calling into an activity that
     * no longer hosts this fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        if (mVideoView != null) {
            mVideoView.releasePlayer();
        }

    }



    /**
     * Starts the video, sets the labels, starts the countdown and sets up the ads. It needs
     * exercise and action, which onCreate reads from the arguments.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int videoResourceId = getContext().getResources().getIdentifier(exercise.video + "", "raw", getContext().getPackageName());
        videoUri = (ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getContext().getPackageName() + "/" + videoResourceId);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        mVideoView.start();


        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("x" + action.count + "" + exercise.unit);
        mProgressCount.setText(countLabel);

        int countDownSeconds = totalRestSeconds;
        // A rest of 123 seconds marks the "ready to go" screen.
        if (countDownSeconds == 123) {
            mBreak.setText(getString(R.string.txt_ready_to_go));
            // On the ready screen the arc's maximum is 16 while the count starts at 15, so the arc
            // begins one step short of full.
            totalRestSeconds = 16;
            countDownSeconds = 15;
            remainingSeconds = 15;
        }
        startCountDown(countDownSeconds);

        // Ads appear only when both settings allow them. The banner is chosen when RemoteConfig's
        // call with banner_rest returns true, otherwise a native ad when the call with native_rest
        // does, and otherwise both ad views are hidden.
        if (preferences.shouldShowAds() && preferences.isAdEnabled()) {
            if (com.talnotec.female.kickboxingfitness.config.RemoteConfig.d().c("banner_rest")) {
                layoutAdNative.setVisibility(View.GONE);
                // The banner also needs a true result for the banner key before it loads.
                // Exceptions during loading are printed and the screen carries on without the ad.
                try {
                    if (preferences.shouldShowAds() && preferences.isAdEnabled()) {
                        if (com.talnotec.female.kickboxingfitness.config.RemoteConfig.d().c("banner")){
                            AdRequest adRequest = new AdRequest.Builder().build();
                            mAdBanner.loadAd(adRequest);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (com.talnotec.female.kickboxingfitness.config.RemoteConfig.d().c("native_rest")) {


                mAdBanner.setVisibility(View.GONE);
                int nativeLayoutId;
                // Landscape uses the small native layout and portrait uses the medium one.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    nativeLayoutId = R.layout.custom_native_small;
                } else {
                    nativeLayoutId = R.layout.custom_native_admob_medium;
                }

                // The native view is inflated without a parent and handed to RestNativeAdListener
                // along with this fragment. layoutAdNative is shown before the ad loads.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(requireContext()).inflate(nativeLayoutId, null);
                layoutAdNative.setVisibility(View.VISIBLE);
                AdManager.getInstance().loadNativeAd(getActivity(), "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3", new RestNativeAdListener(this, adView));
            } else {
                layoutAdNative.setVisibility(View.GONE);
                mAdBanner.setVisibility(View.GONE);
            }
        } else {
            layoutAdNative.setVisibility(View.GONE);
            mAdBanner.setVisibility(View.GONE);
        }



        // The gradient runs from (0, 0) to (200, text size) with the three greens evenly spaced.
        // CLAMP keeps the end colors beyond that range.
        Shader skipShader = new LinearGradient(0f, 0f, 200f, mSkip.getTextSize(),

                new int[]{

                        Color.parseColor("#038C09"),

                        Color.parseColor("#4CAF50"),

                        Color.parseColor("#8BC34A"),

                }, null, Shader.TileMode.CLAMP);

        mSkip.getPaint().setShader(skipShader);
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    public static RestFragment newInstance(ExerciseObject exercise, WorkoutDay.Action action, int restSeconds, String count) {
        RestFragment fragment = new RestFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", action);
        // A restSeconds of 123 makes onViewCreated show the 15-second ready screen instead.
        args.putInt("rest", restSeconds);
        args.putString("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView and onViewCreated, so the fields those methods read are set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is non-null here because onCreate runs only after onAttach.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        // Without arguments the fields stay null or 0, and the later exercise and action lookups would
        // throw.
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            action = getArguments().getParcelable("action_object");
            totalRestSeconds = getArguments().getInt("rest");
            remainingSeconds = totalRestSeconds;
            countLabel = getArguments().getString("count");
        }

        preferences = new AppSettings(getContext());

    }

    /**
     * Handles the add-time, skip and exercise-name clicks by view id. Any other id falls through
     * and does nothing.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_add_time:
                // Both values grow by 15. For example, a total of 30 with 12 left becomes 45 and
                // 27, so the timer restarts from 27 against a maximum of 45.
                totalRestSeconds = totalRestSeconds + 15;
                remainingSeconds += 15;
                startCountDown(remainingSeconds);
                break;
            case R.id.txt_skip:
                // Cancelling first stops the timer's onFinish from reporting the end a second time
                // after skip has already reported it.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (listener != null) {
                    listener.onRestFinished();
                }
                break;
            case R.id.txt_exercise_name:
                // The view model records that the dialog is showing before it opens. The dialog
                // receives the exercise under the EXERCISE_OBJECT key.
                viewModel.setDialogShowing(true);
                DialogDemoWorkout dialog = new DialogDemoWorkout();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                dialog.setArguments(args);
                dialog.show(getChildFragmentManager(), "demo");
                break;
        }

    }

    /**
     * The arc's maximum and starting value come from the fields, while seconds only sets the new
     * timer's length.
     */
    public void startCountDown(int seconds) {
        mRestTimeProgress.setMax(totalRestSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks come every 1000 ms. seconds * 1000 fits in an int for any rest under about 24
        // days.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks do not land on exact seconds, so the value is floored and acted on only
                // when it changes. For example, 14999 ms gives 14, and a later 14001 ms also gives
                // 14 and is ignored.
                if (remainingSeconds != (int) (millisUntilFinished / 1000)) {
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    mRestTimeProgress.setProgress(remainingSeconds);
                    if (listener != null) {
                        listener.onRestTick(remainingSeconds);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Ticks stop before the count reaches 0, so the arc is set to 0 here before the
                // end is reported.
                mRestTimeProgress.setProgress(0);
                if (listener != null) {
                    listener.onRestFinished();
                }
            }
        };
        countDownTimer.start();


    }

    /**
     * The host context must implement OnRestFragmentListener. Any other host makes attaching fail
     * with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRestFragmentListener) {
            listener = (OnRestFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Swaps the views inside the same wrapper and refills them from the fields, not from the
     * arguments. The running timer keeps going and updates the new arc through the rebound
     * mRestTimeProgress field.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup containerView = (ViewGroup) getView();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The skip gradient and the ad views' visibility carry over to the new views.
        Shader skipShader = mSkip.getPaint().getShader();
        int nativeVisibility = layoutAdNative.getVisibility();
        int bannerVisibility = mAdBanner.getVisibility();
        containerView.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.fragment_rest, containerView);
        ButterKnife.bind(this, rootView);
        mSkip.getPaint().setShader(skipShader);
        layoutAdNative.setVisibility(nativeVisibility);
        mAdBanner.setVisibility(bannerVisibility);
        mProgressCount.setText(countLabel);
        // The original rest argument is checked here because the ready screen has already changed
        // totalRestSeconds to 16.
        if (getArguments() != null && getArguments().getInt("rest") == 123) {
            mBreak.setText(getString(R.string.txt_ready_to_go));
        }

        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("x" + action.count + "" + exercise.unit);
        mRestTimeProgress.setMax(totalRestSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            // PlaybackParams exists only on API 23 and up. Older devices play the video at normal
            // speed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(
                        new PlaybackParams().setSpeed(preferences.getExerciseSpeed()));
            }
        });
        mVideoView.start();
    }

    /**
     * onRestTick receives each whole second as it changes. onRestFinished fires when the timer
     * ends or when skip is pressed.
     */
    public interface OnRestFragmentListener {
        void onRestTick(int secondsLeft);

        void onRestFinished();
    }

    /**
     * Starts a fresh timer from remainingSeconds, as onResume does, but leaves the video alone.
     */
    public void resumeCountDown() {
        startCountDown(remainingSeconds);
    }

    // The player's side of the rest: the rest's end starts the exercise.
    public interface RestListener extends OnRestFragmentListener {
        void startExercise();

        /**
         * An implementer only has to supply startExercise, and the end of the rest goes there
         * unless this method is overridden.
         */
        default void onRestFinished() {
            startExercise();
        }
    }
}
