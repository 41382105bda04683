package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.receipt.OrderGroupItemCompleteItem;
import app.receipt.ReceiptActionHandler;

/**
 * Base for receipt action rows, holding an employee handler and an order handler. Subclasses
 * choose the slot count.
 */
public abstract class ReceiptActionBindingBase extends ViewDataBinding {
    public ReceiptActionHandler employeeHandler;
    public OrderGroupItemCompleteItem orderHandler;

    public ReceiptActionBindingBase(final Object _bindingComponent, View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_INDEX = 0;

}
