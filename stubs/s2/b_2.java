// Stands in for ButterKnife's butterknife.internal.DebouncingOnClickListener (obfuscated s2.b_2; a = doClick).
package s2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {

    public abstract void a(View view);

    @Override
    public final void doClick(View view) {
        a(view);
    }
}
