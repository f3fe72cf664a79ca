/*
 * Holds the root and views of the add-food form, passed in once and kept in final fields, so one
 * instance stays tied to one inflated layout. There is one EditText for the food's name and one
 * for each nutrient, with a check box, the extra-fields layout, cancel and save texts, and an
 * AdView from the Google Mobile Ads library. Callers read the fields directly, and the class
 * itself does no lookup or checking.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Root and views of the add-food form.
 */
public final class AddFoodBinding {
    public final View root;
    public final AdView adView;
    public final CheckBox checkBox;
    public final EditText edtName;
    public final EditText edtCalcium;
    public final EditText edtCalories;
    public final EditText edtCarbohydrate;
    public final EditText edtCholesterol;
    public final EditText edtFat;
    public final EditText edtFiber;
    public final EditText edtIron;
    public final EditText edtPotassium;
    public final EditText edtProtein;
    public final EditText edtSaturatedFat;
    public final EditText edtSodium;
    public final EditText edtSugar;
    public final EditText edtTransFat;
    public final EditText edtVitaminA;
    public final EditText edtVitaminC;
    public final LinearLayout layoutExtra;
    public final TextView txtCancel;
    public final TextView txtSave;

    /**
     * Eighteen of the parameters are EditTexts, so passing two of them in swapped order still
     * compiles and binds each field to the wrong input. The order after edtName is alphabetical by
     * nutrient, from calcium to vitamin C.
     */
    public AddFoodBinding(View root, AdView adView, CheckBox checkBox, EditText edtName, EditText edtCalcium,
                          EditText edtCalories, EditText edtCarbohydrate, EditText edtCholesterol, EditText edtFat,
                          EditText edtFiber, EditText edtIron, EditText edtPotassium, EditText edtProtein,
                          EditText edtSaturatedFat, EditText edtSodium, EditText edtSugar, EditText edtTransFat,
                          EditText edtVitaminA, EditText edtVitaminC, LinearLayout layoutExtra, TextView txtCancel,
                          TextView txtSave) {
        this.root = root;
        this.adView = adView;
        this.checkBox = checkBox;
        this.edtName = edtName;
        this.edtCalcium = edtCalcium;
        this.edtCalories = edtCalories;
        this.edtCarbohydrate = edtCarbohydrate;
        this.edtCholesterol = edtCholesterol;
        this.edtFat = edtFat;
        this.edtFiber = edtFiber;
        this.edtIron = edtIron;
        this.edtPotassium = edtPotassium;
        this.edtProtein = edtProtein;
        this.edtSaturatedFat = edtSaturatedFat;
        this.edtSodium = edtSodium;
        this.edtSugar = edtSugar;
        this.edtTransFat = edtTransFat;
        this.edtVitaminA = edtVitaminA;
        this.edtVitaminC = edtVitaminC;
        this.layoutExtra = layoutExtra;
        this.txtCancel = txtCancel;
        this.txtSave = txtSave;
    }
}
