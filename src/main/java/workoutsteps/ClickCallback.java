/*
 * A single callback; the implementer decides how the exercise phase begins.
 */
package workoutsteps;

/**
 * Host of the player's rest phase (app.ui.click.ActionHandler): when the rest countdown ends or
 * is skipped, the host starts the exercise phase.
 */
public interface ClickCallback {
    void showReadyPhase();
}
