// Stand-in for an obfuscated AdMob internal: the video options parcel.
package u5;

import com.google.android.gms.ads.VideoOptions;

public final class t3_2 {
    public t3_2(VideoOptions options) {
    }
}
