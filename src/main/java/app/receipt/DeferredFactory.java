package app.receipt;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import mk.ebar.management.ui.pos.ordering.receipts.RecommendedMenuAdapter;

/**
 * Lazily builds one of two values chosen by kind: 0 builds the adapter, and any other kind was
 * a library's own step (Ktor's Deflater use) and throws.
 */
public final class DeferredFactory implements Function0 {
    public final Object target;
    public final int kind;

    public DeferredFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RecommendedMenuAdapter recommendedMenuAdapter = new RecommendedMenuAdapter(null, (ReceiptDetailFragment) this.target, EmptyList.INSTANCE);
                return recommendedMenuAdapter;
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
