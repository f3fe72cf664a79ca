// Stands in for R8 outlines under the name app.shared.text.helper.StringBuilders (of = new StringBuilder(s), newAdRequest = new AdRequest.Builder().a()).
package app.shared.text.helper;

import com.google.android.gms.ads.AdRequest;

public class StringBuilders {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().a();
    }
}
