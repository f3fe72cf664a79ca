// Placeholder for the Rx result consumer callback.TaskCallback, which no file of the first commit holds: kind 23
// (MealDialogClickListener kind 0) reloads a day's meals on FoodActivity, which is not yet written. Replace it
// with the real consumer when the food log joins the build.
package callback;

import io.reactivex.functions.Consumer;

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
        throw new UnsupportedOperationException("TaskCallback kind " + kind + ": the food log is not in the build yet");
    }
}
