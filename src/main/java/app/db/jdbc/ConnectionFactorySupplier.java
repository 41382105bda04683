package app.db.jdbc;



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
            default:
                // Other kinds were Ktor's and okio's own; nothing here creates them.
                throw new IllegalArgumentException("kind");
        }
    }
}
