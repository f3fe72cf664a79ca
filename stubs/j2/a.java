// Stands in for an obfuscated Glide model loader (j2.a) built over an e5.d_2 factory, as TaskDispatcher's other kinds return it.
package j2;

import app.dispatch.t_2;
import e5.d_2;

public final class a implements t_2 {
    public final d_2 factory;

    public a(d_2 factory) {
        this.factory = factory;
    }
}
