/*
 * Shows two gender options and saves whichever one is tapped to app settings, dimming the other.
 * ButterKnife binds both option views in onCreateView, and the generated binding attaches click
 * listeners that call the two setters. Both setters write through prefs, which onViewCreated
 * creates after the views are bound, so the click path relies on that lifecycle order.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.female.kickboxingfitness.R;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class GenderSetupFragment extends Fragment {

    public AppSettings prefs;

    @BindView(R.id.lnMale)
    public View lnMale;

    @BindView(R.id.lnFemale)
    public View lnFemale;


    public GenderSetupFragment() {
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Created here rather than in the constructor because the context exists only once the
        // fragment is attached.
        prefs = new AppSettings(getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gender_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick
    public void setGenderMale() {
        // The chosen option stays fully opaque while the other drops to 30% opacity, which is the
        // only selection cue shown.
        lnFemale.setAlpha(0.3f);
        lnMale.setAlpha(1);
        // Male is stored as the string "0" and female as "1" under USER_GENDER, then committed so
        // the choice persists at once.
        prefs.editor.putString("USER_GENDER", String.valueOf(0));
        prefs.editor.commit();
    }

    @OnClick
    public void setGenderFemale() {
        lnFemale.setAlpha(1);
        lnMale.setAlpha(0.3f);
        prefs.editor.putString("USER_GENDER", String.valueOf(1));
        prefs.editor.commit();
    }

}
