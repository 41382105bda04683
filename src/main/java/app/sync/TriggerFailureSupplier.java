/*
 * Kind 0 builds a failure message describing the first trigger in a collection by its table, event
 * and type. Every other kind returns the provider's cached repository, initializing it from the
 * factory's context when none is cached. Failures, including the checked exception, escape through
 * an unchecked rethrow.
 */
package app.sync;

import app.pos.RepositoryProvider;
import app.pos.Repository;
import app.receipt3.AppViewModelFactory;

import android.content.Context;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

import query.SQLTriggerBuilder;

public final class TriggerFailureSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Only the first trigger is described. The built string is never null, so the
                    // loop stops after the first element.
                    Iterator it = ((Iterable) this.target).iterator();
                    String description = null;
                    while (it.hasNext()) {
                        SQLTriggerBuilder triggerBuilder = (SQLTriggerBuilder) it.next();
                        description = new StringBuilder(triggerBuilder.getTable()).append(" ")
                                .append(triggerBuilder.getEvent()).append(" ").append(triggerBuilder.getType()).toString();
                        if (description != null) {
                            break;
                        }
                    }
                    // This is reached only for an empty collection, which throws
                    // NoSuchElementException.
                    if (description == null) {
                        throw new NoSuchElementException("No element of the collection was transformed to a non-null value.");
                    }
                    return "Failed to install triggers " + description;
                default:
                    RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
                    Context context = ((AppViewModelFactory) this.target).getContext();
                    Repository repository = RepositoryProvider.cacheHolder;
                    if (repository == null) {
                        // Re-reads cacheHolder after initRepository. If it is still null, the call
                        // fails with a checked exception.
                        repositoryProvider.initRepository(context);
                        repository = RepositoryProvider.cacheHolder;
                        if (repository == null) {
                            throw new Exception("Failed to create repository");
                        }
                    }
                    return repository;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable propagates unchanged and this method
        // never returns normally.
        throw (T) thrown;
    }

    public TriggerFailureSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
