// Stands in for the analytics screen tracker (renamed tracking.Tracker): it records nothing.
package tracking;

public class Tracker {
    public Tracker() {
    }
}
