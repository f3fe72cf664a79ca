package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom-sheet dialog with an image and a text that get click handlers. The host must implement
 * UserUpdateCallback.
 */
public class UserUpdateDialog extends BottomSheetDialogFragment {

    public com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding binding;
    public UserUpdateCallback listener;

    public UserUpdateDialog() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2132017450);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof UserUpdateCallback) {
            listener = (UserUpdateCallback) context;
        } else {
            // Attaching to any other host throws at once.
            throw new RuntimeException(context.toString() + " must implement UserUpdateCallback");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(2131558521, null, false);
        // look up each required view; the id of the first missing one is reported
        int missingId = 2131362209;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, 2131362209);
        if (image != null) {
            missingId = 2131362211;
            // These views are checked for presence only and are not stored in the binding.
            if ((ImageView) ViewBindings.findChildViewById(root, 2131362211) != null) {
                missingId = 2131362792;
                if ((TextView) ViewBindings.findChildViewById(root, 2131362792) != null) {
                    missingId = 2131362793;
                    if ((TextView) ViewBindings.findChildViewById(root, 2131362793) != null) {
                        missingId = 2131362795;
                        TextView text = (TextView) ViewBindings.findChildViewById(root, 2131362795);
                        if (text != null) {
                            ConstraintLayout layout = (ConstraintLayout) root;
                            // onViewCreated casts binding.c to ImageView and binding.b to TextView, so these
                            // arguments must keep those types in those fields.
                            binding = new com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding(layout, image, text, 8);
                            return layout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of that lookup.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // OwnerClickListener checks listener for null, so clicks arriving after onDetach skip the
        // sign-in and only call dismiss().
        listener = null;
    }

    /**
     * The image gets kind 0, which only calls dismiss(). The text gets kind 1, which tries sign-in
     * first.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        ((ImageView) binding.c).setOnClickListener(new OwnerClickListener(this, 0));
        ((TextView) binding.b).setOnClickListener(new OwnerClickListener(this, 1));
    }
}
