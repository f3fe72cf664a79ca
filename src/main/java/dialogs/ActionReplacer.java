package dialogs;

import com.talnotec.female.kickboxingfitness.model.WorkoutStep;

/**
 * A screen whose list row at the chosen position can be replaced by another step.
 */
public interface ActionReplacer {
    void replaceAction(WorkoutStep step);
}
