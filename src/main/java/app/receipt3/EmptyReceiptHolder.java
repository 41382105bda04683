/*
 * A static CustomerReceipt constant, built once at class load. It matches
 * EmptyReceiptInitializer's except for null instead of 0L as the fifth argument.
 */
package app.receipt3;

import mk.ebar.management.data.model.CustomerReceipt;
import mk.ebar.management.data.model.ReceiptStatus;

// Placeholder CustomerReceipt with RESERVATION status.
public final class EmptyReceiptHolder {
    public static final CustomerReceipt emptyReceipt = new CustomerReceipt(0, -111L, -1L, 0L, null, ReceiptStatus.RESERVATION, 0L,
            0.0, 0, 0, 0, 0, 0, null, null);
}
