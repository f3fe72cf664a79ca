package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnotec.female.kickboxingfitness.R;

/**
 * The signed-in account: the close image only closes (DialogButtonListener 0); Sign out asks first
 * (DialogButtonListener 1), and the question's OK signs out and shows the signed-out account
 * (SignOutClickListener 0). The host must implement UserUpdateCallback.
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
    public View N(LayoutInflater inflater, ViewGroup container) {
        View root = w().inflate(R.layout.dialog_sign_out, container, false);
        root.findViewById(R.id.sign_out_close).setOnClickListener(new DialogButtonListener(this, 0));
        root.findViewById(R.id.sign_out_button).setOnClickListener(new DialogButtonListener(this, 1));
        return root;
    }

    @Override
    public void Q() {
        super.Q();
        listener = null;
    }
}
