package app.login;


import java.util.List;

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
                List<String> supportedLanguages = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
