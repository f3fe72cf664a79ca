/*
 * Both methods default to doing nothing, so an implementer overrides only the one it needs.
 */
package app.ui.click;

/**
 * A screen that shows body or workout figures: onDataChanged redraws them after a change (the
 * report), onEmptyCallback is the no-op the done screen answers with.
 */
public interface BmiUpdateListener {
    default void onDataChanged() {
    }

    default void onEmptyCallback() {
    }
}
