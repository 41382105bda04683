package pos.ui;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppCategoriesProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returns the application view model factory on each call.
        return App.Companion.getViewModelFactory();
    }
}
