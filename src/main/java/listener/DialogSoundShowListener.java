/*
 * Runs once the sound sheet is shown. It expands the sheet, sets both switches from AppSettings,
 * then attaches listeners that store each change and notify the host activity. Setting the
 * switches before attaching the listeners keeps the first display from writing settings or calling
 * the player.
 */
package listener;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.DialogSound;
import com.talnotec.female.kickboxingfitness.fragment.ReadyFragment;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Opens the sound sheet fully and sets its voice and music switches from the settings; a switch
 * stores its setting and tells the player, which stops the voice or starts or stops the music.
 */
public final class DialogSoundShowListener implements DialogInterface.OnShowListener {
    public final DialogSound dialog;

    public DialogSoundShowListener(DialogSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Looks up the sheet's container through the material library's own view id.
        FrameLayout sheet = ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            // Fully expanded, so the whole sheet shows without dragging; skipped if the container
            // is not found.
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        AppSettings settings = AppSettings.getInstance(dialog.requireContext());
        CompoundButton voice = dialog.requireView().findViewById(R.id.sw_voice);
        CompoundButton music = dialog.requireView().findViewById(R.id.sw_music);
        // Set before the listeners exist, so these calls trigger no writes or callbacks.
        voice.setChecked(settings.isVoiceEnabled());
        music.setChecked(settings.isMusicEnabled());
        voice.setOnCheckedChangeListener((button, isChecked) -> {
            // commit writes synchronously, so the player sees the new value when it is told next.
            settings.editor.putBoolean("VOICE_ON", isChecked).commit();
            // Only a host activity that implements ReadyListener hears of the change; any other
            // host just gets the setting stored.
            if (dialog.getActivity() instanceof ReadyFragment.ReadyListener)
                ((ReadyFragment.ReadyListener) dialog.getActivity()).onSoundSettingChanged();
        });
        music.setOnCheckedChangeListener((button, isChecked) -> {
            settings.editor.putBoolean("MUSIC_ON", isChecked).commit();
            if (dialog.getActivity() instanceof ReadyFragment.ReadyListener)
                ((ReadyFragment.ReadyListener) dialog.getActivity()).playBackgroundMusic();
        });
    }
}
