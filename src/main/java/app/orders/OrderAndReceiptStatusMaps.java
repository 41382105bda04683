/*
 * Lookup tables that turn OrderStatus and ReceiptStatus constants into small case numbers for
 * switch statements. Each array is indexed by enum ordinal and holds the case number, so a switch
 * on arr[status.ordinal()] stays valid if the constants are reordered. Constants not listed, such
 * as OrderStatus.FINISHED, stay 0 and fall to the default branch.
 */
package app.orders;

import mk.ebar.management.data.model.OrderStatus;
import mk.ebar.management.data.model.ReceiptStatus;

public final class OrderAndReceiptStatusMaps {
    /**
     * Example: OrderStatus.READY maps to 3 and ORDERED maps to 1, wherever their ordinals land.
     */
    public static final int[] $SwitchMap$mk$ebar$management$data$model$OrderStatus;
    public static final int[] $SwitchMap$mk$ebar$management$data$model$ReceiptStatus;

    static {
        int[] orderStatusMap = new int[OrderStatus.values().length];
        // Each entry has its own catch, so an enum built without that constant only leaves its
        // slot at 0 instead of failing class initialization.
        try {
            orderStatusMap[OrderStatus.ORDERED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderStatusMap[OrderStatus.PREPARING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderStatusMap[OrderStatus.READY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderStatusMap[OrderStatus.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$mk$ebar$management$data$model$OrderStatus = orderStatusMap;
        // ReceiptStatus cases run from 1 to 7 in the order the entries are written below.
        int[] receiptStatusMap = new int[ReceiptStatus.values().length];
        try {
            receiptStatusMap[ReceiptStatus.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            receiptStatusMap[ReceiptStatus.RESERVATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            receiptStatusMap[ReceiptStatus.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            receiptStatusMap[ReceiptStatus.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            receiptStatusMap[ReceiptStatus.TRANSFER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            receiptStatusMap[ReceiptStatus.TRANSFER_CLOSE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            receiptStatusMap[ReceiptStatus.TRANSFER_RESERVATION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$mk$ebar$management$data$model$ReceiptStatus = receiptStatusMap;
    }
}
