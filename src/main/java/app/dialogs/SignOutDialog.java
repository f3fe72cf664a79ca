/*
 * Binds its host in onAttach and drops it in onDetach. In onCreateView it wires its two buttons to
 * DialogButtonListener, with kinds 0 and 1.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.talnotec.female.kickboxingfitness.R;

/**
 * The signed-in account: the close image only closes (DialogButtonListener 0); Sign out asks first
 * (DialogButtonListener 1), and the question's OK signs out and shows the signed-out account
 * (SignOutClickListener 0). The host must implement UserUpdateCallback.
 */
public class SignOutDialog extends DialogFragment {
    public UserUpdateCallback listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without UserUpdateCallback fails here, when the dialog attaches, rather than
        // later when a button needs it.
        if (context instanceof UserUpdateCallback) {
            listener = (UserUpdateCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement UserUpdateCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.dialog_sign_out, container, false);
        // Each button listener receives this dialog as its target.
        root.findViewById(R.id.sign_out_close).setOnClickListener(new DialogButtonListener(this, 0));
        root.findViewById(R.id.sign_out_button).setOnClickListener(new DialogButtonListener(this, 1));
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the dialog holds no reference to a host that has gone.
        listener = null;
    }
}
