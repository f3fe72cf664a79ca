// Stands in for com.google.gson.Gson (obfuscated ad.h_2; f = toJson), which is final, so it wraps one.
package ad;

import com.google.gson.Gson;

public class h_2 {
    private final Gson gson = new Gson();

    public String f(Object src) {
        return gson.toJson(src);
    }
}
