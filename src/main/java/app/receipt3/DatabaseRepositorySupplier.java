/*
 * Supplies the repository held in RepositoryProvider.databaseRepository, and throws an Exception
 * with the message "DatabaseRepository not created" while that field is still null. The kind value
 * feeds the switch, but every kind reaches its single default branch.
 */
package app.receipt3;

import app.pos.RepositoryProvider;
import app.pos.RalveNorContext;

import kotlin.jvm.functions.Function0;

// Returns the database repository, failing if it has not been created.
public final class DatabaseRepositorySupplier implements Function0 {
    public final int kind;

    public DatabaseRepositorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                default:
                    {
                        RalveNorContext repo = RepositoryProvider.databaseRepository;
                        if (repo == null) {
                            throw new Exception("DatabaseRepository not created");
                        }
                        return repo;
                    }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged through sneakyThrow, so the checked
            // Exception leaves invoke without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
