package pos.ui;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;


public final class SupplierSwitch implements Function0 {
    public final int kind;

    public SupplierSwitch(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 gives the app view model factory; the other kind was a library's own.
        switch (this.kind) {
            case 0:
                return App.Companion.getViewModelFactory();
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
