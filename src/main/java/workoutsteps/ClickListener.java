/*
 * Callbacks through which the exercise phase drives its host; setProgressOffset gets a fraction,
 * for example 0.5 halfway through.
 */
package workoutsteps;

/**
 * Host of the player's exercise phase (app.ui.click.ClickHandler): the exercise's end, a step
 * back, the share of the exercise done (0 to 1) and the elapsed seconds on each tick.
 */
public interface ClickListener {
    void completeAction();

    void goToPreviousAction();

    void setProgressOffset(float progressFraction);

    void announceHalfway(int elapsedSeconds);
}
