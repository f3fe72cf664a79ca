/*
 * Lets the user enter height and weight in metric or imperial units and writes the values into a
 * UserMetrics view model shared through the hosting activity's ViewModelStore. onCreate fetches
 * the view model and onCreateView inflates the layout and builds the binding. onViewCreated
 * creates settings and then calls applyUnitSystem, which needs both the binding and settings, so
 * this order must hold. Changing the radio group re-runs applyUnitSystem, which resets picker
 * ranges, defaults, unit labels, the settings flag and the view model together; the picker
 * listeners then copy each later change into the view model.
 */
package app.measure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.databinding.BodyMetricsBinding
import viewmodel.UserMetrics

open class BodyMetricsFragment : Fragment() {

    lateinit var binding: BodyMetricsBinding
    lateinit var settings: AppSettings
    lateinit var viewModel: UserMetrics

    @JvmField
    var metricUnits = true

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val owner = requireActivity()
        // Scoped to the activity, not the fragment, so other fragments of the same activity that
        // use this key, such as TimePickerFragment, get the same UserMetrics instance.
        val provider = ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory)
        val name = UserMetrics::class.qualifiedName
        if (name == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", UserMetrics::class.java)
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558550, null, false)
        // id always holds the view being checked, so when a lookup returns null the exception
        // names the first required child that is missing. The ImageView and the two radio buttons
        // are only checked for presence; the binding keeps the pickers, the group and the three
        // labels.
        var id = 2131362219
        if ((ViewBindings.findChildViewById(view, 2131362219) as ImageView?) != null) {
            id = 2131362469
            val firstPicker = ViewBindings.findChildViewById(view, 2131362469) as NumberPicker?
            if (firstPicker != null) {
                id = 2131362470
                val secondPicker = ViewBindings.findChildViewById(view, 2131362470) as NumberPicker?
                if (secondPicker != null) {
                    id = 2131362471
                    val thirdPicker = ViewBindings.findChildViewById(view, 2131362471) as NumberPicker?
                    if (thirdPicker != null) {
                        id = 2131362583
                        if ((ViewBindings.findChildViewById(view, 2131362583) as RadioButton?) != null) {
                            id = 2131362584
                            if ((ViewBindings.findChildViewById(view, 2131362584) as RadioButton?) != null) {
                                id = 2131362605
                                val unitGroup = ViewBindings.findChildViewById(view, 2131362605) as RadioGroup?
                                if (unitGroup != null) {
                                    id = 2131362860
                                    val firstLabel = ViewBindings.findChildViewById(view, 2131362860) as TextView?
                                    if (firstLabel != null) {
                                        id = 2131362861
                                        val secondLabel = ViewBindings.findChildViewById(view, 2131362861) as TextView?
                                        if (secondLabel != null) {
                                            id = 2131362951
                                            val thirdLabel = ViewBindings.findChildViewById(view, 2131362951) as TextView?
                                            if (thirdLabel != null) {
                                                val layout = view as LinearLayout
                                                binding = BodyMetricsBinding(
                                                    layout, firstPicker, secondPicker, thirdPicker, unitGroup,
                                                    firstLabel, secondLabel, thirdLabel,
                                                )
                                                return layout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        // Must run before applyUnitSystem below, which calls settings.setMetric; reading the
        // lateinit field earlier would throw UninitializedPropertyAccessException.
        settings = AppSettings(requireContext())

        (binding.inchPicker as NumberPicker).visibility = View.GONE
        (binding.inchUnit as TextView).visibility = View.GONE

        // The first call shows the metric layout because metricUnits starts true. It also
        // overrides the visibility just set on binding.inchPicker and binding.inchUnit.
        applyUnitSystem()

        (binding.unitGroup as RadioGroup).setOnCheckedChangeListener { _, checkedId ->
            metricUnits = checkedId == 2131362583
            // Metric mode applies only when the checked button has the id of the first radio
            // button checked in onCreateView; any other id, including -1 when the group is
            // cleared, switches to imperial.
            applyUnitSystem()
        }

        (binding.heightPicker as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.height = newVal
        }

        (binding.inchPicker as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.heightInches = newVal
        }

        (binding.weightPicker as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.currentWeight = newVal.toFloat()
        }
    }

    /**
     * Each branch sets a picker's min and max before its value because NumberPicker clamps the
     * value to the current range: when switching from imperial, where the height range ends at 8,
     * setting 170 first would leave 8. Setting value from code does not fire the change listeners,
     * so the view model is written directly here, and any earlier pick is replaced by the branch's
     * defaults.
     */
    fun applyUnitSystem() {
        if (metricUnits) {
            (binding.heightPicker as NumberPicker).minValue = 70
            (binding.heightPicker as NumberPicker).maxValue = 230
            (binding.heightPicker as NumberPicker).value = 170

            (binding.weightPicker as NumberPicker).minValue = 30
            (binding.weightPicker as NumberPicker).maxValue = 250
            (binding.weightPicker as NumberPicker).value = 65

            // Records the choice in settings every time the mode is applied, including the first
            // call from onViewCreated.
            settings.setMetric(true)

            (binding.weightUnit as TextView).text = "KG"
            (binding.heightUnit as TextView).text = "CM"

            // hide the inch picker and its label
            (binding.inchPicker as NumberPicker).visibility = View.INVISIBLE
            (binding.inchUnit as TextView).visibility = View.INVISIBLE

            // Metric values are centimetres (70..230, default 170) and kilograms (30..250, default
            // 65); heightInches and the inch picker range keep whatever the imperial branch last
            // set.
            viewModel.currentWeight = 65f
            viewModel.height = 170
            viewModel.unitSystem = true
        } else {
            settings.setMetric(false)

            // weight range in pounds
            (binding.weightPicker as NumberPicker).minValue = 66
            (binding.weightPicker as NumberPicker).maxValue = 500
            (binding.weightPicker as NumberPicker).value = 154

            // height in feet and inches
            (binding.heightPicker as NumberPicker).minValue = 0
            (binding.heightPicker as NumberPicker).maxValue = 8
            (binding.heightPicker as NumberPicker).value = 5
            (binding.inchPicker as NumberPicker).minValue = 0
            (binding.inchPicker as NumberPicker).maxValue = 11
            (binding.inchPicker as NumberPicker).value = 6

            (binding.weightUnit as TextView).text = "LB"
            (binding.heightUnit as TextView).text = "Ft"
            (binding.inchUnit as TextView).text = "Inc"

            (binding.inchPicker as NumberPicker).visibility = View.VISIBLE
            (binding.inchUnit as TextView).visibility = View.VISIBLE

            // In imperial mode, height holds feet (0..8) and heightInches holds inches (0..11),
            // giving 5 ft 6 in by default. currentWeight holds pounds (66..500, default 154), and
            // unitSystem tells the two modes apart.
            viewModel.currentWeight = 154f
            viewModel.height = 5
            viewModel.heightInches = 6
            viewModel.unitSystem = false
        }
    }
}
