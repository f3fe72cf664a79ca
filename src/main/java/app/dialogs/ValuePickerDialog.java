package app.dialogs;

import com.talnotec.female.kickboxingfitness.databinding.MyWorkoutBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Dialog for picking a step's duration in seconds, from 10 to 300. It edits the WorkoutStep passed
 * in the arguments under "ACTION".
 */
public class ValuePickerDialog extends DialogFragment {
    public WorkoutStep action;
    public StepListener listener;
    public MyWorkoutBinding binding;

    /**
     * The host context must implement StepListener. Any other host throws at
     * once, so the dialog cannot attach to it.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof StepListener) {
            listener = (StepListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement StepListener");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(2131558515, null, false);
        // look up each required view; the id of the first missing one is reported
        int missingId = 2131361955;
        Button button = (Button) ViewBindings.findChildViewById(root, 2131361955);
        if (button != null) {
            missingId = 2131361967;
            Button secondButton = (Button) ViewBindings.findChildViewById(root, 2131361967);
            if (secondButton != null) {
                missingId = 2131362477;
                NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(root, 2131362477);
                if (picker != null) {
                    LinearLayout layout = (LinearLayout) root;
                    binding = new MyWorkoutBinding(layout, button, secondButton, picker, 10);
                    return layout;
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of that failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach, so it is not held after onDetach.
        listener = null;
    }

    /**
     * Relies on action being set from the "ACTION" argument in onCreateDialog; without that argument, setValue
     * fails. Each wheel change writes straight into action.seconds, and both buttons get the same
     * handler kind 0.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        ((NumberPicker) binding.thirdView).setMaxValue(300);
        ((NumberPicker) binding.thirdView).setMinValue(10);
        ((NumberPicker) binding.thirdView).setValue(action.seconds);
        ((NumberPicker) binding.thirdView).setOnValueChangedListener((numberPicker, oldVal, newVal) -> action.seconds = numberPicker.getValue());
        ((Button) binding.secondView).setOnClickListener(new DialogClickListener(this, 0));
        ((Button) binding.button).setOnClickListener(new DialogClickListener(this, 0));
    }

    @Override
    public final @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        Window window = d.getWindow();
        // requestFeature is only accepted before the window content is set, so it runs right after
        // the dialog is built.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            action = (WorkoutStep)getArguments().getParcelable("ACTION");
        }
        AppSettings.getInstance(getContext());
        return d;
    }

}
