/*
 * Wires a DialogWeight to its inflated layout. Each required view is looked up in source by id and
 * cast into a field of the target, and clickable views get a debounced listener that calls back
 * into target.onClick. The five unit labels (kg, lbs, inc, cm, ft) get both a field and a
 * listener. The two edit texts get only a field, and the enter and cancel buttons get only a
 * listener. Each view that carries a listener is also kept in one of this object's public fields.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class DialogWeight_ViewBinding implements Unbinder {
  public View ftView;

  public View lbsView;

  public View cmView;

  public View kgView;

  public View incView;

  public View cancelWeightButton;

  public View enterWeightButton;

  /**
   * This must run after the layout has been inflated into source. A missing id or a view of the
   * wrong type throws instead of leaving a field null, and the description string names the field
   * or method in that error.
   */
  public DialogWeight_ViewBinding(final DialogWeight target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    kgView = view;
    view.setOnClickListener(new KgClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    lbsView = view;
    view.setOnClickListener(new LbsClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    incView = view;
    view.setOnClickListener(new IncClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    cmView = view;
    view.setOnClickListener(new CmClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    ftView = view;
    view.setOnClickListener(new FtClickListener(target));
    target.edtWeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtHeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_enter_weight, "method 'onClick'");
    enterWeightButton = view;
    view.setOnClickListener(new EnterWeightClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_cancel_weight, "method 'onClick'");
    cancelWeightButton = view;
    view.setOnClickListener(new CancelWeightClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
