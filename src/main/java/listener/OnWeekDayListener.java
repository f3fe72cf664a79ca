package listener;

/**
 * The screen that shows a week's day strip (the older week goal).
 */
public interface OnWeekDayListener {
}
