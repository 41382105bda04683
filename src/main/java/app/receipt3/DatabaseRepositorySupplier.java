package app.receipt3;

import app.pos.RepositoryProvider;
import app.pos.RalveNorContext;

import io.ktor.network.tls.platform.PlatformVersionKt;

import kotlin.jvm.functions.Function0;

// kind 0: returns the database repository, failing if it has not been created;
// any other kind: returns the value from PlatformVersionKt.
public final class DatabaseRepositorySupplier implements Function0 {
    public final int kind;

    public DatabaseRepositorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    {
                        RepositoryProvider.Companion.getClass();
                        // This is read on every call, so a repository created after this supplier
                        // was built is still found.
                        RalveNorContext repo = RepositoryProvider.databaseRepository;
                        if (repo == null) {
                            throw new Exception("DatabaseRepository not created");
                        }
                        return repo;
                    }
                default:
                    return PlatformVersionKt.a();
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including the one above, are rethrown without wrapping, so
            // callers must catch Exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
