/*
 * Produces one of two values, chosen by kind. Kind 0 gives an iterator over the target Iterable,
 * and any other kind gives Url.e applied to the target.
 */
package app.collections;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    /**
     * Any value other than 0 selects the Url branch, so target must then be a Url or the cast
     * throws.
     */
    public final int kind;
    public final Object target;

    public ValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((Iterable) target).iterator();
            default:
                return Url.e((Url) target);
        }
    }
}
