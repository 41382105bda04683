/*
 * Untyped Function0 that returns App.AppCompanion.getViewModelFactory() on each call.
 */
package app.pos.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class ServiceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list = App.supportedLanguages;
        return App.AppCompanion.getViewModelFactory();
    }
}
