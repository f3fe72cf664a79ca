// Stand-in for AdMob's banner AdView: an empty FrameLayout whose loads always fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports the failure on the main looper, like the real SDK, so a listener set right after
     * this call still hears it.
     */
    public void loadAd(AdRequest request) {
        // No ad size or unit id is needed first; AdMob's AdView throws IllegalStateException when
        // they are missing.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    // Obfuscated name of loadAd.
    public void a(AdRequest request) {
        loadAd(request);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
