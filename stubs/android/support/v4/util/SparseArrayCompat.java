// Stands in for the old support library's SparseArrayCompat that material-calendarview 1.4.3's bytecode uses: the androidx one.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
