/*
 * Abstract data-binding base for an orders group card. It holds the title, subtitle, status and
 * elapsed-time texts, the items list and the print, email and share buttons, along with the
 * department group and action-listener variables. A concrete subclass supplies the views, and
 * inflate creates that subclass from the group item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.DepartmentOrdersGroup;
import app.orders.OrdersItemListener;
import mk.ebar.management.ui.views.ButtonDrawableCenter;
import mk.ebar.management.ui.views.TimeElapsedTextView;

public abstract class ReceiptDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public DepartmentOrdersGroup viewModel;

    public OrdersItemListener actionListener;

    public final TextView titleText;

    public final RecyclerView itemsList;

    public final TextView subtitleText;

    public final ButtonDrawableCenter printButton;

    public final ButtonDrawableCenter emailButton;

    public final TextView statusText;

    public final TimeElapsedTextView elapsedText;

    public final ButtonDrawableCenter shareButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReceiptDetailBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final RecyclerView itemsList, final TextView subtitleText,
                                final ButtonDrawableCenter printButton, final ButtonDrawableCenter emailButton, final TextView statusText, final TimeElapsedTextView elapsedText, final ButtonDrawableCenter shareButton) {
        // Two local fields are reserved, so the subclass can observe up to two values and rebind
        // when either changes.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.subtitleText = subtitleText;
        this.printButton = printButton;
        this.emailButton = emailButton;
        this.statusText = statusText;
        this.elapsedText = elapsedText;
        this.shareButton = shareButton;
    }

    public static ReceiptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the orders group item layout with no binding component and returns the binding
        // class mapped to that layout.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_warehouse_orders_group, root, attachToRoot, null);
    }
}
