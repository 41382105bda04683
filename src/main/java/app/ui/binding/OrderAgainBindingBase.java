/*
 * Base binding that keeps the button as a final field and holds actionHandler and footerItem for a
 * subclass to set and read. It reserves one observed local field, which OrderAgainBinding uses for
 * the employee LiveData, and inflate() builds it from its layout through inflateInternal with no
 * binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.receipt.CompletedOrdersFooterItem;
import app.receipt.ReceiptActionHandler;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OrderAgainBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public ReceiptActionHandler actionHandler;
    public CompletedOrdersFooterItem footerItem;
    public final Button orderAgainButton;

    static {
        LAYOUT_ID = 0;
    }

    public OrderAgainBindingBase(DataBindingComponent bindingComponent, View view, Button orderAgainButton) {
        super(bindingComponent, view, 1);
        this.orderAgainButton = orderAgainButton;
    }

    public static OrderAgainBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_completed_footer, root, attachToRoot, null);
    }
}
