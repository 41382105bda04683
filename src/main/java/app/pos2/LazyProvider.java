package app.pos2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

import app.network.ConnectionExecutor;

public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields the view-model factory; any other kind yields the shared
        // ConnectionExecutor instance.
        switch (this.kind) {
            case 0:
                List<String> list = App.supportedLanguages;
                return App.Companion.getViewModelFactory();
            default:
                return ConnectionExecutor.instance;
        }
    }
}
