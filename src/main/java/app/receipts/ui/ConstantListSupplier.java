/*
 * Supplies the shared view-model factory as a Kotlin no-argument function. Kind 0 and every other
 * kind return the same App.AppHelper.getViewModelFactory() value.
 */
package app.receipts.ui;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class ConstantListSupplier implements Function0 {
    public final int kind;

    public ConstantListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int n = kind;
        if (n != 0) {
            return App.AppHelper.getViewModelFactory();
        }
        return App.AppHelper.getViewModelFactory();
    }
}
