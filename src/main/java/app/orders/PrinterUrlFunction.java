/*
 * Callback that receives the current Pos and starts printing a receipt. Without a POS or a printer
 * URL, it shows a long toast with a fixed message through the owner's app context. Otherwise it
 * shows a confirmation dialog: the negative button uses ConfirmDismissListener. The positive
 * button hands owner, orders, employee and the builder to PrintReceiptConfirmListener.
 */
package app.orders;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.LifecycleBinder;
import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.ReceiptOrders;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class PrinterUrlFunction implements Function1 {
    public final OrderActions owner;

    public final Context context;

    public final ReceiptOrders receiptOrders;

    public final RestaurantEmployee employee;

    public PrinterUrlFunction(OrderActions orderActions, Context context, ReceiptOrders receiptOrders, RestaurantEmployee restaurantEmployee) {
        this.owner = orderActions;
        this.context = context;
        this.receiptOrders = receiptOrders;
        this.employee = restaurantEmployee;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String printerUrl;
        Pos pos = (Pos) obj;
        // A null argument is accepted; the short-circuit means getPrinterUrl is only called on a
        // non-null pos.
        if (pos == null || (printerUrl = pos.getPrinterUrl()) == null) {
            Toast.makeText(this.owner.getAppContext(), "Немате подесено фискален принтер.", Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle(2132017531);
            builder.setMessage(2132017528);
            builder.setNegativeButton(2132017411, new ConfirmDismissListener());
            builder.setPositiveButton(2132017998, new PrintReceiptConfirmListener(this.owner, this.receiptOrders, this.employee, builder));
            AlertDialog alertDialogA = builder.create();
            // The dialog is tied to the owner's bridge through LifecycleBinder before show(), so
            // the binding is already in place when it appears.
            LifecycleBinder.bindDialog(alertDialogA, this.owner.getBridge());
            alertDialogA.show();
        }
        return Unit.INSTANCE;
    }
}
