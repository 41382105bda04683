/*
 * Holds a label and an elapsed-time text view for an order group header row, with references to
 * the header item and an action handler. A static inflate loads the
 * view_receipt_orders_group_header layout through the base class.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.receipt.OrderGroupHeaderItem;
import app.receipt.ReceiptActionHandler;
import mk.ebar.management.ui.views.TimeElapsedTextView;

public abstract class TimeElapsedBinding extends androidx.databinding.ViewDataBinding {

    public final TextView labelView;
    public final TimeElapsedTextView elapsedView;
    public OrderGroupHeaderItem timeModel;
    public ReceiptActionHandler elapsedModel;

    public TimeElapsedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView labelView, TimeElapsedTextView elapsedView) {
        // Zero observable slots are reserved, so nothing in this header is observed for changes.
        super(bindingComponent, root, 0);

        this.labelView = labelView;
        this.elapsedView = elapsedView;
    }

    public static TimeElapsedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_header, root, attachToRoot, null);
    }
}
