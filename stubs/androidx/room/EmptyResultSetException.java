// Stand-in for room-rxjava2's EmptyResultSetException (room-rxjava2 2.6.1 is not served).
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
