// Stands in for R8 outlines (obfuscated d.a.b.a.a_2; a(s) = new StringBuilder(s), a() = a new ad request, as BuilderHelper builds it).
package d.a.b.a;

import com.google.android.gms.ads.AdRequest;

import app.common.shared.helper.BuilderHelper;

public class a_2 {

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    public static AdRequest a() {
        return BuilderHelper.createAdRequest();
    }
}
