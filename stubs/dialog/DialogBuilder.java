// Stands in for androidx.appcompat.app.AlertDialog.Builder under the name dialog.DialogBuilder (params = P, setPositive / setNegative = setPositiveButton / setNegativeButton).
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import appcompat.DialogParams;

public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (params.view != null) {
            setView(params.view);
        }
        return super.create();
    }

    public DialogBuilder setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public DialogBuilder setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }
}
