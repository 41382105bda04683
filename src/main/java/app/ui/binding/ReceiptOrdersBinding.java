/*
 * Abstract binding for a receipt card that shows a list, an elapsed-time text and header and
 * footer texts. Its variables are the receipt orders, an OrderActions handler and a
 * FragmentManager. One observable slot is reserved for the subclass. The static inflate method
 * returns a binding for the item_receipt_view layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderActions;
import mk.ebar.management.data.model.ReceiptOrders;
import mk.ebar.management.ui.views.TimeElapsedTextView;

public abstract class ReceiptOrdersBinding extends ViewDataBinding {
    public ReceiptOrders receiptOrders;
    public OrderActions receiptHandler;
    public FragmentManager fragmentManager;

    public ReceiptOrdersBinding(final DataBindingComponent _bindingComponent, View _root,
         final RecyclerView recyclerView, final TimeElapsedTextView elapsedTimeText,
         final TextView headerText, final TextView footerText) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.elapsedTimeText = elapsedTimeText;
        this.headerText = headerText;
        this.footerText = footerText;
    }
    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView recyclerView;
    public final TimeElapsedTextView elapsedTimeText;
    public final TextView headerText;
    public final TextView footerText;

    public static ReceiptOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is passed; attachToRoot decides whether the inflated view joins
        // root.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_receipt_view, root, attachToRoot, null);
    }
}
