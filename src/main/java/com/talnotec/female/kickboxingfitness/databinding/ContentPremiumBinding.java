/*
 * Holds the premium screen's views with no constructor, so every field is null until the screen
 * assigns it, and the fields can be replaced later.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the premium screen's plan content, filled in by the screen. titleView, footerView and
 * autoMetadata are the left-time, monthly and yearly plan rows.
 */
public final class ContentPremiumBinding {
    public ImageView leftTimeIcon;
    public ImageView monthlyIcon;
    public ImageView yearlyIcon;
    public LinearLayout titleView;
    public LinearLayout footerView;
    public LinearLayout autoMetadata;
    public TextView labelView;
    public TextView leftTimePriceView;
    public TextView monthlyPriceView;
    public TextView yearlyPriceView;
}
