/*
 * Builds the rest screen from the arguments that newInstance packs, then drives it with one
 * CountDownTimer whose ticks keep remainingSeconds current. That field is the shared state that
 * +15, pause and resume all restart from. The host, cast to ClickCallback on attach, is told to
 * move on when the timer finishes or when Skip is pressed. The timer is cancelled along with the
 * view.
 */
package app.ui.click;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.databinding.PlayerRestBinding;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import workoutsteps.ClickCallback;

/**
 * The player's rest phase ("Rest"): the next exercise's video, name and length under a countdown
 * of the rest seconds, with +15 s and Skip. A rest of 123 seconds marks the first screen, a 15 s
 * "ready to go". When the countdown ends or is skipped the host starts the exercise phase.
 */
public class ActionHandler extends Fragment implements View.OnClickListener {
    public ExerciseObject exercise;
    public WorkoutStep step;
    public String progressText;
    public boolean firstScreen;
    public int remainingSeconds;
    public AppSettings settings;
    public PlayerRestBinding binding;
    public CountDownTimer countDownTimer;
    public ClickCallback host;

    /**
     * These keys must match the ones onCreate reads back; restSeconds is stored exactly as given,
     * so the first-screen value passes through unchanged.
     */
    public static ActionHandler newInstance(ExerciseObject exercise, WorkoutStep step, int restSeconds, String progressText) {
        ActionHandler fragment = new ActionHandler();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", step);
        args.putInt("rest", restSeconds);
        args.putString("count", progressText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ClickCallback, or this cast throws
        // ClassCastException when the fragment attaches.
        host = (ClickCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exercise = getArguments().getParcelable("exercise_object");
        step = getArguments().getParcelable("action_object");
        progressText = getArguments().getString("count");
        remainingSeconds = getArguments().getInt("rest");
        // Checked before remainingSeconds is overwritten, so firstScreen keeps the marker even
        // though the countdown itself starts from 15.
        firstScreen = remainingSeconds == 123;
        if (firstScreen) {
            remainingSeconds = 15;
        }
        settings = new AppSettings(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayerRestBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.titleText.setText(firstScreen ? R.string.txt_ready_to_go : R.string.txt_rest_title);
        binding.nameText.setText(exercise.name);
        // A unit containing "s" means timed, so 30 shows "30 s"; otherwise the same seconds field
        // is a count, so 12 shows "x12".
        binding.lengthText.setText(exercise.unit.contains("s") ? step.seconds + " s" : "x" + step.seconds);
        binding.progressText.setText(progressText);
        binding.addTimeButton.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);
        // The video is a raw resource found by the name in exercise.video; getIdentifier returns 0
        // when no resource has that name.
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/"
                + getResources().getIdentifier(exercise.video, "raw", requireContext().getPackageName())));
        binding.videoView.setOnPreparedListener(new PlaybackSpeedListener(0, this));
        binding.videoView.start();
        startCountdown();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from touching the released binding or calling
        // the host once the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.videoView.releasePlayer();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.addTimeButton) {
            // Adds to the time that is left, not to the original rest: with 7 s showing, the new
            // countdown runs 22 s. startCountdown cancels the running timer first, so only one
            // timer ever ticks.
            remainingSeconds += 15;
            startCountdown();
        } else if (view == binding.skipButton) {
            // Cancelled before the host switches phase, so onFinish cannot report the same end a
            // second time.
            countDownTimer.cancel();
            host.showReadyPhase();
        }
    }

    /**
     * Restarts the countdown from the seconds left when it was stopped, and the video.
     */
    public void resumeTimer() {
        // remainingSeconds holds the rounded-up value from the last tick, so a rest paused with
        // 4.2 s left resumes from 5.
        startCountdown();
        binding.videoView.start();
    }

    /**
     * The quit question was answered "cancel": the rest goes on.
     */
    public void dismissAction() {
        resumeTimer();
    }

    public void startCountdown() {
        // Any earlier timer is cancelled so that two countdowns never run together and both call
        // showReadyPhase.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.countdownText.setText(String.valueOf(remainingSeconds));
        countDownTimer = new CountDownTimer(remainingSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds rounded up, so a 20 s rest shows 20 first and 1 last.
                remainingSeconds = (int) ((millisUntilFinished + 999) / 1000);
                binding.countdownText.setText(String.valueOf(remainingSeconds));
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                // The last tick may have left 1 on screen, so the label is set to 0 before the
                // host moves on.
                binding.countdownText.setText("0");
                host.showReadyPhase();
            }
        };
        countDownTimer.start();
    }
}
