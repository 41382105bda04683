/*
 * Base for a binding with a ReceiptData variable and a ReceiptClickListener variable; the subclass
 * supplies the views and the observable slot count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.receipt2.ReceiptClickListener;
import mk.ebar.management.data.model.ReceiptData;

public abstract class ReceiptDataBindingBase extends ViewDataBinding {
    public ReceiptData receiptData;
    public ReceiptClickListener receiptHandler;

    public ReceiptDataBindingBase(final Object _bindingComponent, View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_INDEX = 0;

}
