/*
 * Plays an exercise's video from the app's raw resources in a bottom sheet, with a number picker
 * for playback speed. onCreate sets up the shared SettingsViewModel, AppSettings and a
 * MediaPlayer. onCreateDialog reads the exercise from arguments and installs a show listener,
 * while onViewCreated only wires the two dismiss buttons. playVideo reads exercise, settings and
 * binding, so all three must be set before it runs. Dismissing posts false to the model and
 * releases the player.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import app.workout.support.SettingsViewModel
import com.talnotec.female.kickboxingfitness.databinding.DialogBinding
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView
import com.talnotec.female.kickboxingfitness.model.ExerciseObject
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class VideoPlayerDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogBinding
    var exercise: ExerciseObject? = null
    lateinit var settings: AppSettings
    @JvmField var mediaPlayer: MediaPlayer? = null
    lateinit var viewModel: SettingsViewModel
    /**
     * speedLabels and speedValues are parallel arrays: index i of one names index i of the other,
     * and the picker's index maps through both.
     */
    val speedLabels = arrayOf("0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x")
    @JvmField val speedValues = floatArrayOf(0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f)
    @JvmField var speed = 1.0f

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme)
        // View model shared with the host activity
        val activity = requireActivity()
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches ViewModelProvider's default key for this class, so this is the same
        // activity-scoped instance that the other dialogs fetch.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        settings = AppSettings.getInstance(requireContext())
        mediaPlayer = MediaPlayer()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBinding.inflate(layoutInflater)
        // The view held in binding.first is the content root that the fragment shows.
        return binding.first as View
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.second as Button).setOnClickListener { dismiss() }
        (binding.third as Button).setOnClickListener { dismiss() }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        (view as ViewGroup).removeAllViewsInLayout()
        // A fresh binding replaces the old one inside the same root view, so both buttons need
        // listeners again and playback restarts on the new video view.
        binding = DialogBinding.inflate(layoutInflater)
        (view as ViewGroup).addView(binding.first as View)
        (binding.second as Button).setOnClickListener { dismiss() }
        (binding.third as Button).setOnClickListener { dismiss() }
        playVideo()
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.postFlag(false)
        // The player built in onCreate is released on each dismiss and is not created again in
        // this class.
        mediaPlayer?.release()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        arguments?.apply {
            exercise = getParcelable("EXERCISE_OBJECT")
        }
        dialog.setOnShowListener(BottomSheetShowListener(this, 0))
        return dialog
    }

    fun playVideo() {
        // The exercise's video value, as a string, names a raw resource; getIdentifier returns 0
        // when no resource of that name exists.
        val identifier = requireContext().resources.getIdentifier("" + exercise!!.video, "raw", requireContext().packageName)
        val uri = "android.resource://" + requireContext().packageName + "/" + identifier
        speed = settings.getExerciseSpeed()
        (binding.fifth as CustomVideoView).setVideoURI(Uri.parse(uri))
        (binding.fifth as CustomVideoView).setOnPreparedListener(PreparedLoopListener(this, 0))
        val surfaceView: SurfaceView = binding.fifth as CustomVideoView
        var index = 0
        surfaceView.setZOrderOnTop(false)
        (binding.fifth as CustomVideoView).start()
        val picker = binding.fourth as NumberPicker
        // Eleven entries give a picker range of 0 to 10.
        picker.maxValue = speedLabels.size - 1
        picker.minValue = 0
        // Preselect the saved speed, or the first entry if it is not in the list
        val savedSpeed = settings.getExerciseSpeed()
        // The comparison is exact on floats: a saved 1.2f matches index 6 and shows 1.2x, while
        // 1.25f matches nothing and index stays 0.
        for (i in speedValues.indices) {
            if (savedSpeed == speedValues[i]) {
                index = i
                break
            }
        }
        picker.value = index
        // The 11 labels cover the 0 to 10 range set above, so each index shows its speed rather
        // than a bare number.
        picker.displayedValues = speedLabels
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        picker.setOnValueChangedListener(SpeedChangeListener(this, uri))
    }
}
