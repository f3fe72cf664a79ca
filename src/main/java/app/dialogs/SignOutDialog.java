package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.female.kickboxingfitness.R;

/**
 * Asks to sign out; OK signs out and shows the signed-out account (SignOutClickListener 0), Cancel
 * only closes. The host must implement UserUpdateCallback.
 */
public class SignOutDialog extends y0.l_2 {
    public UserUpdateCallback listener;

    @Override
    public void L(Context context) {
        super.L(context);
        if (context instanceof UserUpdateCallback) {
            listener = (UserUpdateCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement UserUpdateCallback");
        }
    }

    @Override
    public Dialog p0(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.sign_out_question)
                .setPositiveButton(R.string.sign_out, new SignOutClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new SignOutClickListener(this, 1))
                .create();
    }

    @Override
    public void Q() {
        super.Q();
        listener = null;
    }
}
