/*
 * Maps a selected Pos to the receipt LiveData that an OrderViewModel provides for that
 * point-of-sale id, as a Kotlin one-argument function.
 */
package app.receipts.ui;

import app.pos.OrderViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.Pos;

public final class SwitchFunction1 implements Function1 {
    public final Object target;
    public final int kind;

    public SwitchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object target = this.target;
        // Kind 0 is the receipt lookup; the other kind was a library's own lambda.
        switch (kind) {
            default: {
                // Any kind other than 0 fails with IllegalArgumentException.
                throw new IllegalArgumentException("kind");
            }
            case 0:
        }
        Pos it = (Pos)arg;
        List<OrderProviderType> providerTypes = TableReceiptsViewModel.PROVIDER_TYPES;
        // A null Pos looks up id 0. target must be an OrderViewModel, or the cast throws.
        long l = it != null ? it.getId() : 0L;
        return ((OrderViewModel)target).getReceiptLiveData(l);
    }
}
