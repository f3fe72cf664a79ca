// Stands in for androidx.appcompat.app.AppCompatActivity (obfuscated i.j; t = getSupportFragmentManager, w = getSupportActionBar, z = setSupportActionBar).
package i;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import s5.b_2;

public class j extends AppCompatActivity {

    public FragmentManager t() {
        return getSupportFragmentManager();
    }

    // Same member under the name the custom workout adapter uses.
    public FragmentManager getDialogManager() {
        return getSupportFragmentManager();
    }

    public b_2 w() {
        return getSupportActionBar() == null ? null : new b_2(getSupportActionBar());
    }

    public void z(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
