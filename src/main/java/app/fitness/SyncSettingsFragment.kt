/*
 * Bottom sheet that turns Google Fit syncing on or off. onCreate sets a theme and creates
 * AppSettings. onCreateView inflates the layout and builds the binding after checking four child
 * views. onViewCreated then copies the saved SYNC_GOOGLE_FIT flag into the switch and attaches
 * click and checked-change handlers with distinct codes. The host context is kept as listener only
 * between onAttach and onDetach.
 */
package app.fitness

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dialogs.UserUpdateCallback
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.activity.CheckedChangeListener
import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import com.talnotec.female.kickboxingfitness.databinding.AppRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
class SyncSettingsFragment : BottomSheetDialogFragment() {

    lateinit var settings: AppSettings
    /**
     * Non-null only while attached, so code reached after onDetach sees null here.
     */
    var listener: SettingsListener? = null
    lateinit var binding: AppRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558584, null, false)
        // Every required child view must be present, otherwise the missing id is reported
        var id = 2131362209
        val imageView = ViewBindings.findChildViewById(view, 2131362209) as ImageView?
        if (imageView != null) {
            // The root is cast before the remaining checks run, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            val layout = view as ConstraintLayout
            id = 2131362705
            val switchView = ViewBindings.findChildViewById(view, 2131362705) as Switch?
            if (switchView != null) {
                id = 2131362796
                // This view must exist but is not stored in the binding.
                if ((ViewBindings.findChildViewById(view, 2131362796) as TextView?) != null) {
                    id = 2131362798
                    val textView = ViewBindings.findChildViewById(view, 2131362798) as TextView?
                    if (textView != null) {
                        binding = AppRepository(layout, imageView, switchView, textView, 7)
                        return binding.root as ConstraintLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching throws RuntimeException unless the host context is a UserUpdateCallback; an
        // accepted context is then cast to SettingsListener.
        if (context is UserUpdateCallback) {
            listener = context as SettingsListener
        } else {
            throw RuntimeException("$context must implement UserUpdateCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a host it is no longer attached to.
        listener = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, 2132017450)
        // settings is created here, before onViewCreated reads it.
        settings = AppSettings(requireContext())
    }

    /**
     * The saved value is applied before the change listener is attached, so restoring it does not
     * fire the handler; a missing key reads as false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.imageView as ImageView).setOnClickListener(ClickRouter(this, 61))
        (binding.switchView as Switch).isChecked = settings.preferences.getBoolean("SYNC_GOOGLE_FIT", false)
        (binding.switchView as Switch).setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        (binding.textView as TextView).setOnClickListener(ClickRouter(this, 62))
    }

}
