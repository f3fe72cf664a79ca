// Stands in for androidx.viewbinding.ViewBindings (obfuscated L5.u0_2; i = findChildViewById).
package L5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class u0_2 {

    public static View i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
