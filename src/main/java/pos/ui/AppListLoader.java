/*
 * Returns the shared ViewModelProvider.Factory from App.AppHelper each time it is invoked, typed
 * for use as a factory supplier.
 */
package pos.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppListLoader implements Function0<ViewModelProvider.Factory> {
    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return App.AppHelper.getViewModelFactory();
    }
}
