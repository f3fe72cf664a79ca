// Stand-in for room-rxjava2's EmptyResultSetException (that artifact is not served): a query that must return a row found none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
