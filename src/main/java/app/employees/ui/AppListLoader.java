/*
 * Kotlin no-argument function that returns the app-wide view-model factory held by the App
 * companion on each invoke.
 */
package app.employees.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppListLoader implements Function0 {

    @Override
    public final Object invoke() {
        List<String> list = App.supportedLanguages;
        return App.AppCompanion.getViewModelFactory();
    }
}
