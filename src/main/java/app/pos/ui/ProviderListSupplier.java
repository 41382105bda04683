/*
 * Supplies the application-wide view model factory. Both branches return the same App.AppHelper
 * factory, so kind does not change the result.
 */
package app.pos.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class ProviderListSupplier implements Function0 {
    public final int kind;

    public ProviderListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List<String> strings = App.strings;
                return App.AppHelper.getViewModelFactory();
            }

            default: {
                List<String> strings = App.strings;
                return App.AppHelper.getViewModelFactory();
            }
        }
    }
}
