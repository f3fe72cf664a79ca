// Stand-in for an obfuscated Analytics internal: the measurement service whose B is its config component.
package app.jobs;

import android.content.Context;

public final class s0_2 {
    public final Z_2 B = new Z_2();

    public static s0_2 a(Context context, Object params, Long initTime) {
        return new s0_2();
    }

    // Checks that the component exists.
    public static void e(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
