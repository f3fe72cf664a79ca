// Stands in for androidx.appcompat.app.AlertDialog (obfuscated b.a.k.m); the callers use only its Builder, m.a_2.
package b.a.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import i.d_2;

public class m {

    // AlertDialog.Builder (a = P, a(text, l) = setNegativeButton, b(text, l) = setPositiveButton, b() = show).
    public static class a_2 extends AlertDialog.Builder {
        public final d_2 a;

        public a_2(Context context) {
            super(context);
            a = new d_2(getContext());
        }

        @Override
        public AlertDialog create() {
            a.apply(this);
            return super.create();
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog b() {
            return show();
        }
    }
}
