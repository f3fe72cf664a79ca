// Stands in for androidx.appcompat.app.ActionBar (obfuscated s5.b_2; S = setDisplayHomeAsUpEnabled), as returned by i.j.w().
package s5;

import androidx.appcompat.app.ActionBar;

import f.a_2;

public class b_2 extends a_2 {

    public b_2(ActionBar actionBar) {
        super(actionBar);
    }

    public void S(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
