/*
 * Function1 picked by a kind code: kind 0 turns a FiscalCashState into the display text of its
 * cash-out amount, and any other kind throws IllegalArgumentException when invoked.
 */
package app.pos.ui;

import app.printer.FiscalCashState;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.ReceiptKt;

public final class PriceFormatter implements Function1 {
    public final int kind;

    public PriceFormatter(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Double cashOut;
        switch (this.kind) {
            case 0:
                FiscalCashState fiscalCashState = (FiscalCashState) obj;
                // A null state, a null cash-out or a null formatted price all fall through to the
                // empty string, so kind 0 never returns null.
                if (fiscalCashState != null && (cashOut = fiscalCashState.getCashOut()) != null) {
                    String price = ReceiptKt.toDisplayPrice(cashOut);
                    if (price != null) {
                        return price;
                    }
                }
                return "";
            default:
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
