/*
 * Abstract binding with no view handles that carries an EmployeeRevenueItem page model and its
 * click listener.
 */
package app.ui.binding;

import android.view.View;

import app.settlement.EmployeeRevenueItem;
import app.settlement.ItemClickListener;

public abstract class PagerItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public ItemClickListener pageHandler;
    public EmployeeRevenueItem pageModel;

    public PagerItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
