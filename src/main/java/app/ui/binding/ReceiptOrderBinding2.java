/*
 * Abstract data-binding base for one receipt order row, carrying the order and the receipt action
 * handler as variables. The inflate method builds the row layout, and the subclass chooses the
 * local field count.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.receipt.ReceiptActionHandler;
import mk.ebar.management.data.model.ReceiptOrder;

public abstract class ReceiptOrderBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public ReceiptActionHandler viewModel;

    public ReceiptOrder order;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReceiptOrderBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static ReceiptOrderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is passed to inflation.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_item, root, attachToRoot, null);
    }
}
