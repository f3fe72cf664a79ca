// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog (obfuscated I4.i_2), the dialog I4.j creates.
package I4;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class i_2 extends BottomSheetDialog {

    public i_2(Context context, int theme) {
        super(context, theme);
    }
}
