package app.db.jdbc;

import app.async.LaunchedJob;
import app.coroutines.SynchronizedLazyImpl;
import app.pos.RestaurantSyncController;

import io.ktor.util.cio.FileChannelsKt;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.BackgroundSyncService;

/**
 * Kind 0 expects a pool and kind 1 a sync service. Any other kind expects a SynchronizedLazyImpl
 * as target.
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
                LaunchedJob syncJob = BackgroundSyncService.syncJob;
                return ((RestaurantSyncController) ((BackgroundSyncService) this.target).terminalLazy.getValue()).componentsGetter.components;
            default:
                return FileChannelsKt.b((SynchronizedLazyImpl) this.target);
        }
    }
}
