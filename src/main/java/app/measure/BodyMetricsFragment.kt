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
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.databinding.BodyMetricsBinding as r1_2
import viewmodel.UserMetrics
import y0.q_2

open class BodyMetricsFragment : q_2() {

    lateinit var binding: r1_2
    lateinit var converter: AppSettings
    lateinit var viewModel: UserMetrics

    @JvmField
    var metricUnits = true

    final override fun M(bundle: Bundle?) {
        super.M(bundle)
        val owner = t()
        val provider = ViewModelProvider(owner.l(), owner.i())
        val name = UserMetrics::class.qualifiedName
        if (name == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // The key matches the provider's default key, so this fragment shares its UserMetrics
        // instance with other default lookups on the same owner.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", UserMetrics::class.java)
    }

    final override fun N(inflater: LayoutInflater, group: ViewGroup?): View {
        // Each required view's id is recorded before its lookup, so the exception names the first
        // one missing.
        val view = w().inflate(2131558550, null, false)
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
                                                binding = r1_2(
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

    final override fun Y(bundle: Bundle?, view: View) {
        converter = AppSettings(c0())

        (binding.c as NumberPicker).visibility = View.GONE
        (binding.f as TextView).visibility = View.GONE

        // The first call shows the metric layout because metricUnits starts true. It also
        // overrides the visibility just set on binding.c and binding.f.
        applyUnitSystem()

        (binding.e as RadioGroup).setOnCheckedChangeListener { _, checkedId ->
            metricUnits = checkedId == 2131362583
            applyUnitSystem()
        }

        (binding.b as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.height = newVal
        }

        (binding.c as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.weightUnit = newVal
        }

        (binding.d as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.currentWeight = newVal.toFloat()
        }
    }

    /**
     * Each switch resets both pickers and the view model to that system's defaults, discarding
     * earlier picks. Ranges are set before values so a value isn't clamped by the previous
     * system's range.
     */
    fun applyUnitSystem() {
        if (metricUnits) {
            (binding.b as NumberPicker).minValue = 70
            (binding.b as NumberPicker).maxValue = 230
            (binding.b as NumberPicker).value = 170

            (binding.d as NumberPicker).minValue = 30
            (binding.d as NumberPicker).maxValue = 250
            (binding.d as NumberPicker).value = 65

            converter.setMetricUnits(true)

            (binding.z as TextView).text = "KG"
            (binding.a as TextView).text = "CM"

            // hide the inch picker and its label
            (binding.c as NumberPicker).visibility = View.INVISIBLE
            (binding.f as TextView).visibility = View.INVISIBLE

            // In metric mode, height holds centimetres (70..230, default 170) and currentWeight
            // holds kilograms (30..250, default 65).
            val viewModel = this.viewModel
            viewModel.currentWeight = 65f
            viewModel.height = 170
            viewModel.unitSystem = true
        } else {
            converter.setMetricUnits(false)

            // weight range in pounds
            (binding.d as NumberPicker).minValue = 66
            (binding.d as NumberPicker).maxValue = 500
            (binding.d as NumberPicker).value = 154

            // height in feet and inches
            (binding.b as NumberPicker).minValue = 0
            (binding.b as NumberPicker).maxValue = 8
            (binding.b as NumberPicker).value = 5
            (binding.c as NumberPicker).minValue = 0
            (binding.c as NumberPicker).maxValue = 11
            (binding.c as NumberPicker).value = 6

            (binding.z as TextView).text = "LB"
            (binding.a as TextView).text = "Ft"
            (binding.f as TextView).text = "Inc"

            (binding.c as NumberPicker).visibility = View.VISIBLE
            (binding.f as TextView).visibility = View.VISIBLE

            // In imperial mode, height holds feet (0..8) and weightUnit holds inches (0..11),
            // giving 5 ft 6 in by default. currentWeight holds pounds (66..500, default 154), and
            // unitSystem tells the two modes apart.
            val viewModel = this.viewModel
            viewModel.currentWeight = 154f
            viewModel.height = 5
            viewModel.weightUnit = 6
            viewModel.unitSystem = false
        }
    }
}
