// Stands in for the old support library's PagerAdapter that material-calendarview 1.4.3's bytecode extends: the androidx one.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
