/*
 * Shows a bottom sheet whose one bound button dismisses it, with its binding built by hand from an
 * inflated layout. onCreateView must fill binding before onViewCreated reads it and fetches the
 * activity-scoped SettingsViewModel. onDismiss then posts false to that model. The show listener
 * from onCreateDialog pins the window to the size its decor view has when it first appears.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.workout.support.SettingsViewModel
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.databinding.ButtonBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
open class ButtonDialog : BottomSheetDialogFragment() {

    lateinit var viewModel: SettingsViewModel

    lateinit var binding: ButtonBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme_Custom)
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, then looks up the required
     * child by id. If it is absent, this throws with the resource name, so a layout without it
     * fails here rather than on first use.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = layoutInflater.inflate(R.layout.proficiency_button_dialog, null, false)
        val button = ViewBindings.findChildViewById(contentView, 2131361957) as Button?
        if (button == null) {
            val resourceName = contentView.resources.getResourceName(2131361957)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must be a RelativeLayout; any other root type fails this cast.
        val layout = contentView as RelativeLayout
        binding = ButtonBinding(layout, button)
        return layout
    }

    final override fun onDestroyView() {
        dialog?.apply {
            // When the instance is retained, clearing the dismiss message keeps the view teardown
            // from reaching onDismiss and posting false.
            if (retainInstance) {
                setDismissMessage(null)
            }
        }
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // View model shared with the host activity
        val activity = requireActivity()
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Fetched here, so onDismiss works only after onViewCreated has run.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        (binding.button as Button).setOnClickListener {
            dismiss()
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.postFlag(false)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val window = (dialogInterface as Dialog).window
            // Uses the decor view's size at show time, so the window gets fixed sizes: for
            // example, 1080 by 640 pixels becomes a layout of 1080 by 640.
            window!!.setLayout(window.decorView.width, window.decorView.height)
        }
        return dialog
    }
}
