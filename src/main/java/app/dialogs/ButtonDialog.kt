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
/**
 * Dialog built around the single proficiency button, which closes it.
 */
open class ButtonDialog : I4.j() {

    lateinit var viewModel: SettingsViewModel

    lateinit var binding: ButtonBinding

    final override fun M(savedInstanceState: Bundle?) {
        super.M(savedInstanceState)
        r0(R.style.AlertDialogTheme_Custom)
    }

    final override fun N(inflater: LayoutInflater, container: ViewGroup?): View {
        val contentView = w().inflate(R.layout.proficiency_button_dialog, null, false)
        val button = ViewBindings.findChildViewById(contentView, 2131361957) as Button?
        if (button == null) {
            val resourceName = contentView.resources.getResourceName(2131361957)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = contentView as RelativeLayout
        binding = ButtonBinding(layout, button)
        return layout
    }

    final override fun P() {
        C0?.apply {
            if (A()) {
                setDismissMessage(null)
            }
        }
        super.P()
    }

    final override fun Y(savedInstanceState: Bundle?, view: View) {
        // View model shared with the host activity
        val activity = t()
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Fetched here, so onDismiss works only after Y has run.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        (binding.button as Button).setOnClickListener {
            n0()
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.postFlag(false)
    }

    final override fun p0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.p0(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val window = (dialogInterface as Dialog).window
            // Pins the window to the decor view's size at the moment of showing. This throws if
            // the dialog has no window.
            window!!.setLayout(window.decorView.width, window.decorView.height)
        }
        return dialog
    }
}
