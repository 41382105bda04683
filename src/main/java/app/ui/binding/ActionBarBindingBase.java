/*
 * Holds the views and variables of a footer row binding with three buttons: a subclass passes
 * actionButton, secondaryButton and closeButton through the constructor, and callers assign
 * actionHandler and groupItem directly, since no setter here marks anything dirty. The constructor
 * reserves two observed local fields through the ViewDataBinding constructor, and inflate() builds
 * the binding from its layout resource through inflateInternal with no binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import app.receipt.OrderGroupFooterItem;
import app.receipt.ReceiptActionHandler;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public final Button actionButton;
    public ReceiptActionHandler actionHandler;
    public final ImageButton closeButton;
    public OrderGroupFooterItem groupItem;
    public final Button secondaryButton;

    static {
        LAYOUT_ID = 0;
    }

    public ActionBarBindingBase(DataBindingComponent bindingComponent, View view, Button actionButton, Button secondaryButton, ImageButton closeButton) {
        super(bindingComponent, view, 2);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
    }

    public static ActionBarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_footer, root, attachToRoot, null);
    }
}
