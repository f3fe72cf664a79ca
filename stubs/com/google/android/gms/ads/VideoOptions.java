// Stand-in for AdMob's VideoOptions.
package com.google.android.gms.ads;

public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public VideoOptions(Builder builder, Object unused) {
        this(builder);
    }

    public static class Builder {
        // start muted
        public boolean a;
    }

    public static class a_2 extends Builder {
    }
}
