// Stands in for androidx.fragment.app.FragmentManager as returned by b.a.k.n.G() (a = beginTransaction, a(tag) = findFragmentByTag); the callers never name this type.
package b.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentManagerWrapper {
    public final FragmentManager manager;

    public FragmentManagerWrapper(FragmentManager manager) {
        this.manager = manager;
    }

    public r a() {
        return new r(manager.beginTransaction());
    }

    public Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
