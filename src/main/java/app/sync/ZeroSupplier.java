/*
 * Supplies the number 0 for kind 0 and throws IllegalArgumentException for any other kind. It
 * holds only the kind, with no target.
 */
package app.sync;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

public final class ZeroSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
                // The int literal is autoboxed, so callers receive an Integer rather than a Long
                // or another Number type.
                return 0;
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public ZeroSupplier(int i) {
        this.kind = i;
    }
}
