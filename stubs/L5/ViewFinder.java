// Stands in for androidx.viewbinding.ViewBindings (renamed L5.ViewFinder).
package L5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
