package app.customersearch;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

/**
 * With kind 0, returns the app's view model factory. Any other kind was a
 * library's own step and throws.
 */
public final class DeferredValueSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<String> supportedLanguages;
        switch (this.kind) {
            case 0:
                supportedLanguages = App.supportedLanguages;
                return App.AppHelper.getViewModelFactory();
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public DeferredValueSupplier(int i) {
        this.kind = i;
    }
}
