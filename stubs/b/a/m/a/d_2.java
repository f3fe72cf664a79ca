// Stands in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (obfuscated b.a.m.a.d_2), the slider of b.a.k.c_2.
package b.a.m.a;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class d_2 extends DrawerArrowDrawable {

    public d_2(Context context) {
        super(context);
    }
}
