package app.sync;


import kotlin.jvm.functions.Function0;

/**
 * Only kind 0 is refresh log text; other kinds were Ktor's own and nothing here creates
 * them.
 */
public final class RefreshSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "will refresh";
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public RefreshSupplier(int i) {
        this.kind = i;
    }
}
