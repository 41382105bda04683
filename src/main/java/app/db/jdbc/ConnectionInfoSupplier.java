package app.db.jdbc;

import app.pos.RepositoryProvider;
import kotlinx.coroutines.Job;


import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.BackgroundSyncService;

/**
 * Kind 0 expects a pool and kind 1 a sync service. Other kinds were Ktor's own; nothing here
 * creates them.
 */
public final class ConnectionInfoSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ConnectionInfoSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ChannelConnectionPool) this.target).getClass();
                return "JDBCCConnection: reuse 0";
            case 1:
                // Reads the static field so the service class is initialized first
                Job syncJob = BackgroundSyncService.syncJob;
                return RepositoryProvider.INSTANCE.getRepository((BackgroundSyncService) this.target).getComponents();
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
