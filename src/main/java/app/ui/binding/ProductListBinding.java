/*
 * Abstract base for a receipts-group binding. It holds a supplier text view and two variables, a
 * PosReceiptsGroup state and an OrdersCallbacks handler, and inflates the
 * item_tables_receipts_view layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.pos2.OrdersCallbacks;
import app.pos2.PosReceiptsGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * supplierText is fixed at construction. mState and mHandler are set afterwards through
 * ProductListPanelBinding.setVariable() and may be null.
 */
public abstract class ProductListBinding extends ViewDataBinding {
    public OrdersCallbacks mHandler;
    public PosReceiptsGroup mState;
    public final TextView supplierText;

    public static final int DEFAULT_FLAG = 0;

    public ProductListBinding(DataBindingComponent component, View view, TextView textView) {
        // Reserves one observable slot, which ProductListPanelBinding uses for the state's tables
        // flow.
        super(component, view, 1);
        this.supplierText = textView;
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_tables_receipts_view, root, attachToRoot, null);
    }
}
