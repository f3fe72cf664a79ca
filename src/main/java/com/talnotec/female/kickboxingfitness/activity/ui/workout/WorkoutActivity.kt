/*
 * Runs one guided workout day by walking `currentIndex` through `planObject.steps`, swapping an
 * exercise fragment (tag "Rest") and a ready fragment (tag "Ready") into `frame_layout`. It queues
 * spoken cues on an `AudioAppManager`, plays beeps through `effectPlayer` and loops background
 * music through `musicPlayer`. `completeAction`, `showReadyPhase`, `goToPreviousAction`,
 * `setProgressOffset` and `announceHalfway` move between steps, update the progress bar and add
 * timed seconds to a `HistoryItem` built in `onCreate`. Finishing the last step saves the history
 * and the unlocked day, then opens the done flow. Quitting through the dialog saves partial
 * progress instead. Lifecycle callbacks post a pause flag to `SettingsViewModel` and run any
 * deferred `pendingAction` on resume.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.talnotec.female.kickboxingfitness.FitnessApplication
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.food.AdLoadCallback
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity
import com.talnotec.female.kickboxingfitness.activity.ui.report.ReportActivity
import com.talnotec.female.kickboxingfitness.databinding.WeekActivityBinding
import com.talnotec.female.kickboxingfitness.model.CategoryObject
import com.talnotec.female.kickboxingfitness.model.ExerciseObject
import com.talnotec.female.kickboxingfitness.model.HistoryItem
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan
import com.talnotec.female.kickboxingfitness.model.WorkoutStep
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.utils.AudioAppManager
import com.talnotec.female.kickboxingfitness.utils.AudioPlaybackTask
import com.talnotec.female.kickboxingfitness.utils.HistoryDao
import com.talnotec.female.kickboxingfitness.utils.TtsInitListener
import com.talnotec.female.kickboxingfitness.ads.AdManager
import com.talnotec.female.kickboxingfitness.ads.AdCallback
import com.talnotec.female.kickboxingfitness.config.RemoteConfig
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDialogClickListener
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import com.talnotec.female.kickboxingfitness.utils.DelayedAction
import app.ui.click.ActionHandler
import workoutsteps.ClickCallback
import app.ui.click.ClickHandler
import workoutsteps.ClickListener
import app.workout.support.HistoryObserver
import app.workout.support.SettingsViewModel
import app.workout.support.WorkoutFinishTask
import app.workout.support.WorkoutObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WorkoutActivity : AppCompatActivity(), ClickCallback, ClickListener, View.OnClickListener {

    var createdMillis: Long = 0
    lateinit var binding: WeekActivityBinding
    lateinit var planObject: WorkoutPlan
    lateinit var categoryObject: CategoryObject
    var extras: Bundle? = null
    /**
     * Index into `planObject.steps`, seeded from the "START" extra; `getCurrentAction` and
     * `getCurrentExercise` only work while it lies in 0 until `actionCount`.
     */
    var currentIndex: Int = 0
    /**
     * Set once in `onCreate` to the number of steps; used as the progress-bar maximum, in the
     * "n/total" texts and in the last-step test.
     */
    var actionCount: Int = 0
    @JvmField var unusedStartTime: Long = 0L
    /**
     * Subtracted from the measured step time in `completeAction`; this file only resets it to
     * zero, in `completeAction` and `showReadyPhase`.
     */
    @JvmField var pausedDuration: Long = 0L
    /**
     * Step timer origin, set when the ready phase is shown; `completeAction` measures elapsed time
     * from it.
     */
    var actionStartTime: Long = 0L
    @JvmField var musicPlayer: MediaPlayer? = null
    var effectPlayer: MediaPlayer? = null
    lateinit var prefs: AppSettings
    /**
     * Set true by `showReadyPhase` and `announceHalfway`, and false by `onCreate` and
     * `completeAction`.
     */
    @JvmField var isPaused: Boolean = false
    lateinit var quitDialog: Dialog
    /**
     * Deferred navigation consumed once in `onResume`: 1 goes back a step, 2 completes the step, 3
     * finishes; `defaultCode` means nothing pending.
     */
    var pendingAction: Int = defaultCode
    /**
     * Zero-based day; shown to the user as `dayNumber + 1` and part of the saved progress key.
     */
    var dayNumber: Int = 0


    /**
     * Shared exercise catalogue from the application repository; steps refer into it by index.
     */
    lateinit var exercises: ArrayList<ExerciseObject>
    fun getCurrentAction(): WorkoutStep = planObject.steps[currentIndex]
    /**
     * Uses the current step's `reps` value as the index into `exercises`, so both lookups throw if
     * either index is out of range.
     */
    fun getCurrentExercise(): ExerciseObject = exercises[getCurrentAction().reps]
    @JvmField var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    lateinit var viewModel: SettingsViewModel
    lateinit var historyItem: HistoryItem
    lateinit var voiceHelper: AudioAppManager
    /**
     * Formats the history start stamp in the device locale, for example 05/03/2024 18:30 style
     * day/month/year hour:minute.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    /**
     * Created on the thread running construction, the main thread, so posted tasks run on the UI
     * thread.
     */
    val uiHandler = Handler()
    /**
     * Posted once with no delay at the end of `onCreate`.
     */
    val progressTask = DelayedAction(this, 11)

    /**
     * Closes the current step: adds its timed seconds to the history, beeps, then either advances
     * to the next exercise fragment or, on the last step, records completion and launches the
     * result screens.
     */
    override fun completeAction() {
        effectPlayer?.release()
        val endTimeMillis = Calendar.getInstance().timeInMillis
        // Example: start 10:00:00.000, now 10:00:45.500, paused 5000 ms gives 40500 ms, and
        // integer division yields 40 seconds; `abs` keeps the sum non-negative.
        var exerciseTimeSeconds = abs(endTimeMillis - actionStartTime - pausedDuration) / 1000
        historyItem.addDurationTime(exerciseTimeSeconds.toInt())
        pausedDuration = 0L
        isPaused = false

        if (prefs.sharedPreferences.getBoolean("RING_ON", true)) {
            effectPlayer = MediaPlayer.create(this@WorkoutActivity, R.raw.beep_120).apply {
                setVolume(0.6f, 0.6f)
                isLooping = false
                start()
            }
        }

        // With `actionCount` 10, index 8 advances to 9; at index 9 the else branch ends the
        // workout.
        if (currentIndex < actionCount - 1) {
            currentIndex++
            binding.progress.setProgress(currentIndex)

            val currentAction = planObject.steps[currentIndex]
            val currentExercise = exercises[currentAction.reps]

            binding.counter.text = "${currentIndex + 1}/${actionCount}"
            val progressText = "${getString(R.string.workout)} ${currentIndex + 1}/${actionCount}"

            if (prefs.sharedPreferences.getBoolean("VOICE_ON", true)) {
                // Restart the spoken queue with the announcement, then the duration and the exercise name
                voiceHelper.playlist.clear()
                voiceHelper.currentIndex = 0
                voiceHelper.playlist.add(getString(R.string.rest))
                // The number is turned into text by concatenation; the seconds word is queued only
                // when the exercise's `voiceCode` contains "s", otherwise the number is spoken
                // bare.
                voiceHelper.enqueue("" + getCurrentAction().seconds)
                if (getCurrentExercise().voiceCode.contains("s")) {
                    voiceHelper.enqueue(getString(R.string.sec))
                }
                voiceHelper.enqueue(getCurrentExercise().name)
            }

            // REST_TIME is stored as a string, default "20"; a non-numeric value throws
            // `NumberFormatException` here.
            val restSeconds = prefs.sharedPreferences.getString("REST_TIME", "20")!!.toInt()

            // `commitAllowingStateLoss` lets the swap run even after state is saved, for example
            // when reached from `onResume` via `pendingAction`, at the cost of losing it if the
            // activity is restored.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frame_layout,
                    ActionHandler.newInstance(currentExercise, currentAction, restSeconds, progressText),
                    "Rest"
                )
                .commitAllowingStateLoss()
        } else {


            // Resets the saved resume step for this day to 0 and marks the day fully done with 1f;
            // `commit()` writes synchronously before the activities below start.
            prefs.saveProgress(categoryObject.id, dayNumber, 0)
            prefs.editor.putFloat("SAVE_PROGRESS_PERCENT_${categoryObject.id}_$dayNumber", 1f).commit()

            historyItem.endTime = Calendar.getInstance().timeInMillis
            // Treats `duration` as seconds: 1800 s gives 1800/3600*800 = 400, and weight 52 gives
            // 400*52/65 = 320 calories.
            val burnedCalories =
                (((historyItem.duration / 3600f) * 800f) * (prefs.currentWeight / 65f)).toInt()
            historyItem.calories = burnedCalories
            historyItem.setPassed(true)
            viewModel.preferences.saveHistoryToDatabase(historyItem)

            // Unlocks the next day only when this is the furthest day reached and the category
            // type is 1. Example: progress 3 and `dayNumber` 3 gives 4 > 3, so 4 is stored locally
            // and, if signed in, under uid/programs/categoryId. Replaying day 1 gives 2 > 3, so
            // nothing changes.
            if (dayNumber + 1 > prefs.getProgress(categoryObject.id)) {
                if (categoryObject.type == 1) {
                    prefs.setProgress(categoryObject.id, dayNumber + 1)
                    val authInstance = FirebaseAuth.getInstance()
                    val currentUserAuth = authInstance.currentUser
                    if (currentUserAuth != null) {
                        FirebaseDatabase.getInstance().reference.child(currentUserAuth.uid).child("programs")
                            .child(categoryObject.id.toString()).setValue(dayNumber + 1)
                    }
                }
            }

            // Started in this order so that `DoneActivity` ends up on top. It receives the same
            // incoming extras (plan, day and so on) plus the finished history under "HISTORY".
            startActivity(Intent(this, FitnessActivity::class.java))
            val reportIntent = Intent(this, ReportActivity::class.java)
            reportIntent.putExtra("request_ads", 1)
            startActivity(reportIntent)
            val doneIntent = Intent(this, DoneActivity::class.java)
            extras!!.putParcelable("HISTORY", historyItem)
            doneIntent.putExtras(extras!!)
            startActivity(doneIntent)
            finish()
        }
    }

    /**
     * Starts the ready countdown for the current step: restarts the step timer, plays the higher
     * beep, queues the ready announcement and shows the ready fragment.
     */
    override fun showReadyPhase() {
        isPaused = true
        val endTimeMillis = Calendar.getInstance().timeInMillis
        pausedDuration = 0L
        actionStartTime = endTimeMillis
        if (prefs.sharedPreferences.getBoolean("RING_ON", true)) {
            effectPlayer?.release()
            effectPlayer = MediaPlayer.create(this@WorkoutActivity, R.raw.beep_180).apply {
                setVolume(0.5f, 0.5f)
                isLooping = false
                start()
            }
        }
        if (prefs.sharedPreferences.getBoolean("VOICE_ON", true)) {
            voiceHelper.playlist.clear()
            voiceHelper.currentIndex = 0
            voiceHelper.playlist.add(getString(R.string.ready_tag))
            voiceHelper.enqueue("" + getCurrentAction().seconds)
            if (getCurrentExercise().voiceCode.contains("s")) {
                voiceHelper.enqueue(getString(R.string.sec))
            }
            voiceHelper.enqueue(getCurrentExercise().name)
        }
        val currentExercise = exercises[planObject.steps[currentIndex].reps]
        val readyFragment = ClickHandler()
        val arguments = Bundle()
        arguments.putParcelable("exercise_object", currentExercise)
        arguments.putParcelable("action_object", planObject.steps[currentIndex])
        // "progress" is the zero-based index while "total" is the step count, for example 0 and 10
        // on the first step.
        arguments.putInt("progress", currentIndex)
        arguments.putInt("total", actionCount)
        readyFragment.arguments = arguments
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                readyFragment,
                "Ready"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Steps back one exercise and shows its exercise fragment; callers must only use it when
     * `currentIndex` is at least 1, since the new index is used directly on `steps`. The counter
     * text and voice queue are left unchanged.
     */
    override fun goToPreviousAction() {
        currentIndex--
        binding.progress.setProgress(currentIndex)
        val progressText = "${getString(R.string.workout)} ${currentIndex + 1}/${actionCount}"
        val restSeconds = prefs.sharedPreferences.getString("REST_TIME", "20")!!.toInt()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                ActionHandler.newInstance(getCurrentExercise(), getCurrentAction(), restSeconds, progressText),
                "Rest"
            )
            .commitAllowingStateLoss()
    }



    /**
     * Moves the bar within the current step: index 3 with fraction 0.25 shows 3.25 out of
     * `actionCount`.
     */
    override fun setProgressOffset(progressFraction: Float) {
        binding.progress.setProgress(currentIndex + progressFraction)
    }

    /**
     * Queues the halfway cue only when voice is on, the exercise has a non-empty `voiceCode` and
     * `elapsedSeconds` equals half the step time by integer division (a 45-second step triggers at
     * 22). `isPaused` is set true either way.
     */
    override fun announceHalfway(elapsedSeconds: Int) {
        isPaused = true
        if (prefs.sharedPreferences.getBoolean("VOICE_ON", true) && getCurrentExercise().voiceCode.isNotEmpty() && elapsedSeconds == getCurrentAction().seconds / 2) {
            voiceHelper.playlist.clear()
            voiceHelper.currentIndex = 0
            voiceHelper.playlist.addAll(arrayOf(getString(R.string.halfway_end)).toList())
        }
    }
    /**
     * Starts at 10 and drops to 5 in `onCreate` once the stored OPEN_COUNT reaches 11 or more.
     */
    var openCountLimit = 10
    /**
     * Reads the plan from the intent, builds the voice queue, shows the first exercise fragment
     * and starts observers, history, quit dialog and ad loads. The intent must carry PLAN_OBJECT
     * and PLAN, since `actionCount` reads `planObject` straight after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeekActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        createdMillis = System.currentTimeMillis()
        prefs = AppSettings(this)
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        (viewModel.preferences.dao as HistoryDao).getAllHistoryItem().observe(this, HistoryObserver())
        if (prefs.sharedPreferences.getInt("OPEN_COUNT", 0) > 10) {
            openCountLimit = 5
        }
        extras = intent.extras
        if (extras != null) {
            planObject = extras!!.getParcelable("PLAN_OBJECT")!!
            categoryObject = extras!!.getParcelable("PLAN")!!
            currentIndex = extras!!.getInt("START", 0)
            dayNumber = extras!!.getInt("DAY_NUMBER", 0)
            exercises = (applicationContext as FitnessApplication).repository.exercises
        }
        actionCount = planObject.steps.size
        // Glide bound to the application context ties this load to the app lifecycle rather than
        // to the activity's.
        Glide.with(this.applicationContext)
            .load(R.drawable.anim_brand_video_bg)
            .into(binding.background)
        findViewById<View>(R.id.imageBack).setOnClickListener(this)
        binding.progress.max = actionCount
        binding.progress.progress = currentIndex
        isPaused = false
        binding.counter.text = "${currentIndex + 1}/${actionCount}"
        val progressText = "${getString(R.string.workout)} ${currentIndex + 1}/${actionCount}"
        val language = prefs.language
        // Wires the voice queue by hand. The playback task is first posted one second later on its
        // own `Handler`. `onDestroy` removes it from that same handler, so `handler` and
        // `playbackTask` must stay paired.
        val audioManager = AudioAppManager()
        audioManager.ttsReady = false
        audioManager.isMale = false
        val playbackTask = AudioPlaybackTask(audioManager)
        audioManager.playbackTask = playbackTask
        val audioHandler = Handler()
        audioManager.handler = audioHandler
        audioManager.activity = this
        audioManager.playlist = ArrayList<String>()
        audioManager.mediaPlayer = MediaPlayer()
        audioManager.currentIndex = 0
        audioManager.tts = TextToSpeech(this, TtsInitListener(audioManager, language))
        audioManager.locale = Locale(language)
        audioHandler.postDelayed(playbackTask, 1000L)
        voiceHelper = audioManager
        // Applied after the queue is built, so the earlier false is only a starting value.
        audioManager.isMale = prefs.gender == 0
        if (prefs.sharedPreferences.getBoolean("VOICE_ON", true)) {
            voiceHelper.playlist.clear()
            voiceHelper.currentIndex = 0
            voiceHelper.playlist.add(getString(R.string.action_time))
            voiceHelper.enqueue("" + getCurrentAction().seconds)
            if (getCurrentExercise().voiceCode.contains("s")) {
                voiceHelper.enqueue(getString(R.string.sec))
            }
            voiceHelper.enqueue(getCurrentExercise().name)
        }
        // The first exercise fragment gets 123 as its rest value, whereas later ones read
        // REST_TIME.
        val initialRest = 123
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                ActionHandler.newInstance(
                    exercises[planObject.steps[currentIndex].reps],
                    planObject.steps[currentIndex],
                    initialRest,
                    progressText
                ),
                "Rest"
            )
            .commitAllowingStateLoss()
        // Each `SettingsViewModel` LiveData gets its own `WorkoutObserver`, told apart by the code
        // 0 to 4.
        viewModel.flag.observe(this, WorkoutObserver(this, 0))
        viewModel.backgroundMusic.observe(this, WorkoutObserver(this, 1))
        viewModel.volume.observe(this, WorkoutObserver(this, 2))
        viewModel.musicOn.observe(this, WorkoutObserver(this, 3))
        viewModel.difficulty.observe(this, WorkoutObserver(this, 4))
        historyItem = HistoryItem()
        // Multi-day programs are named by one-based day (`dayNumber` 2 shows day 3);
        // single-session ones use the level.
        if (categoryObject.total > 1) historyItem.name =
            "${categoryObject.name} - ${getString(R.string.day)} ${dayNumber + 1}" else historyItem.name =
            "${categoryObject.name} - Level ${categoryObject.level}"
        historyItem.startTime = Calendar.getInstance().timeInMillis
        // Whole days since the epoch: 86,400,000 ms maps to day 1.
        historyItem.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis))
        historyItem.start = dateFormat.format(Calendar.getInstance().timeInMillis)
        historyItem.programId = categoryObject.id
        historyItem.dayIndex = dayNumber
        // Both dialog buttons route to `onClick`; dismissal is handled by
        // `FoodDialogClickListener` with code 1.
        quitDialog = Dialog(this)
        val dialogView = LayoutInflater.from(this@WorkoutActivity).inflate(R.layout.quit_dialog, null)
        dialogView.findViewById<View>(R.id.action_quit).setOnClickListener(this)
        dialogView.findViewById<View>(R.id.action_cancel).setOnClickListener(this)
        quitDialog.setContentView(dialogView)
        quitDialog.setOnDismissListener(FoodDialogClickListener(this, 1))

        // Ads load only with consent, connectivity and the matching remote-config flag.
        if (prefs.isConsentGiven && prefs.isOnline && RemoteConfig.getInstance()
                .isEnabled("inter_quit")
        ) {
            AdManager.getInstance().loadInterstitial(
                this,
                "YOUR_INTER_QUIT_AD_UNIT_ID_1",
                "YOUR_INTER_QUIT_AD_UNIT_ID_2",
                "YOUR_INTER_QUIT_AD_UNIT_ID_3",
                AdCallback(25)
            )
        }
        if (prefs.isConsentGiven && prefs.isOnline && RemoteConfig.getInstance()
                .isEnabled("native_result")
        ) {
            (applicationContext as FitnessApplication).dataStore.nativeAd.setValue(null)
            AdManager.getInstance().loadNative(
                this,
                "YOUR_NATIVE_RESULT_AD_UNIT_ID_1",
                "YOUR_NATIVE_RESULT_AD_UNIT_ID_2",
                "YOUR_NATIVE_RESULT_AD_UNIT_ID_3",
                WorkoutFinishTask(
                    this,
                    0
                )
            )
        }
        loadInterstitialAd()

        // A zero delay still runs the task on a later message-loop pass, after `onCreate` returns.
        uiHandler.postDelayed(progressTask, 0)
    }


    override fun onDestroy() {
        // The check avoids touching an unset `lateinit` if `onCreate` stopped before the voice
        // queue was built. Stopping and shutting down TTS frees the speech engine.
        if (::voiceHelper.isInitialized) {
            voiceHelper.tts?.let {
                it.stop()
                it.shutdown()
            }
            voiceHelper.handler?.removeCallbacks(voiceHelper.playbackTask)
            voiceHelper.mediaPlayer?.release()
        }
        musicPlayer?.release()
        super.onDestroy()
    }

    /**
     * Releases music while in the background and posts true to the flag observed with
     * `WorkoutObserver` code 0; `onResume` posts false.
     */
    public override fun onPause() {
        super.onPause()
        musicPlayer?.release()
        if (currentIndex < actionCount) {
            viewModel.postFlag(true)
        }
    }

    /**
     * Runs any deferred step change first, then rebuilds the music and clears the flag.
     */
    public override fun onResume() {
        super.onResume()
        when (pendingAction) {
            1 -> {
                pendingAction = defaultCode
                goToPreviousAction()
            }
            2 -> {
                pendingAction = defaultCode
                completeAction()
            }
            3 -> {
                pendingAction = defaultCode
                finish()
            }
        }
        // onPause released the player, so it is rebuilt on every resume from the stored raw
        // resource name; a name with no raw resource leaves music off.
        if (prefs.sharedPreferences.getBoolean("MUSIC_ON", true)) {
            musicPlayer?.release()
            musicPlayer = MediaPlayer.create(
                this@WorkoutActivity,
                resources.getIdentifier(
                    prefs.sharedPreferences.getString("BACK_GROUND_MUSIC", "song_1"),
                    "raw",
                    packageName
                )
            )?.apply {
                isLooping = true
                // The stored music volume is applied equally to both channels.
                val volume = prefs.musicVolume
                setVolume(volume, volume)
                start()
            }
        }
        if (currentIndex < actionCount) {
            viewModel.postFlag(false)
        }
    }

    /**
     * Immersive fullscreen is reapplied whenever focus returns, for example after the quit dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView: View = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Back never leaves directly: it posts the flag and asks through the quit dialog.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.postFlag(true)
        quitDialog.show()
    }

    /**
     * Back arrow logs and behaves like back. Cancel resumes and tells whichever step fragment is
     * present to dismiss its pause state, with cast errors caught. Quit saves the reached step and
     * an unpassed history, then hands `WorkoutFinishTask` code 1 to the ad manager.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageBack -> {
                FirebaseAnalytics.getInstance(this).a(Bundle(), "back_scr_workout")
                onBackPressed()
            }
            R.id.action_cancel -> {
                quitDialog.dismiss()
                viewModel.postFlag(false)
                try {
                    val restFragment = supportFragmentManager.findFragmentByTag("Rest") as ActionHandler?
                    restFragment?.dismissAction()
                    val readyFragment = supportFragmentManager.findFragmentByTag("Ready") as ClickHandler?
                    readyFragment?.dismissAction()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.action_quit -> {
                FirebaseAnalytics.getInstance(this).a(Bundle(), "quit_ok_scr_workout")
                quitDialog.dismiss()
                // Storing `currentIndex` lets this day later resume from the step where the user
                // quit.
                prefs.saveProgress(categoryObject.id, dayNumber, currentIndex)
                viewModel.postFlag(false)
                historyItem.endTime = Calendar.getInstance().timeInMillis
                historyItem.setPassed(false)
                // Same formula as on completion, applied to the time logged so far.
                val estimatedCalories =
                    (((historyItem.duration / 3600f) * 800f) * (prefs.currentWeight / 65f)).toInt()
                historyItem.calories = estimatedCalories
                viewModel.preferences.saveHistoryToDatabase(historyItem)
                val task = WorkoutFinishTask(this, 1)
                AdManager.getInstance().showAd(this, task)
            }
        }
    }

    /**
     * When the activity handles a configuration change itself, the counter and bar are redrawn
     * from the current index.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.counter.text = "${currentIndex + 1}/${actionCount}"
        binding.progress.progress = currentIndex
    }


    /**
     * Requests the next-exercise interstitial under the same consent, online and remote-flag gate;
     * the result goes to `AdLoadCallback` code 4.
     */
    fun loadInterstitialAd() {
        if (prefs.isConsentGiven && prefs.isOnline && RemoteConfig.getInstance()
                .isEnabled("inter_next_exercise")
        )
            InterstitialAd.load(
                this,
                "YOUR_INTER_NEXT_EXERCISE_AD_UNIT_ID",
                AdRequest.Builder().build(),
                AdLoadCallback(this, 4)
            )
    }

    /**
     * Copies the base context configuration, including the locale set in `attachBaseContext`, but
     * keeps the incoming `uiMode` so the night-mode setting is not overwritten.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            val originalUiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = originalUiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Only stored values longer than two characters are used, cut to their first two (en_US gives
     * en); empty or shorter values fall back to the device language.
     */
    override fun attachBaseContext(newBase: Context) {
        val initialLanguage = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "")!!
        val languageCode = if (initialLanguage.isEmpty().not() && initialLanguage.length > 2) {
            initialLanguage.substring(0, 2)
        } else {
            Locale.getDefault().language
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, languageCode))
    }

    /**
     * `defaultCode` 0 marks "no pending action" for `pendingAction`.
     */
    companion object {
        @JvmField
        val defaultCode: Int = 0
    }
}
