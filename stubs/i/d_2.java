// Stands in for AppCompat's AlertController.AlertParams (obfuscated i.d_2; a = mContext, d = mTitle, f = mMessage, k/l = neutral button, o/q = items, r = mView); the builders that hold it apply it on create().
package i;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class d_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public CharSequence[] o;
    public DialogInterface.OnClickListener q;
    public View r;

    public d_2(Context context) {
        this.a = context;
    }

    public void apply(AlertDialog.Builder builder) {
        if (d != null) {
            builder.setTitle(d);
        }
        if (f != null) {
            builder.setMessage(f);
        }
        if (k != null) {
            builder.setNeutralButton(k, l);
        }
        if (o != null) {
            builder.setItems(o, q);
        }
        if (r != null) {
            builder.setView(r);
        }
    }
}
