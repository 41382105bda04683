package app.receipt;

import io.ktor.util.DeflaterKt;

import java.util.zip.Deflater;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.ui.pos.ordering.receipts.RecommendedMenuAdapter;

/**
 * Lazily builds one of two values chosen by kind: 0 builds the adapter, and any other kind uses
 * the target as a Deflater.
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
                RecommendedMenuAdapter recommendedMenuAdapter = new RecommendedMenuAdapter((ReceiptDetailFragment) this.target, null, null, 6);
                return recommendedMenuAdapter;
            default:
                return DeflaterKt.a((Deflater)this.target);
        }
    }
}
