/*
 * A retained dialog fragment shows a layout holding a button, a text field and a rating bar.
 * onCreateView inflates it and checks each view before it builds the binding; onViewCreated logs
 * an analytics event and gives the button a DialogClickListener of kind 2. onStart makes the
 * window full width with a transparent background. onCreateView must succeed before onViewCreated,
 * which reads binding.
 */
package app.dialogs;

import com.talnotec.female.kickboxingfitness.databinding.MyWorkoutBinding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.female.kickboxingfitness.admodule.CustomRatingBar;

public class FeedbackDialog extends DialogFragment {

    public MyWorkoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation, which is why onDestroyView finds
        // getRetainInstance() true.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root has no parent, and it must be a LinearLayout because it is cast to one
        // when the binding is built.
        View root = getLayoutInflater().inflate(2131558512, null, false);
        // look up each required view; the id of the first missing one is reported
        int missingId = 2131361953;
        // Each missingId assignment comes before the lookup it guards. If the button is found but
        // the text field is not, the throw reports 2131362112.
        Button button = (Button) ViewBindings.findChildViewById(root, 2131361953);
        if (button != null) {
            missingId = 2131362112;
            EditText text = (EditText) ViewBindings.findChildViewById(root, 2131362112);
            if (text != null) {
                missingId = 2131362547;
                CustomRatingBar bar = (CustomRatingBar) ViewBindings.findChildViewById(root, 2131362547);
                if (bar != null) {
                    LinearLayout layout = (LinearLayout) root;
                    // binding has to be set here, because onViewCreated reads binding.button with
                    // no null check.
                    binding = new MyWorkoutBinding(layout, button, text, bar, 9);
                    return layout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Clears the dismiss message when getRetainInstance() holds, before super.onDestroyView() runs.
     */
    @Override
    public final void onDestroyView() {
        // Because onCreate always sets retain-instance, the test in practice only checks whether a
        // dialog exists.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Skipped while getDialog() is null. Otherwise the window spans the full width, wraps its height and
     * has a transparent background.
     */
    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // getWindow() is not checked for null; the dialog must already have a window by the
            // time onStart runs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    /**
     * Logs "scr_rating_feedback" every time onViewCreated runs, including after the view is rebuilt.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        Bundle params = new Bundle();
        // The event is sent with an empty parameter bundle.
        FirebaseAnalytics.getInstance(getContext()).a(params, "scr_rating_feedback");

        ((Button) binding.button).setOnClickListener(new DialogClickListener(this, 2));
    }
}
