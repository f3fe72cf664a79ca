// Stands in for Glide's com.bumptech.glide.load.model.ResourceLoader (obfuscated app.dispatch.b_2): a resource id loader over a Uri loader.
package app.dispatch;

import android.content.res.Resources;

public final class b_2 implements t_2 {
    public final Resources resources;
    public final t_2 uriLoader;

    public b_2(Resources resources, t_2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
