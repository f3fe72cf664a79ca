/*
 * Assigns TipDetailActivity's tip image, title text, content text and ad banner from the layout,
 * matching each by id and casting to the field's type. Binding stops with an exception at the
 * first id that is absent or of another type, so the layout must provide all four. unbind does
 * nothing.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

public class TipDetailActivity_ViewBinding implements Unbinder {
    public TipDetailActivity_ViewBinding(TipDetailActivity target, View source) {
        target.mTipDemo = Utils.castView(Utils.findRequiredView(source, R.id.img_tip, "field 'mTipDemo'"), R.id.img_tip, "field 'mTipDemo'", ImageView.class);
        target.mTipTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_tip_title, "field 'mTipTitle'"), R.id.txt_tip_title, "field 'mTipTitle'", TextView.class);
        target.mTipContent = Utils.castView(Utils.findRequiredView(source, R.id.txt_tip_content, "field 'mTipContent'"), R.id.txt_tip_content, "field 'mTipContent'", TextView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
