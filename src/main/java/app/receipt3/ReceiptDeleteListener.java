/*
 * Has the same shape as ReceiptActionListener but starts PosReceiptSaver. It passes the captured
 * view model, receipt, employee and completion callback to the saver and schedules it with
 * AppUtils.launchOnDefault, ignoring the dialog and the button index.
 */
package app.receipt3;

import android.content.DialogInterface;

import app.util2.AppUtils;
import pos.ui.ReceiptFunction0;

import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;

// Starts PosReceiptSaver for the receipt and employee when the dialog button is clicked.
public final class ReceiptDeleteListener implements DialogInterface.OnClickListener {
    public final BaseViewModel presenter;
    public final Receipt receipt;
    public final RestaurantEmployee employee;
    public final ReceiptFunction0 callback;

    public ReceiptDeleteListener(BaseViewModel presenter, Receipt receipt, RestaurantEmployee employee, ReceiptFunction0 callback) {
        this.presenter = presenter;
        this.receipt = receipt;
        this.employee = employee;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Receipt receipt = this.receipt;
        RestaurantEmployee employee = this.employee;
        ReceiptFunction0 callback = this.callback;
        // The trailing null fills PosReceiptSaver's last constructor parameter. onClick returns
        // once the saver is scheduled.
        AppUtils.launchOnDefault(new PosReceiptSaver(presenter, receipt, employee, callback, null));
    }
}
