// Stands in for androidx.recyclerview.widget.DividerItemDecoration (obfuscated b.p.d.e_2; a = setDrawable).
package b.p.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class e_2 extends DividerItemDecoration {

    public e_2(Context context, int orientation) {
        super(context, orientation);
    }

    public void a(Drawable drawable) {
        setDrawable(drawable);
    }
}
