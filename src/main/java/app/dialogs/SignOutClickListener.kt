/*
 * Handles a button press in a SignOutDialog. When type is 0, it calls f on the FirebaseAuth
 * instance and passes null to updateSettings on the current SettingFragment. Any other type only
 * dismisses the dialog.
 */
package app.dialogs

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment

class SignOutClickListener(
        val dialog: SignOutDialog,
        val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (type == 0) {
            dialog.listener?.apply {
                // Expects the dialog's listener to be the FitnessActivity and the nav host's
                // primary navigation fragment to be a SettingFragment; otherwise a cast throws. A
                // null listener skips the whole block.
                val activity = this as FitnessActivity
                FirebaseAuth.getInstance().f()
                val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                val navHostFragment = host as NavHostFragment
                val fragment = navHostFragment.childFragmentManager.primaryNavigationFragment

                val settingFragment = fragment as SettingFragment
                settingFragment.updateSettings(null)
            }
        }
        // The dialog is dismissed for every type, after any type 0 work.
        dialog.dismiss()
    }

}
