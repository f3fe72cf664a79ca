package com.talnotec.female.kickboxingfitness.utils;

/**
 * The app's posted and timed tasks in one class: kind picks what runs on target.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
