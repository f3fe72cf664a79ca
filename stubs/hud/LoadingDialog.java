// Stands in for KProgressHUD (com.kaopiz:kprogresshud, not served; renamed hud.LoadingDialog): a small
// indeterminate loading box with an optional label.
package hud;

import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog {
    public HudDialog dialog;
    public int animationSpeed = 1;
    public float dimAmount = 0;

    public LoadingDialog(Context context) {
        dialog = new HudDialog(context, this);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    /** The spinning indeterminate style. */
    public LoadingDialog applyStyle() {
        dialog.indicator = new ProgressBar(dialog.getContext());
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
