package app.sync;

import io.ktor.http.content.CompressedContentKt;
import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.functions.Function0;

import app.receipt3.AppViewModelFactory;

/**
 * Kind 0 is error log text, kind 1 takes compressed content from the target, and any other kind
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
                return CompressedContentKt.b((OutgoingContent) this.target);
            default:
                return ((AppViewModelFactory) this.target).getContext();
        }
    }

    public RefreshErrorSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
