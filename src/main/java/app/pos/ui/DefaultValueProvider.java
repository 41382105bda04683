/*
 * Function0 supplier picked by a kind code: kind 2 returns Boolean.FALSE, and every other kind,
 * including 0, 1 and values outside 0 to 2, returns App.AppCompanion.getViewModelFactory().
 */
package app.pos.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            case 1:
                List list2 = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            // This is the only kind that yields something other than a factory, so a caller that
            // casts the result to a factory must not use kind 2.
            case 2:
                return Boolean.FALSE;
            default:
                List list3 = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
        }
    }
}
