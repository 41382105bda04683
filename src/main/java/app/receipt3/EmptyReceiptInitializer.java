/*
 * A single shared static instance. It matches EmptyReceiptHolder's receipt except that the fifth
 * argument is 0L rather than null.
 */
package app.receipt3;

import mk.ebar.management.data.model.CustomerReceipt;
import mk.ebar.management.data.model.ReceiptStatus;

// Placeholder CustomerReceipt with RESERVATION status.
public final class EmptyReceiptInitializer {
    public static final CustomerReceipt emptyReceipt = new CustomerReceipt(0, -111L, -1L, 0L, 0L, ReceiptStatus.RESERVATION, 0L,
            0.0, 0, 0, 0, 0, 0, null, null);
}
