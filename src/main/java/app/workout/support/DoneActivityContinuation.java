package app.workout.support;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.DoneActivity;

// Continuation that resumes DoneActivity's suspending call with the delivered result.
public final class DoneActivityContinuation extends q8.c_2 {
    /**
     * The enclosing DoneActivity whose syncHealthData call is re-entered on every resume.
     */
    public final DoneActivity activity;
    public Object result;
    public int label;

    public DoneActivityContinuation(DoneActivity doneActivity, q8.c_2 completion) {
        super(completion);
        this.activity = doneActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the delivered value so syncHealthData can read it when it resumes from this
        // continuation.
        this.result = obj;
        // Marks the call as resumed before re-entering the suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.activity.syncHealthData(this);
    }
}
