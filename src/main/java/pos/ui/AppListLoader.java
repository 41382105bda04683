package pos.ui;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppListLoader implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return App.Companion.getViewModelFactory();
    }
}
