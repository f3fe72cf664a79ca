/*
 * Shows two number pickers for a reminder time and copies each change into reminderHour and
 * reminderMinute on the activity-scoped UserMetrics. onCreateView builds the binding, and
 * onViewCreated, which needs that binding, fetches the view model and then configures the pickers.
 */
package app.measure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding
import viewmodel.UserMetrics

open class TimePickerFragment : Fragment() {

    lateinit var binding: FoodSearchBinding
    lateinit var viewModel: UserMetrics

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558545, null, false)
        // id tracks the view being checked, so the exception names the first missing child; the
        // ImageView and the TextView are only checked for presence.
        var id = 2131362215
        if ((ViewBindings.findChildViewById(view, 2131362215) as ImageView?) != null) {
            id = 2131362473
            val firstPicker = ViewBindings.findChildViewById(view, 2131362473) as NumberPicker?
            if (firstPicker != null) {
                id = 2131362474
                val secondPicker = ViewBindings.findChildViewById(view, 2131362474) as NumberPicker?
                if (secondPicker != null) {
                    id = 2131362733
                    if ((ViewBindings.findChildViewById(view, 2131362733) as TextView?) != null) {
                        val layout = view as LinearLayout
                        binding = FoodSearchBinding(layout, firstPicker, secondPicker, 13)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Fetches the view model before wiring the listeners that write to it. It then sets binding.c
     * to 0..23 starting at 20 and binding.b to 0..59 starting at 0, both shown as two digits by a
     * formatter that pads values under 10, so 7 shows as 07. The starting values reach the view
     * model only through the listeners, so reminderHour and reminderMinute keep their earlier
     * values until a picker moves.
     */
    final override fun onViewCreated(view: View, bundle: Bundle?) {
        val owner = requireActivity()
        // Uses the same activity-scoped key as BodyMetricsFragment, so both fragments share one
        // UserMetrics.
        val provider = ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory)
        val name = UserMetrics::class.qualifiedName
        if (name == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", UserMetrics::class.java)

        (binding.c as NumberPicker).minValue = 0
        (binding.c as NumberPicker).maxValue = 23
        (binding.c as NumberPicker).value = 20

        (binding.b as NumberPicker).value = 0

        (binding.c as NumberPicker).setFormatter(NumberPicker.Formatter { if (it < 10) "0$it" else "$it" })
        (binding.b as NumberPicker).setFormatter(NumberPicker.Formatter { if (it < 10) "0$it" else "$it" })

        (binding.b as NumberPicker).minValue = 0
        (binding.b as NumberPicker).maxValue = 59

        (binding.c as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.reminderHour = newVal
        }

        (binding.b as NumberPicker).setOnValueChangedListener { _, _, newVal ->
            viewModel.reminderMinute = newVal
        }
    }
}
