/*
 * Supplies the shared view-model factory as a no-argument Kotlin function, so it can be handed to
 * code that expects a lazily invoked provider.
 */
package app.receipts.ui;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppStringListSupplier implements Function0 {
    public final int kind;

    public AppStringListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind, including 0 and any unlisted value, returns
        // App.AppHelper.getViewModelFactory(), so kind only chooses which branch runs.
        switch (kind) {
            default: {
                return App.AppHelper.getViewModelFactory();
            }
            case 3: {
                return App.AppHelper.getViewModelFactory();
            }
            case 2: {
                return App.AppHelper.getViewModelFactory();
            }
            case 1: {
                return App.AppHelper.getViewModelFactory();
            }
            case 0:
        }
        return App.AppHelper.getViewModelFactory();
    }
}
