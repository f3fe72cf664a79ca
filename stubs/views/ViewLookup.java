// Stands in for androidx.viewbinding.ViewBindings (renamed views.ViewLookup; findChild = findChildViewById).
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
