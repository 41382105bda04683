/*
 * Hands the captured view model, receipt, employee and failure callback to a new
 * InvoiceReceiptSaver and starts it through AppUtils.launchOnIoNamed under the name
 * "closeReceiptInvoice". The dialog and the button index are ignored.
 */
package app.receipt3;

import android.content.DialogInterface;

import app.util2.AppUtils;
import app.sync2.ConnectionFailureLambda;

import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;

// Neutral button listener in the customer name dialog; starts InvoiceReceiptSaver as "closeReceiptInvoice".
public final class CloseInvoiceListener implements DialogInterface.OnClickListener {
    public final BaseViewModel presenter;
    public final Receipt receipt;
    public final RestaurantEmployee employee;
    public final ConnectionFailureLambda callback;

    public CloseInvoiceListener(BaseViewModel presenter, Receipt receipt, RestaurantEmployee employee, ConnectionFailureLambda callback) {
        this.presenter = presenter;
        this.receipt = receipt;
        this.employee = employee;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Receipt receipt = this.receipt;
        RestaurantEmployee employee = this.employee;
        ConnectionFailureLambda callback = this.callback;
        BaseViewModel presenter = this.presenter;
        // The trailing null fills InvoiceReceiptSaver's last constructor parameter. The saver does
        // the work, so onClick returns as soon as it is scheduled.
        AppUtils.launchOnIoNamed("closeReceiptInvoice", new InvoiceReceiptSaver(presenter, receipt, employee, callback, null));
    }
}
