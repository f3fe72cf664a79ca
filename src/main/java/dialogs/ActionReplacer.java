/*
 * Lets a screen take an edited step from the step editor and swap it into its list.
 */
package dialogs;

import app.dialogs.StepListener;

import com.talnotec.female.kickboxingfitness.model.WorkoutStep;

/**
 * A screen whose list row at the chosen position can be replaced by another step. It hosts the
 * step editor, whose edited step replaces the row.
 */
public interface ActionReplacer extends StepListener {
    void replaceAction(WorkoutStep step);

    /**
     * Sends every editor update straight to replaceAction, so implementers write only the
     * replacement.
     */
    @Override
    default void onStepUpdated(WorkoutStep step) {
        replaceAction(step);
    }
}
