// Stands in for androidx.appcompat.app.AlertDialog (obfuscated i.g; f = mAlert, whose i is the positive button): wraps the dialog G3.g creates.
package i;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class g {
    public final Alert f = new Alert();
    private final AlertDialog dialog;

    public g(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    // The buttons exist once show() has created the dialog; the show listener runs after that.
    public void show() {
        dialog.show();
        f.i = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    // AlertController: only its positive button is read.
    public static final class Alert {
        public Button i;
    }
}
