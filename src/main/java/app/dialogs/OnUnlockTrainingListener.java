/*
 * Declares one callback that takes no arguments and returns nothing.
 */
package app.dialogs;

/**
 * The host of UnlockTrainingDialog; updateNext runs when the dialog's ad has been watched.
 */
public interface OnUnlockTrainingListener {
    void updateNext();
}
