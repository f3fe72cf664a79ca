// Stand-in for the app's banner (and old native) AdListener glue: banners start hidden and, as no ad loads, stay so.
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
    public final Object target;
    public final int kind;

    public BannerAdListener(Object target) {
        this(target, 0);
    }

    public BannerAdListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
