// Stand-in for an obfuscated AdMob internal: the native ad options parcel.
package d7;

import u5.t3_2;

public final class fu {
    public fu(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, t3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGesture, boolean disableImageLoading) {
    }
}
