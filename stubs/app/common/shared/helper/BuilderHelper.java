// Stand-in for the R8 helper that builds a default AdMob request.
package app.common.shared.helper;

import com.google.android.gms.ads.AdRequest;

public final class BuilderHelper {
    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }
}
