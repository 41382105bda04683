package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.pos2.OrdersCallbacks;
import app.pos2.PosReceiptsGroup;
import b0.e_2;
import b0.l_2;

/**
 * supplierText is fixed at construction. mState and mHandler are set afterwards through
 * ProductListPanelBinding.r() and may be null.
 */
public abstract class ProductListBinding extends l_2 {
    public OrdersCallbacks mHandler;
    public PosReceiptsGroup mState;
    public final TextView supplierText;

    public static final int DEFAULT_FLAG = 0;

    public ProductListBinding(e_2 component, View view, TextView textView) {
        super(component, view, 1);
        this.supplierText = textView;
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_tables_receipts_view, root, attachToRoot, null);
    }
}
