/*
 * Supplies the app-wide ViewModel factory from App.AppHelper on each call, so a view model lookup
 * can obtain it lazily.
 */
package pos.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppCategoriesProvider implements Function0<ViewModelProvider.Factory> {
    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return App.AppHelper.getViewModelFactory();
    }
}
