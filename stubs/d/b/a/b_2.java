// Stands in for Glide's com.bumptech.glide.Glide (obfuscated d.b.a.b_2; c = with(Context)).
package d.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class b_2 {

    public static RequestManager c(Context context) {
        return Glide.with(context);
    }
}
