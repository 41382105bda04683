/*
 * Long-press handler for an order row that needs a logged-in employee profile; without one it
 * returns false and leaves the press unconsumed. With a profile, the restaurant configs and the
 * employee decide through canCancelOrder. Allowed employees get a dialog offering reorder and
 * cancel, and anyone else triggers the reorder action directly with no dialog.
 */
package app.orders;

import android.app.AlertDialog;
import android.view.View;
import androidx.core.text.HtmlCompat;

import java.util.Map;

import app.pos.OrderViewModel;
import app.receipt.OrderActionsListener;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.RestaurantConfig;
import mk.ebar.management.data.model.RestaurantConfigKt;
import mk.ebar.management.data.model.RestaurantConfigType;

public final class OrderLongClickListener implements View.OnLongClickListener {

    public final OrderViewModel orderViewModel;

    public final View anchorView;

    public final Order order;

    public final OrderActionsListener listener;

    public OrderLongClickListener(OrderViewModel orderViewModel, View view, Order order, OrderActionsListener orderActionsListener) {
        this.orderViewModel = orderViewModel;
        this.anchorView = view;
        this.order = order;
        this.listener = orderActionsListener;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        OrderViewModel orderViewModel = this.orderViewModel;
        // Returning false leaves the long press unhandled, so the view can still deliver a regular
        // click.
        if (orderViewModel.profile.getValue() == null) {
            return false;
        }
        Map<RestaurantConfigType, RestaurantConfig> configs = orderViewModel.configs.getValue();
        // The profile is read again here; if it became null since the check above, canCancelOrder
        // receives a null employee.
        EmployeeProfile profile = orderViewModel.profile.getValue();
        boolean zCanCancelOrder = RestaurantConfigKt.canCancelOrder(configs, profile != null ? profile.getEmployee() : null);
        Order order = this.order;
        OrderActionsListener orderActionsListener = this.listener;
        if (zCanCancelOrder) {
            View view2 = this.anchorView;
            AlertDialog.Builder builderSetTitle = new AlertDialog.Builder(view2.getContext()).setTitle(view2.getContext().getString(2132017386));
            String displayText = order.getDisplayText();
            // When no rich display text is set, the method falls back to the simple text, and
            // either one is rendered as HTML.
            if (displayText == null) {
                displayText = order.getDisplayTextSimple();
            }
            AlertDialog.Builder builderSetMessage = builderSetTitle.setMessage(HtmlCompat.fromHtml(displayText, 63));
            // The neutral button has no listener, so pressing it only closes the dialog.
            builderSetMessage.setNeutralButton(2132017284, null);
            builderSetMessage.setPositiveButton(2132017322, new OrderAgainClickListener(orderActionsListener, order));
            if (zCanCancelOrder) {
                builderSetMessage.setNegativeButton(2132017286, new OrderCancelClickListener(orderActionsListener, order));
            }
            builderSetMessage.create().show();
        } else {
            orderActionsListener.onOrderAgainClick(order);
        }
        // Both branches consume the long press.
        return true;
    }
}
