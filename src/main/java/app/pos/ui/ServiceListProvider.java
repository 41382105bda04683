/*
 * Typed Function0 that returns a ViewModelProvider.Factory; every kind, whether 0, 1 or any other
 * value, returns App.AppCompanion.getViewModelFactory(), so the kind does not change the result.
 */
package app.pos.ui;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class ServiceListProvider implements Function0<ViewModelProvider.Factory> {
    public final int kind;

    /**
     * The kind only feeds the switch, and no value is rejected here or at invoke.
     */
    public ServiceListProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        switch (this.kind) {
            case 0:
                List list = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            case 1:
                List list2 = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            default:
                List list3 = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
        }
    }
}
