// PLACEHOLDER for the shopping-list tab app/ui/click/DietFragment.java (diet area, not yet in the build): only what the
// shared adapter DietAdapter (type 1, shopping rows) touches, so that the food log's use of DietAdapter (type 2)
// compiles. Nothing creates it. Delete this file when DietFragment.java joins.
package app.ui.click;

import androidx.fragment.app.Fragment;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class DietFragment extends Fragment {
    public AppSettings preferences;
}
