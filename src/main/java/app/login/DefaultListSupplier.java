package app.login;



import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

/**
 * Index 0 yields the app view model factory. Other values were Ktor's own (FormDslKt.f());
 * nothing here creates them.
 */
public final class DefaultListSupplier implements Function0 {
    public final int index;

    public DefaultListSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return App.AppCompanion.getViewModelFactory();
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
