/*
 * Sorts CustomerReceipt objects ascending by getReceiptCreatedTime through compareValues, so null
 * times come first. The ordering matches ReceiptCreatedComparator.
 */
package app.receipt3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import mk.ebar.management.data.model.CustomerReceipt;

// Compares two CustomerReceipt objects by receipt created time.
public final class ReceiptCreatedOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        CustomerReceipt a = (CustomerReceipt) o1;
        CustomerReceipt b = (CustomerReceipt) o2;
        return ComparisonsKt.compareValues(a.getReceiptCreatedTime(), b.getReceiptCreatedTime());
    }
}
