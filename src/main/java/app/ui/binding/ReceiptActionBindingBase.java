/*
 * Base for the completed receipt group item layout. It holds an OrderGroupItemCompleteItem
 * variable and a ReceiptActionHandler variable, and has a static helper that inflates that layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.receipt.OrderGroupItemCompleteItem;
import app.receipt.ReceiptActionHandler;

public abstract class ReceiptActionBindingBase extends ViewDataBinding {
    public OrderGroupItemCompleteItem employeeHandler;
    public ReceiptActionHandler orderHandler;

    public ReceiptActionBindingBase(final Object _bindingComponent, View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_INDEX = 0;

    public static ReceiptActionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_receipt_orders_group_item_completed with no binding component; the
        // subclass supplies the observable slot count.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_item_completed, root, attachToRoot, null);
    }
}
