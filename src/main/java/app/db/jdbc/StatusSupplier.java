package app.db.jdbc;

import app.async.LaunchedJob;
import app.pos.RepositoryProvider;

import io.ktor.server.netty.NettyApplicationRequest;
import io.ktor.util.cio.FileChannelsKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.BackgroundSyncService;

/**
 * The kind selects one of four suppliers, and any value other than 0, 1 or 2 takes the File
 * branch. The target must have the type that its case casts to, or a ClassCastException follows.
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
                return "Connections: " + channelConnectionPool.waiting + " waiting, " + channelConnectionPool.inUse + " in use";
            case 1:
                // Reads the static field so the service class is initialized first
                LaunchedJob syncJob = BackgroundSyncService.syncJob;
                return RepositoryProvider.INSTANCE.provide((BackgroundSyncService) this.target);
            case 2:
                return NettyApplicationRequest.b((NettyApplicationRequest) this.target);
            default:
                return FileChannelsKt.a((File) this.target);
        }
    }
}
