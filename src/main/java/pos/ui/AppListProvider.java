/*
 * Supplies the application ViewModel factory from App.Companion when invoked.
 */
package pos.ui;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppListProvider implements Function0 {
    public final int kind;

    public AppListProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return the same factory, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                return App.Companion.getViewModelFactory();
            default:
                return App.Companion.getViewModelFactory();
        }
    }
}
