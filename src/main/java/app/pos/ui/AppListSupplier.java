/*
 * Supplies the application-wide view model factory from App.AppHelper each time this no-argument
 * function is invoked.
 */
package app.pos.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        List<String> strings = App.strings;
        return App.AppHelper.getViewModelFactory();
    }
}
