package app.pos2;

import io.ktor.client.plugins.cache.storage.HttpCacheStorage;
import io.ktor.server.netty.NettyChannelInitializer;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

import app.network.CacheStore;

public final class ServiceProvider implements Function0 {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 2 each pick one provider; any other value, negatives included, falls through
        // to the shared CacheStore instance.
        switch (this.kind) {
            case 0:
                List<String> list = App.supportedLanguages;
                return App.Companion.getViewModelFactory();
            case 1:
                return HttpCacheStorage.a();
            case 2:
                return NettyChannelInitializer.a();
            default:
                return CacheStore.instance;
        }
    }
}
