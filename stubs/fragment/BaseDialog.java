// Stands in for androidx.fragment.app.DialogFragment under the name fragment.BaseDialog (applyResult = dismissInternal).
package fragment;

import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {

    // dismissInternal(allowStateLoss, fromOnDismiss); the callers only dismiss from their own code.
    public void applyResult(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
