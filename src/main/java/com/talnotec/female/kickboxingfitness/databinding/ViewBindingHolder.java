/*
 * Holds the report screen's views as untyped View fields; the screen assigns each one after
 * building its layout, so every field is null until then.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;

/**
 * Views of the report screen, filled in by the screen. kind names the layout and is not kept.
 */
public final class ViewBindingHolder {
    public View adView;
    public View barChart;
    public View nativeAdContainer;
    public View lineChart;
    public View labelText;
    public View weightUnitText;
    public View goalWeightText;
    public View captionText;
    public View detailText;
    public View noteText;
    public View footerText;
    public View infoText;

    public ViewBindingHolder(int kind) {
    }
}
