/*
 * Handles two kinds of activity result, chosen by kind: a sign-in result (0) and a set of granted
 * permissions (any other value). A successful sign-in passes the current user to the settings
 * screen in the navigation host and starts a sync for that user's id. For permissions, the Google
 * Fit sync flag is stored on or off; sync is requested when it is on, and otherwise the settings
 * switch is unchecked.
 */
package app.fitness

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.SwitchPreference
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment

class FitnessCallback(
    val activity: FitnessActivity,
    val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(t: Any?) { when (kind) {
        0 -> {
            val result = t as com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
            // Only -1 counts as success; any other value shows the failure toast and touches
            // nothing else.
            if (result.b == -1) {
                val user = FirebaseAuth.getInstance().currentUser
                (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment.let {
                    if (it != null) {
                        (it as SettingFragment).setUser(user)
                        activity.syncUser(user!!.uid)
                    }
                }
            } else
                Toast.makeText(activity, activity.getString(R.string.login_unsuccessful), Toast.LENGTH_SHORT)
                    .show()
        }
        else -> {
            val granted = t as Set<String>
            // Every required permission must be in the granted set, so a partial grant counts as
            // refusal and turns sync off.
            if (granted.containsAll(activity.requiredPermissions.value)) {
                Toast.makeText(activity, "granted", Toast.LENGTH_SHORT).show()
                activity.appSettings.setSyncGoogleFit(true)
                activity.requestSync()
            } else {
                activity.appSettings.setSyncGoogleFit(false)
                // The cast throws if the current destination is not the settings screen; the
                // exception is only printed, so the stored flag stays off either way.
                try {
                    (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment.let {
                        if (it != null) {
                            (it as SettingFragment).findPreference<SwitchPreference>("SYNC_FIT")!!
                                .isChecked = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    } }
}
