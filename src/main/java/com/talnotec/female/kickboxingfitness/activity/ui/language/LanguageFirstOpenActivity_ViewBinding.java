/*
 * Wires the language screen's views to its activity in the constructor: three required views are
 * found in the source layout, cast and written into the activity's fields, and then a debounced
 * listener is set on the done view.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.female.kickboxingfitness.R;

public class LanguageFirstOpenActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the done view that the click listener was set on.
     */
    public View viewImgDone;

    public LanguageFirstOpenActivity_ViewBinding(final LanguageFirstOpenActivity target, View source) {
        View view;
        // findRequiredView and castView throw IllegalStateException when the id is missing or the
        // view has another type, and the quoted field name goes into the error text.
        target.rcLanguage = Utils.castView(Utils.findRequiredView(source, R.id.rcLanguage, "field 'rcLanguage'"), R.id.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
        target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.imgDone, "method 'finishLanguage'");
        this.viewImgDone = view;
        view.setOnClickListener(new LanguageFirstOpenActivity_ViewBinding$FinishClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
