// Stand-in for AdMob's legacy formats.NativeAdOptions.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public VideoOptions d;

        // build
        public NativeAdOptions a() {
            // Drops d, unlike AdMob's builder, which keeps the video options in the built options.
            return new NativeAdOptions();
        }
    }
}
