package app.db.jdbc;

import kotlinx.coroutines.Job;
import app.pos.RepositoryProvider;



import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.BackgroundSyncService;

/**
 * The kind selects the supplier: 0 and 1 here; other kinds were Ktor's own and nothing here
 * creates them. The target must have the type that its case casts to, or a ClassCastException follows.
 */
public final class StatusSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public StatusSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelConnectionPool channelConnectionPool = (ChannelConnectionPool) this.target;
                // For example, this gives "Connections: 2 waiting, 1 in use".
                return "Connections: " + channelConnectionPool.getWaiting() + " waiting, " + channelConnectionPool.getInUse() + " in use";
            case 1:
                // Reads the static field so the service class is initialized first
                Job syncJob = BackgroundSyncService.syncJob;
                return RepositoryProvider.INSTANCE.getRepository((BackgroundSyncService) this.target);
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
