package app.workout.support;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.DoneActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation that resumes DoneActivity's suspending call with the delivered result.
public final class DoneActivityContinuation extends ContinuationImpl {
    /**
     * The enclosing DoneActivity whose syncHealthData call is entered on the first resume.
     */
    public final DoneActivity activity;
    public Object result;
    public int label;

    public DoneActivityContinuation(DoneActivity doneActivity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.activity = doneActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the delivered value so syncHealthData can read it when it resumes from this
        // continuation.
        this.result = obj;
        // A resume after the call was entered is its outcome: the call is not entered again.
        if ((this.label & Integer.MIN_VALUE) != 0) {
            return obj;
        }
        // Marks the call as resumed before entering the suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.activity.syncHealthData(this);
    }
}
