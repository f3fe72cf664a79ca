// Stands in for androidx.appcompat.app.ActionBar (obfuscated f.a_2; q = setTitle): wraps the activity's action bar.
package f;

import androidx.appcompat.app.ActionBar;

public class a_2 {
    protected final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void q(CharSequence title) {
        actionBar.setTitle(title);
    }
}
