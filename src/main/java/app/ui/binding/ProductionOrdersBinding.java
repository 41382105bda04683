/*
 * Abstract binding for the production orders screen, holding a multi-state status button, an
 * orders RecyclerView, a coordinator layout, an empty-state text and a toolbar. The activity and
 * the orders view model are stored in public fields, and subclasses must supply the two setters
 * for them. getOrdersViewMode() exposes the status button under a second name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt3.OrdersViewModel;
import mk.ebar.management.ui.pos.ProductionOrdersActivity;
import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class ProductionOrdersBinding extends androidx.databinding.ViewDataBinding {
    public ProductionOrdersActivity activity;
    public OrdersViewModel ordersViewModel;
    public final MultiStateTextButton statusButton;
    public final RecyclerView ordersList;
    public final CoordinatorLayout coordinator;
    public final TextView emptyView;
    public final Toolbar toolbar;

    public ProductionOrdersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, MultiStateTextButton statusButton,
            RecyclerView ordersList, CoordinatorLayout coordinator, TextView emptyView, Toolbar toolbar) {
        // The base class allocates two observable local fields for this binding.
        super(bindingComponent, view, 2);
        this.statusButton = statusButton;
        this.ordersList = ordersList;
        this.coordinator = coordinator;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each concrete binding decides how setting the activity marks its views for
     * rebinding.
     */
    public abstract void setActivity(ProductionOrdersActivity activity);

    public abstract void setOrdersViewModel(OrdersViewModel ordersViewModel);

    /** The view-mode button under the name ProductionOrdersActivity reads it by. */
    public MultiStateTextButton getOrdersViewMode() {
        // Returns the same object as statusButton, with no lookup.
        return statusButton;
    }
}
