/*
 * Holds order, handler and fragment manager references for a pre-order row. A static inflate loads
 * the item_pre_order_view layout through the base class with no binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import mk.ebar.management.data.model.ReceiptOrder;
import pos.ui.BaseOrderItemHandler;

public abstract class ReceiptOrderBinding extends androidx.databinding.ViewDataBinding {
    public ReceiptOrder order;
    public BaseOrderItemHandler orderModel;
    public androidx.fragment.app.FragmentManager fragment;

    /**
     * The number of observable slots is passed through from the caller instead of being fixed
     * here.
     */
    public ReceiptOrderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReceiptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_pre_order_view, root, attachToRoot, null);
    }
}
