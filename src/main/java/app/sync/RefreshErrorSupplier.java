package app.sync;

import kotlin.jvm.functions.Function0;

import app.receipt3.AppViewModelFactory;

/**
 * Kind 0 is error log text, kind 1 was Ktor's own (nothing here creates it), and any other kind
 * returns the factory's context.
 */
public final class RefreshErrorSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Concatenation uses the exception's toString. A null target prints as "null".
                return "Error on refresh: " + ((Exception) this.target);
            case 1:
                throw new IllegalArgumentException("kind");
            default:
                return ((AppViewModelFactory) this.target).getContext();
        }
    }

    public RefreshErrorSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
