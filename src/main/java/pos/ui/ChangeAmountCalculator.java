/*
 * Computes the change owed: amount paid minus the receipt total, floored at zero.
 */
package pos.ui;

import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.Receipt;

public final class ChangeAmountCalculator implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Receipt receipt = (Receipt) obj;
        Double paid = (Double) obj2;
        double total = receipt != null ? receipt.getTotalPrice() : 0.0;
        double change = (paid != null ? paid.doubleValue() : 0.0) - total;
        // Paying 500.0 on a 320.0 total gives 180.0, while paying 300.0 gives -20.0, which is
        // returned as 0.0. A null receipt or null payment counts as 0.
        return !(change < 0.0) ? change : 0.0;
    }
}
