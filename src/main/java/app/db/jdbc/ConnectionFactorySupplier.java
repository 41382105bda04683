package app.db.jdbc;

import io.ktor.client.plugins.cache.storage.UnlimitedStorage;

import app.fs.NioFileSystem;
import app.fs.PlatformFileSystem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import mk.ebar.management.App;
import mk.ebar.management.ui.pos.PoSOrdersActivity;

/**
 * Kind 0 always throws RuntimeException. Anything built on that supplier fails whenever it invokes
 * it.
 */
public final class ConnectionFactorySupplier implements Function0 {
    public final int kind;

    public ConnectionFactorySupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new RuntimeException("NullConnectionExecutor can not be used.");
            case 1:
                // Reads the static fields so both classes are initialized first
                KClass<?> viewModelClass = PoSOrdersActivity.viewModelClass;
                List<String> names = App.names;
                // The two static reads above force both classes to initialize before the factory
                // is fetched.
                return App.AppHelper.getViewModelFactory();
            case 2:
                return UnlimitedStorage.b();
            default:
                // Prefers the java.nio file system where it is available
                try {
                    // Only ClassNotFoundException is caught. Other linkage errors from this probe
                    // propagate.
                    Class.forName("java.nio.file.Files");
                    return new NioFileSystem();
                } catch (ClassNotFoundException e) {
                    return new PlatformFileSystem.Legacy();
                }
        }
    }
}
