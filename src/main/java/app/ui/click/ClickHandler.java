/*
 * Reads its exercise, step and position from arguments, then sets up either a countdown (timed) or
 * a rep count with a Done button. remainingSeconds is the shared state: ticks update it, and
 * showRemaining turns it into the label, the bar and the host's progress. Pausing and resuming
 * restart the timer from it. Every exit (Back, Done, Next, or the timer ending) stops the
 * countdown before calling the ClickListener host.
 */
package app.ui.click;

import android.content.Context;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.ButtonDialog;
import app.dialogs.ExerciseInfoDialog;
import app.dialogs.VideoPlayerDialog;
import app.workout.support.SettingsViewModel;

import androidx.fragment.app.Fragment;

import com.talnotec.female.kickboxingfitness.databinding.PlayerExerciseBinding;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.Locale;

import workoutsteps.ClickListener;

/**
 * The player's exercise phase ("Ready"): the exercise's video and name, and for a timed exercise
 * (unit "s") a countdown of its seconds that ends the exercise; a counted one shows "x reps" and
 * ends with Done. Info, Video and Pause pause the workout while their sheet is open; Back and Next
 * step to the previous or the next exercise.
 */
public class ClickHandler extends Fragment implements View.OnClickListener {
    public ExerciseObject exercise;
    public WorkoutStep step;
    public int progress;
    public int total;
    public int remainingSeconds;
    public AppSettings settings;
    public SettingsViewModel viewModel;
    public PlayerExerciseBinding binding;
    public CountDownTimer countDownTimer;
    public ClickListener host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement ClickListener, or attaching throws ClassCastException.
        host = (ClickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exercise = getArguments().getParcelable("exercise_object");
        step = getArguments().getParcelable("action_object");
        progress = getArguments().getInt("progress");
        total = getArguments().getInt("total");
        // Starts at the step's full length; for a counted exercise the same field holds the rep
        // count, and only timed exercises count it down.
        remainingSeconds = step.seconds;
        settings = new AppSettings(requireContext());
        // Scoped to the activity, so every fragment of that activity that asks for
        // SettingsViewModel gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayerExerciseBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.nameText.setText(exercise.name);
        // The bar's maximum is the step length, so showRemaining can set elapsed seconds directly:
        // 12 of 30 fills 40%.
        binding.progressBar.setMax(step.seconds);
        binding.progressBar.setProgress(0);
        if (isTimed()) {
            binding.doneButton.setVisibility(View.GONE);
        } else {
            binding.countdownText.setText("x" + step.seconds);
        }
        // The first exercise has none before it.
        binding.previousButton.setEnabled(progress > 0);
        binding.previousButton.setAlpha(progress > 0 ? 1.0f : 0.3f);
        binding.infoButton.setOnClickListener(this);
        binding.videoButton.setOnClickListener(this);
        binding.pauseButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/"
                + getResources().getIdentifier(exercise.video, "raw", requireContext().getPackageName())));
        // The exercise video loops at the speed stored in settings; both are applied only once the
        // player is prepared.
        binding.videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
        });
        binding.videoView.start();
        if (isTimed()) {
            startCountdown();
        }
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.videoView.releasePlayer();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.infoButton) {
            showPausing(new ExerciseInfoDialog(), "info");
        } else if (view == binding.videoButton) {
            showPausing(new VideoPlayerDialog(), "video");
        } else if (view == binding.pauseButton) {
            showPausing(new ButtonDialog(), "pause");
        } else if (view == binding.previousButton) {
            stopCountdown();
            host.goToPreviousAction();
        } else if (view == binding.doneButton || view == binding.nextButton) {
            // Done and Next end the exercise the same way; stopping first keeps the timer from
            // sending a second completeAction.
            stopCountdown();
            host.completeAction();
        }
    }

    /**
     * The workout pauses (timers and videos stop) while the sheet is open; each sheet posts the
     * resume when it is dismissed.
     */
    public void showPausing(DialogFragment dialog, String tag) {
        // The pause is posted before the sheet is shown; the sheet receives the exercise under
        // EXERCISE_OBJECT, a different key from the one this fragment reads.
        viewModel.postFlag(true);
        Bundle args = new Bundle();
        args.putParcelable("EXERCISE_OBJECT", exercise);
        dialog.setArguments(args);
        dialog.show(getParentFragmentManager(), tag);
    }

    /**
     * Restarts the countdown of a timed exercise from the seconds left, and the video.
     */
    public void resumeTimer() {
        // A counted exercise has no timer, so only its video restarts.
        if (isTimed()) {
            startCountdown();
        }
        binding.videoView.start();
    }

    /**
     * The quit question was answered "cancel": the exercise goes on.
     */
    public void dismissAction() {
        resumeTimer();
    }

    public boolean isTimed() {
        return exercise.unit.contains("s");
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startCountdown() {
        stopCountdown();
        showRemaining();
        // Runs for the seconds left in one-second ticks, so after a pause it continues from where
        // remainingSeconds stopped.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                int left = (int) ((millisUntilFinished + 999) / 1000);
                // A tick can round to the same whole second as the last one; redrawing only on a
                // change keeps the host from getting repeated progress and halfway calls.
                if (left != remainingSeconds) {
                    remainingSeconds = left;
                    showRemaining();
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so that a later stopCountdown does not cancel a finished timer;
                // then the final 00:00 state is drawn before the host moves on.
                countDownTimer = null;
                remainingSeconds = 0;
                showRemaining();
                host.completeAction();
            }
        };
        countDownTimer.start();
    }

    /**
     * Shows the time left as mm:ss, moves this exercise's bar and the workout's bar by the share
     * done, and tells the host the elapsed seconds (it announces the halfway mark).
     */
    public void showRemaining() {
        // Example: a 30 s step with 18 s left gives elapsed 12, the label "00:18", bar 12 and a
        // host offset of 0.4; 75 s left shows "01:15".
        int elapsed = step.seconds - remainingSeconds;
        binding.countdownText.setText(String.format(Locale.US, "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
        binding.progressBar.setProgress(elapsed);
        host.setProgressOffset(elapsed / (float) step.seconds);
        host.announceHalfway(elapsed);
    }
}
