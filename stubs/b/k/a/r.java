// Stands in for androidx.fragment.app.FragmentTransaction (obfuscated b.k.a.r; a(id, fragment, tag) = replace, a() = commit, b() = commitAllowingStateLoss).
package b.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class r {
    public final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public r a(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public int a() {
        return transaction.commit();
    }

    public int b() {
        return transaction.commitAllowingStateLoss();
    }
}
