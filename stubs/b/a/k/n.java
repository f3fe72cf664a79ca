// Stands in for androidx.appcompat.app.AppCompatActivity (obfuscated b.a.k.n; G = getSupportFragmentManager, N = getSupportActionBar, a = setSupportActionBar).
package b.a.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import b.k.a.FragmentManagerWrapper;

public class n extends androidx.appcompat.app.AppCompatActivity {

    public FragmentManagerWrapper G() {
        return new FragmentManagerWrapper(getSupportFragmentManager());
    }

    public ActionBar N() {
        return getSupportActionBar();
    }

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
