// Stands in for androidx.recyclerview.widget.DividerItemDecoration (obfuscated j_2; the orientation argument,
// always VERTICAL, was folded into the constructor).
package androidx.recyclerview.widget;

import android.content.Context;

public class j_2 extends DividerItemDecoration {

    public j_2(Context context) {
        super(context, VERTICAL);
    }
}
