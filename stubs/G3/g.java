// Stands in for com.google.android.material.dialog.MaterialAlertDialogBuilder (obfuscated G3.g; b = P, e = create, h = setNegativeButton, i = setPositiveButton, j = show).
package G3;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import i.d_2;

public class g extends MaterialAlertDialogBuilder {
    public final d_2 b;

    public g(Context context) {
        super(context);
        b = new d_2(getContext());
    }

    @Override
    public AlertDialog create() {
        b.apply(this);
        return super.create();
    }

    public i.g e() {
        return new i.g(create());
    }

    public g h(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public g i(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public i.g j() {
        i.g dialog = e();
        dialog.show();
        return dialog;
    }
}
