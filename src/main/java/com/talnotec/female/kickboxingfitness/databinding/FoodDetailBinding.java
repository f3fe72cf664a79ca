/*
 * Takes the whole food detail layout as positional arguments and keeps only the views the screen
 * reads, in final fields. The remaining views can only be reached through root.findViewById.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnotec.female.kickboxingfitness.customui.StackedView;

/**
 * Root and views of the food detail screen. The 34 text views come in id order (2131362812 to
 * 2131362948); only those the screen reads are kept: txtCalories (text2), txtCarbs (text6),
 * txtFat (text9), txtGramWeight (text12), btnNutrition (text14), txtProtein (text16), btnLogFood
 * (text19), txtScale (text20) and btnSearchOnline (text22). The stacked view is not kept.
 */
public final class FoodDetailBinding {
    public final View root;
    public final ImageView btnFavorite;
    public final SeekBar seekBar;
    public final Spinner spinnerServing;
    public final TextView txtCalories;
    public final TextView txtCarbs;
    public final TextView txtFat;
    public final TextView txtGramWeight;
    public final TextView btnNutrition;
    public final TextView txtProtein;
    public final TextView btnLogFood;
    public final TextView txtScale;
    public final TextView btnSearchOnline;

    /**
     * Because 34 parameters share one type, a text view added to or removed from the layout shifts
     * text2 to text22 onto other views without any compile error.
     */
    public FoodDetailBinding(View root, StackedView stackedView, ImageView btnFavorite, SeekBar seekBar,
                             Spinner spinnerServing, TextView text1, TextView text2, TextView text3, TextView text4,
                             TextView text5, TextView text6, TextView text7, TextView text8, TextView text9,
                             TextView text10, TextView text11, TextView text12, TextView text13, TextView text14,
                             TextView text15, TextView text16, TextView text17, TextView text18, TextView text19,
                             TextView text20, TextView text21, TextView text22, TextView text23, TextView text24,
                             TextView text25, TextView text26, TextView text27, TextView text28, TextView text29,
                             TextView text30, TextView text31, TextView text32, TextView text33, TextView text34) {
        this.root = root;
        this.btnFavorite = btnFavorite;
        this.seekBar = seekBar;
        this.spinnerServing = spinnerServing;
        this.txtCalories = text2;
        this.txtCarbs = text6;
        this.txtFat = text9;
        this.txtGramWeight = text12;
        this.btnNutrition = text14;
        this.txtProtein = text16;
        this.btnLogFood = text19;
        this.txtScale = text20;
        this.btnSearchOnline = text22;
    }
}
