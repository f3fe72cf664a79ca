// Stands in for Glide's com.bumptech.glide.load.Options (obfuscated c2.h_2), the options an encoder is given; the real class is final, so this wraps one.
package c2;

import com.bumptech.glide.load.Options;

public final class h_2 {
    public final Options options;

    public h_2(Options options) {
        this.options = options;
    }
}
