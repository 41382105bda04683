/*
 * Wraps two unrelated lookups as a no-argument Function0, chosen by kind: result-set metadata from
 * a row holder, or a kitchen-button flag read from a receipts fragment's resources.
 */
package app.db.jdbc;

import app.pos2.PosReceiptsFragment;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.R;

public final class MetaDataSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MetaDataSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // getMetaData can throw SQLException, which the catch rethrows unchanged
                    // because invoke declares no checked exceptions.
                    return ((ResultRows) this.target).getResultSet().getMetaData();
                // Every kind except 0 lands here, so kind 1 and kind 5 both read the boolean
                // resource.
                default:
                    return Boolean.valueOf(((PosReceiptsFragment) this.target).getResources().getBoolean(R.bool.showKitchenButtons));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as SQLException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
