package app.sync;

import io.ktor.client.plugins.api.ClientPluginBuilder;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns the init log text, which ends in a newline. Any other kind returns the client
 * plugin helper result.
 */
public final class SyncInitMessage implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
                return "SyncManager initialized!\n";
            default:
                return ClientPluginBuilder.a();
        }
    }

    public SyncInitMessage(int i) {
        this.kind = i;
    }
}
