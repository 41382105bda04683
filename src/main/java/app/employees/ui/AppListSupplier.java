/*
 * Kotlin no-argument function that returns the app-wide view-model factory from the App companion.
 */
package app.employees.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppListSupplier implements Function0 {
    public final int kind;

    public AppListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run identical code, so the kind passed to the constructor
        // never changes the result.
        switch (this.kind) {
            case 0:
                List<String> list = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            default:
                List<String> list2 = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
        }
    }
}
