/*
 * Shows a full-window dialog for one exercise, with its name, its description and a tabbed pager
 * of child fragments. The order of the lifecycle calls matters. onCreateDialog fetches the
 * activity-scoped SettingsViewModel and reads the exercise from arguments. onCreateView then calls
 * inflateContent to fill binding, and onViewCreated wires the pager, tabs, texts and close button
 * from it. A configuration change rebuilds the content inside the same root and repeats that
 * wiring, and every dismiss posts false to the shared model.
 */
package app.dialogs

import adapters.ExercisePagerAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.workout.support.SettingsViewModel
import com.talnotec.female.kickboxingfitness.databinding.DialogBinding
import com.google.android.material.tabs.TabLayout
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.model.ExerciseObject
/**
 * Dialog that shows one exercise's name, description and a tabbed pager. It needs an ExerciseObject
 * parcelled under "EXERCISE_OBJECT", because every read below uses exercise!! and throws without
 * one.
 */
open class ExerciseInfoDialog : DialogFragment() {

    lateinit var viewModel: SettingsViewModel
    var exercise: ExerciseObject? = null
    lateinit var binding: DialogBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme)
        // Retaining the instance keeps exercise and viewModel across recreation, and onDestroyView
        // checks this flag before clearing the dismiss message.
        retainInstance = true
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A plain FrameLayout stays as the fixed root, so onConfigurationChanged can swap the
        // inflated content inside it without replacing the fragment's view.
        val frameLayout = FrameLayout(requireActivity())
        inflateContent(frameLayout)
        return frameLayout
    }

    final override fun onDestroyView() {
        dialog?.apply {
            // With a retained instance the dialog is torn down with the view. Clearing its dismiss
            // message stops that teardown from calling onDismiss and posting false.
            if (retainInstance) {
                setDismissMessage(null)
            }
        }
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        dialog?.let { it.window!!.setLayout(-1, -1) }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter uses the child fragment manager, so its pages are nested inside this dialog.
        val pagerAdapter = ExercisePagerAdapter(this, childFragmentManager, 2)
        (binding.fifth as ViewPager).adapter = pagerAdapter
        (binding.second as TabLayout).setupWithViewPager(binding.fifth as ViewPager)
        (binding.fourth as TextView).text = exercise!!.name
        (binding.third as TextView).text = exercise!!.description
        (binding.first as Button).setOnClickListener { dismiss() }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        // The content is re-inflated into the existing root so the layout for the new
        // configuration applies. Binding then points at fresh views, so the adapter, tabs, texts
        // and the close button's listener must be set again.
        inflateContent(view as ViewGroup)
        // The ViewPager that inflateContent just created has no adapter, so a fresh one is built
        // and attached.
        val pagerAdapter = ExercisePagerAdapter(this, childFragmentManager, 2)
        (binding.fifth as ViewPager).adapter = pagerAdapter
        (binding.second as TabLayout).setupWithViewPager(binding.fifth as ViewPager)
        (binding.fourth as TextView).text = exercise!!.name
        (binding.third as TextView).text = exercise!!.description
        (binding.first as Button).setOnClickListener { dismiss() }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismiss posts false to the shared view model. This relies on onCreateDialog having set
        // viewModel first.
        viewModel.postFlag(false)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // View model shared with the host activity
        val activity = requireActivity()
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        arguments?.apply {
            // This is read in onCreateDialog, which runs before onCreateView and onViewCreated, so
            // the exercise is in place before the texts are set.
            exercise = getParcelable("EXERCISE_OBJECT")
        }
        return dialog
    }

    fun inflateContent(container: ViewGroup) {
        // Clears the container without requesting a layout pass; addView below adds the new root
        // once every required view has been found.
        container.removeAllViewsInLayout()
        val contentView = layoutInflater.inflate(R.layout.exercise_info, null, false)
        // missingId always holds the id of the next required lookup to be checked, so the final
        // throw names the first absent view. For example, if the button is found but the tabs are
        // absent, it still holds the tabs' id.
        var missingId = 2131361957
        val button = ViewBindings.findChildViewById(contentView, 2131361957) as Button?
        if (button != null) {
            // These three lookups are neither null-checked nor kept in binding, so the layout may
            // lack them.
            val guideline = ViewBindings.findChildViewById(contentView, 2131362188) as Guideline?
            val scrollView = ViewBindings.findChildViewById(contentView, 2131362291) as ScrollView?
            val secondScrollView = ViewBindings.findChildViewById(contentView, 2131362628) as ScrollView?
            missingId = 2131362707
            val tabs = ViewBindings.findChildViewById(contentView, 2131362707) as TabLayout?
            if (tabs != null) {
                missingId = 2131362840
                val descriptionView = ViewBindings.findChildViewById(contentView, 2131362840) as TextView?
                if (descriptionView != null) {
                    missingId = 2131362841
                    val nameView = ViewBindings.findChildViewById(contentView, 2131362841) as TextView?
                    if (nameView != null) {
                        missingId = 2131362965
                        val pager = ViewBindings.findChildViewById(contentView, 2131362965) as ViewPager?
                        if (pager != null) {
                            val root = contentView as ConstraintLayout
                            // The argument order fixes the slots: onViewCreated reads the button
                            // as first, the tabs as second, the description as third, the name as
                            // fourth and the pager as fifth.
                            binding = DialogBinding(root, button, tabs, descriptionView, nameView, pager)
                            container.addView(root)
                            return
                        }
                    }
                }
            }
        }
        // Every failed check ends here, and the message gives the resource name of missingId
        // rather than the raw number.
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }
}
