/*
 * Implements Rx's Consumer so one class can be handed to a subscription; accept casts result and
 * target according to kind.
 */
package callback;

import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodActivity;
import com.talnotec.female.kickboxingfitness.model.Meal;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Rx result consumers in one class: kind picks what a result does to target. Kind 23: the meals
 * left on a day after one was deleted on FoodActivity (extra is the day) give the day's new totals.
 */
public class TaskCallback implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 23:
                ((FoodActivity) target).viewModel.updateTotals((List<Meal>) result, (Long) extra);
                break;
            default:
                break;
        }
    }
}
