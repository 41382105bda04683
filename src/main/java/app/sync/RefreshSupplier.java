package app.sync;

import io.ktor.client.plugins.cache.storage.UnlimitedStorage;
import io.ktor.http.content.BlockingBridgeKt;

import kotlin.jvm.functions.Function0;

/**
 * Only kind 0 is refresh log text; kind 1 and all other kinds return unrelated static helper
 * results.
 */
public final class RefreshSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "will refresh";
            case 1:
                return UnlimitedStorage.a();
            default:
                return BlockingBridgeKt.a();
        }
    }

    public RefreshSupplier(int i) {
        this.kind = i;
    }
}
