/*
 * Shows the results screen after a workout: it reads the plan, category and history record from
 * the launching Intent, fills in title, exercise count, calories and duration, and collects
 * analytics values. onCreate also plays a victory sound when music is on, may show a rating
 * dialog, and either observes the shared native ad or hides its container. When SYNC_GOOGLE_FIT is
 * set on API 26 or later, onCreate starts a coroutine through DoneActivityContinuation;
 * syncHealthData is the suspend function that writes the finished session to Health Connect. The
 * language is chosen in attachBaseContext from the stored preference, before any view exists.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.fitness.UiCallback
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.female.kickboxingfitness.FitnessApplication
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.model.CategoryObject
import com.talnotec.female.kickboxingfitness.model.HistoryItem
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import androidx.appcompat.app.AppCompatActivity
import com.talnotec.female.kickboxingfitness.config.RemoteConfig
import com.talnotec.female.kickboxingfitness.databinding.DoneBinding
import app.dialogs.RatingDialog
import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.launch
import app.workout.support.DoneActivityContinuation
import kotlin.coroutines.suspendCoroutine
import app.ui.click.BmiUpdateListener
import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import observer.DataObserver
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.viewbinding.ViewBindings
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode")
class DoneActivity : AppCompatActivity(), BmiUpdateListener {
    lateinit var binding: DoneBinding
    var workoutPlan: WorkoutPlan? = null
    var categoryObject: CategoryObject? = null
    /**
     * Assigned only when the launch Intent carries extras; onCreate and syncHealthData read it.
     */
    lateinit var mHistoryItem: HistoryItem
    var mediaPlayer: MediaPlayer? = null
    var analyticsBundle: Bundle? = null
    lateinit var settings: AppSettings

    /**
     * Copies the base context's configuration over the override but keeps the requested uiMode, so
     * only day/night mode comes from the override and the locale applied in attachBaseContext
     * stays.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        val pref = AppSettings.getPreferencesName(newBase)
        val lang = newBase.getSharedPreferences(
            pref,
            Context.MODE_PRIVATE
        ).getString("ST_LANGUAGE", "")!!
        // Stored values of two characters or fewer, including the empty default, fall back to the
        // device language; longer ones keep their first two characters, so "pt_BR" gives "pt".
        val language = if ((lang.length == 0 || lang.length <= 2)) Locale.getDefault()
            .language else lang.substring(
            0,
            2
        )
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, language))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 999 stores whether sync is on and mirrors it in the switch; any result other
        // than RESULT_OK turns sync off.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                settings.setSyncGoogleFit(true)
                binding.syncSwitch.isChecked = true
            } else {
                settings.setSyncGoogleFit(false)
                binding.syncSwitch.isChecked = false
            }
        }
    }

    override fun onBackPressed() {

        settings.isAdEnabled()
        finish()
    }

    override fun onEmptyCallback() {
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_scr_done_share -> {
                FirebaseAnalytics.getInstance(this).a(
                    Bundle(),
                    "click_btn_share_scr_done"
                )
                // Marks the app as leaving before the chooser opens; a failure to start it is only
                // printed.
                FitnessApplication.getInstance().leavingApp = true
                try {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    val shareMessage = "https://play.google.com/store/apps/details?id=$packageName"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            "Share via"
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558433, null, false)
        // Bind the layout's views, failing on the first one that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        (ViewBindings.findChildViewById(view, 2131361882) as AdView?) ?: missingView(2131361882)
        (ViewBindings.findChildViewById(view, 2131361912) as AppBarLayout?) ?: missingView(2131361912)
        val shareButton = (ViewBindings.findChildViewById(view, R.id.btn_scr_done_share) as Button?) ?: missingView(R.id.btn_scr_done_share)
        (ViewBindings.findChildViewById(view, 2131362230) as ImageView?) ?: missingView(2131362230)
        val adContainer = (ViewBindings.findChildViewById(view, 2131362288) as FrameLayout?) ?: missingView(2131362288)
        (ViewBindings.findChildViewById(view, 2131362290) as LinearLayout?) ?: missingView(2131362290)
        val syncSwitch = (ViewBindings.findChildViewById(view, 2131362704) as Switch?) ?: missingView(2131362704)
        (ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?) ?: missingView(R.id.toolbar)
        (ViewBindings.findChildViewById(view, 2131362764) as CollapsingToolbarLayout?) ?: missingView(2131362764)
        val titleText = (ViewBindings.findChildViewById(view, 2131362822) as TextView?) ?: missingView(2131362822)
        (ViewBindings.findChildViewById(view, 2131362823) as TextView?) ?: missingView(2131362823)
        val exerciseCountText = (ViewBindings.findChildViewById(view, 2131362839) as TextView?) ?: missingView(2131362839)
        val caloriesText = (ViewBindings.findChildViewById(view, 2131362867) as TextView?) ?: missingView(2131362867)
        val durationText = (ViewBindings.findChildViewById(view, 2131362931) as TextView?) ?: missingView(2131362931)
        // DoneBinding takes the views in this order; the other lookups only check that the layout
        // contains them.
        binding = DoneBinding(
            view as RelativeLayout, shareButton, adContainer, syncSwitch,
            titleText, exerciseCountText, caloriesText, durationText
        )
        setContentView(binding.root)
        // The toolbar is looked up again by id after setContentView; the !! fails if no action bar
        // was set.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val sActionBar = getSupportActionBar()
        sActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The switch is hidden but still carries the saved sync setting, and onActivityResult
        // keeps it in step.
        binding.syncSwitch.visibility = View.GONE
        settings = AppSettings(this)
        binding.syncSwitch.isChecked = settings.preferences.getBoolean("SYNC_GOOGLE_FIT", false)
        val mExtras = intent.extras
        analyticsBundle = Bundle()
        // Without extras the texts keep their layout defaults, analyticsBundle stays empty and
        // mHistoryItem stays unassigned.
        if (mExtras != null) {
            workoutPlan = mExtras.getParcelable("PLAN_OBJECT")
            // These casts throw if PLAN or HISTORY is missing or of another type; PLAN_OBJECT may
            // come back null but is dereferenced with !! below.
            categoryObject = mExtras.getParcelable<Parcelable>("PLAN") as CategoryObject
            mHistoryItem = mExtras.getParcelable<Parcelable>("HISTORY") as HistoryItem
            val bundle = Bundle()
            bundle.putInt(
                "ProgramId",
                categoryObject!!.id
            )
            bundle.putInt(
                "DayIndex",
                mHistoryItem.dayIndex
            )
            bundle.putInt(
                "Duration",
                mHistoryItem.duration
            )
            FirebaseAnalytics.getInstance(this).a(
                bundle,
                "scr_done"
            )
            val cal = mHistoryItem.calories
            // Formats with the default locale to one decimal, so 42.25 shows as "42.3", with a
            // comma as separator in some locales.
            binding.caloriesText.text = java.lang.String.format("%.1f", cal.toFloat())
            binding.titleText.text = workoutPlan!!.title + " Completed"
            // The exercise count is the number of steps in the plan.
            val size: String = workoutPlan!!.steps.size.toString() + ""
            binding.exerciseCountText.text = size
            val realDuration: Int = mHistoryItem.realDuration
            val min: Int = realDuration / 60
            val sec: Int = realDuration % 60
            // realDuration is in seconds: 125 gives min 2 and sec 5, shown as " 2:05"; %2d pads
            // minutes under 10 with a space, and an hour or more stays in minutes, so 3725 shows
            // "62:05".
            binding.durationText.text =  java.lang.String.format("%2d:%02d", min, sec)
            analyticsBundle!!.putString(
                "program_id",
                categoryObject!!.id.toString()
            )
            analyticsBundle!!.putString(
                "program_name",
                categoryObject!!.name
            )
            analyticsBundle!!.putInt("day_index", mHistoryItem.dayIndex)
            analyticsBundle!!.putString(
                "index",
                mHistoryItem.dayIndex.toString()
            )
            analyticsBundle!!.putString(
                "duration",
                mHistoryItem.duration.toString()
            )
            analyticsBundle!!.putInt("level_difficulty", 0)
            // USER_AGE is stored as a string; a value that is not a whole number makes toInt throw
            // NumberFormatException.
            analyticsBundle!!.putInt(
                "user_age",
                settings.preferences.getString("USER_AGE", "0")!!.toInt()
            )
            analyticsBundle!!.putInt("user_gender", settings.getGender())
            settings.preferences.getBoolean("SYNC_GOOGLE_FIT", false)
        }
        // Health sync is started only when the preference is on and the device runs API 26 or
        // later; the coroutine belongs to this activity's lifecycle and is cancelled when it is
        // destroyed.
        if (settings.preferences.getBoolean("SYNC_GOOGLE_FIT", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lifecycleScope.launch { suspendCoroutine<Any?> { DoneActivityContinuation(this@DoneActivity, it).resumeWith(Result.success(Unit)) } }
            }
        }
        // Releases any earlier player before a new one is created; on a first onCreate the field
        // is still null.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
        }
        if (settings.preferences.getBoolean("MUSIC_ON", true)) {
            // MediaPlayer.create returns null when the sound cannot be prepared, hence each null
            // check; when created, it plays once at half volume on both channels.
            mediaPlayer = MediaPlayer.create(this, R.raw.soundvictory)
            if (mediaPlayer != null) {
                mediaPlayer!!.setVolume(0.5f, 0.5f)
            }
            if (mediaPlayer != null) {
                mediaPlayer!!.isLooping = false
            }
            if (mediaPlayer != null) {
                mediaPlayer!!.start()
            }
        }

        // The rating dialog appears only when the user has not rated, showing is enabled, and
        // OPEN_COUNT leaves remainder 1 when divided by 3, e.g. counts 1, 4 and 7.
        if ((!settings.preferences.getBoolean("IS_RATED", false)) && settings.preferences.getBoolean(
                "IS_SHOW_RATE",
                false
            ) && settings.preferences.getInt("OPEN_COUNT", 0) % 3 == 1
        ) {
            RatingDialog().show(getSupportFragmentManager(),
                "rate"
            )
        }
        binding.shareButton.setOnClickListener(ClickRouter(this, 20))
        // The native ad is observed for this activity's lifecycle only when ads, native ads and
        // the remote native_result flag are all on; otherwise the container is hidden so it takes
        // no space.
        if (settings.isAdEnabled() && settings.isNativeAdEnabled()
            && RemoteConfig.getInstance().getBoolean("native_result")
        ) {
            (applicationContext as FitnessApplication).dataStore.nativeAd
                .observe(this, DataObserver(2, UiCallback(this, 3)))
        } else {
            binding.adContainer.visibility = View.GONE
        }
    }

    suspend fun syncHealthData() {
        // Health Connect is used only from API 26; earlier devices return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        try {
            val providerPackageName = "com.google.android.apps.healthdata"
            // The status is checked before any client is created, since getOrCreate throws when
            // the SDK is not available.
            val availabilityStatus = HealthConnectClient.getSdkStatus(
                this,
                providerPackageName
            )

            // 1: provider unavailable, 2: provider needs an update
            if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE) {
                Toast.makeText(this, "sdk UNAVAILABLE", Toast.LENGTH_SHORT).show()
                return
            }
            if (availabilityStatus == 2) {
                // Optionally redirect to package installer to find a provider, for example:

                val uriString =
                    ("market://details?id=$providerPackageName&url=healthconnect%3A%2F%2Fonboarding")

                // Opens the Play Store listing for the provider with an onboarding return link and
                // returns, so no record is written on this pass.
                this.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        setPackage("com.android.vending")
                        data = Uri.parse(uriString)
                        putExtra("overlay", true)
                        putExtra("callerId", this@DoneActivity.packageName)
                    }
                )
                return
            }
            val client = HealthConnectClient.getOrCreate(this)
            // One session runs from the workout's stored start time, in epoch milliseconds, to
            // now, with both ends given a UTC offset and the history item's name as title.
            val records = listOf<ExerciseSessionRecord>(
                ExerciseSessionRecord(
                    Instant.ofEpochMilli(mHistoryItem.startTime),
                    ZoneOffset.UTC,
                    Instant.now(),
                    ZoneOffset.UTC,
                    mHistoryItem.name
                )
            )
            // insertRecords suspends until the write finishes; any failure, such as a missing
            // permission or an unassigned mHistoryItem, is caught and only printed.
            client.insertRecords(records)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes this screen instead of navigating to a parent.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
