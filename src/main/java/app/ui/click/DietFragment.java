/*
 * Shows the shopping list for a standard or a vegetarian diet and lets two radio buttons switch
 * between them. onCreate takes both lists from the parcelable arguments, and the choice is kept
 * under the STANDARD_DIET preference, which defaults to true. onViewCreated restores the buttons
 * and builds a DietAdapter on the chosen list. Later changes go through onCheckedChanged, which
 * saves the choice and calls setPlan.
 */
package app.ui.click;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.model.CountedStringList;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import androidx.fragment.app.Fragment;

public class DietFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public RecyclerView recyclerView;
    public DietAdapter adapter;
    public RadioButton standardButton;
    public RadioButton vegetarianButton;
    public CountedStringList standardProducts;
    public CountedStringList vegetarianProducts;
    public AppSettings preferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments both lists stay null, and setPlan then ignores a switch.
        if(getArguments() != null) {
            standardProducts = (CountedStringList) getArguments().getParcelable("STANDARD_PRODUCT");
            vegetarianProducts = (CountedStringList) getArguments().getParcelable("VEGETARIAN_PRODUCT");
        }
        // Created here so it exists before onViewCreated reads it and before shopping rows query
        // their checked state through it.
        preferences = new AppSettings(getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558548, viewGroup, false);
        recyclerView = inflate.findViewById(2131362342);
        standardButton = inflate.findViewById(2131362549);
        vegetarianButton = inflate.findViewById(2131362550);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The buttons are set before their listeners are attached, so restoring the saved choice
        // writes nothing back.
        if(preferences.sharedPreferences.getBoolean("STANDARD_DIET", true)) {
            standardButton.setChecked(true);
            vegetarianButton.setChecked(false);
        } else {
            standardButton.setChecked(false);
            vegetarianButton.setChecked(true);
        }

        adapter = new DietAdapter(this, preferences.sharedPreferences.getBoolean("STANDARD_DIET", true) ? standardProducts : vegetarianProducts);
        // A span count of 1 lays the items out in a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        standardButton.setOnCheckedChangeListener(this);
        vegetarianButton.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the standard button's events pass this id test; the vegetarian button's are
        // ignored. Unchecking the standard button is taken as choosing vegetarian.
        if(compoundButton.getId() == 2131362549) {
            if(checked) {
                SharedPreferences.Editor editor = preferences.editor;
                editor.putBoolean("STANDARD_DIET", true);
                // commit writes synchronously, before the list is swapped.
                editor.commit();
                adapter.setPlan(standardProducts);
            } else {
                SharedPreferences.Editor editor = preferences.editor;
                editor.putBoolean("STANDARD_DIET", false);
                editor.commit();
                adapter.setPlan(vegetarianProducts);
            }
        }
    }
}
