/*
 * Shows a dialog with two tappable text options, each routed to a shared click handler with its
 * own code. onCreateView inflates the layout and checks that four text views are present. It then
 * builds the binding from the root and the first two views; the other two are only checked for
 * presence. onViewCreated wires the listeners and so depends on that binding already being set.
 */
package app.fitness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding
import com.talnotec.female.kickboxingfitness.utils.ClickRouter
class OptionsFragment : DialogFragment() {

    /**
     * Stays null until onCreateView succeeds, because the view is returned only after this is
     * assigned.
     */
    var binding:FoodSearchBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent is passed, so the root element's layout parameters from the XML are not
        // applied and container goes unused.
        val view = layoutInflater.inflate(2131558583, null, false)
        // Every required child view must be present, otherwise the missing id is reported
        var id = 2131361955
        val firstText = ViewBindings.findChildViewById(view, 2131361955) as TextView?
        if (firstText != null) {
            id = 2131361976
            val secondText = ViewBindings.findChildViewById(view, 2131361976) as TextView?
            if (secondText != null) {
                id = 2131362800
                if ((ViewBindings.findChildViewById(view, 2131362800) as TextView?) != null) {
                    id = 2131362801
                    if ((ViewBindings.findChildViewById(view, 2131362801) as TextView?) != null) {
                        val layout = view as LinearLayout
                        binding = FoodSearchBinding(layout, firstText, secondText, 14)
                        return layout
                    }
                }
            }
        }
        // id holds the first lookup that came back null, and its resource name goes into the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after onCreateView has set binding. Before that, binding is null and !! throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.secondOption as TextView).setOnClickListener(ClickRouter(this, 63))
        (binding!!.firstOption as TextView).setOnClickListener(ClickRouter(this, 64))
    }

}
