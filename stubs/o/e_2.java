// Stands in for androidx.appcompat.view.menu.CascadingMenuPopup (obfuscated o.e_2; f = mSubMenuHoverHandler, A = mShowingMenus), a package-private AppCompat class.
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final Handler f = new Handler(Looper.getMainLooper());
    public final List<d_2> A = new ArrayList<>();
}
