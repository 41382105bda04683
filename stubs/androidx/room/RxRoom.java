// Stand-in for room-rxjava2's RxRoom (room-rxjava2 2.6.1 is not served): the one member the DAOs call.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** A Single that runs the query when subscribed; the DAO's callable throws EmptyResultSetException on no row. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
