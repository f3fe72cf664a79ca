/*
 * Finds the two gender option views in the inflated layout, stores them in the fragment's fields
 * and gives each a debounced click listener that calls the matching setter.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class GenderSetupFragment_ViewBinding implements Unbinder {
  public GenderSetupFragment_ViewBinding(final GenderSetupFragment target, View source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.lnMale, "field 'lnMale' and method 'setGenderMale'");
    target.lnMale = view;
    this.maleView = view;
    view.setOnClickListener(new MaleClickListener(target));
    view = Utils.findRequiredView(source, R.id.lnFemale, "field 'lnFemale' and method 'setGenderFemale'");
    target.lnFemale = view;
    this.femaleView = view;
    view.setOnClickListener(new FemaleClickListener(target));
  }

  public View maleView;

  public View femaleView;

  @Override
  public void unbind() {
  }
}
