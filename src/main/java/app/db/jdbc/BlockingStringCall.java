/*
 * Adapts the suspending database-name lookup for the receiver pool into a blocking Function0, so
 * synchronous callers get the name as a String and any failure comes back as the same Throwable.
 */
package app.db.jdbc;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class BlockingStringCall implements Function0 {
    public final ConnectionPoolBase receiver;

    public BlockingStringCall(ConnectionPoolBase connectionPoolBase) {
        this.receiver = connectionPoolBase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            // runBlocking parks the calling thread until the lookup finishes, and the String cast
            // throws ClassCastException if the lookup returns another type.
            return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> GetDatabaseNameKt.getDatabaseName(this.receiver, continuation));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
