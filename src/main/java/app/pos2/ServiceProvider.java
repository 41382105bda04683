package app.pos2;


import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;


public final class ServiceProvider implements Function0 {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 is the app's view-model factory; the other kind was a library's own.
        switch (this.kind) {
            case 0:
                List<String> list = App.supportedLanguages;
                return App.Companion.getViewModelFactory();
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
