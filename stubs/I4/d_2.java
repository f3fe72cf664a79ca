// Stands in for BottomSheetBehavior.BottomSheetCallback (obfuscated I4.d_2; c = onStateChanged, b = onSlide, whose unused offset the obfuscated build dropped).
package I4;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class d_2 extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        c(bottomSheet, newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        b(bottomSheet);
    }

    public abstract void c(View bottomSheet, int newState);

    public abstract void b(View bottomSheet);
}
