package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

/**
 * Each clickable view is kept in its own field and gets its own listener, and every listener
 * forwards to target.onClick(view). The dialog's onClick therefore has to tell the controls apart
 * by the view it receives.
 */
public class DialogWeight_ViewBinding implements Unbinder {
  public View ftView;

  public View lbsView;

  public View cmView;

  public View kgView;

  public View incView;

  public View cancelWeightButton;

  public View enterWeightButton;

  public DialogWeight_ViewBinding(final DialogWeight target, View source) {
    View view;
    // For each unit label, the view that is stored in the target field is the same view that gets
    // the listener.
    view = c_2.b(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    target.mKg = c_2.a(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    kgView = view;
    view.setOnClickListener(new KgClickListener(target));
    view = c_2.b(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    target.mLbs = c_2.a(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    lbsView = view;
    view.setOnClickListener(new LbsClickListener(target));
    view = c_2.b(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    target.mInc = c_2.a(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    incView = view;
    view.setOnClickListener(new IncClickListener(target));
    view = c_2.b(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    target.mCm = c_2.a(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    cmView = view;
    view.setOnClickListener(new CmClickListener(target));
    view = c_2.b(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    target.mFt = c_2.a(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    ftView = view;
    view.setOnClickListener(new FtClickListener(target));
    // The weight and height inputs get no click listener. They are only bound as fields.
    target.edtWeight = c_2.a(c_2.b(source, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtHeight = c_2.a(c_2.b(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
    // The enter and cancel buttons have no target field. They are bound only to forward clicks.
    view = c_2.b(source, R.id.btn_enter_weight, "method 'onClick'");
    enterWeightButton = view;
    view.setOnClickListener(new EnterWeightClickListener(target));
    view = c_2.b(source, R.id.btn_cancel_weight, "method 'onClick'");
    cancelWeightButton = view;
    view.setOnClickListener(new CancelWeightClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
