/*
 * Declares one callback that takes the step as edited in the dialog.
 */
package app.dialogs;

import com.talnotec.female.kickboxingfitness.model.WorkoutStep;

/**
 * The host of a step editor (ValuePickerDialog): it takes the edited step back.
 */
public interface StepListener {
    void onStepUpdated(WorkoutStep step);
}
