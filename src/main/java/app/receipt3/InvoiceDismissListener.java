/*
 * After the invoice type-change dialog closes by any route, runs DefaultInvoiceTypeLoader in the
 * view model's scope and, on success, opens OrderTypeChangeDialog for the same receipt.
 * AlertDialog buttons dismiss the dialog, so this runs whether or not the type change was
 * confirmed.
 */
package app.receipt3;

import android.content.Context;
import android.content.DialogInterface;

import app.util2.AppUtils;
import app.util2.IoJob;

// Starts an IoJob with DefaultInvoiceTypeLoader when the invoice type-change dialog is dismissed.
public final class InvoiceDismissListener implements DialogInterface.OnDismissListener {
    public final BaseViewModel presenter;
    public final Context context;
    public final long receiptId;
    public final long employeeId;
    public final long restaurantId;

    public InvoiceDismissListener(BaseViewModel presenter, Context context, long receiptId, long employeeId, long restaurantId) {
        this.presenter = presenter;
        this.context = context;
        this.receiptId = receiptId;
        this.employeeId = employeeId;
        this.restaurantId = restaurantId;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Context ctx1 = this.context;
        BaseViewModel ctx2 = this.presenter;

        long receiptId = this.receiptId;
        long resId = this.restaurantId;
        long empId = this.employeeId;
        ctx2.getClass();   // implicit receiver null-check
        // The loader takes restaurantId before employeeId, which is the reverse of this class's
        // constructor order.
        IoJob job = AppUtils.asyncInViewModel(ctx2, new DefaultInvoiceTypeLoader(ctx2, receiptId, resId, empId, null));
        // The success handler is registered before start(), so it is in place before the job can
        // finish.
        job.setOnSuccess(new OrderTypeChangeDialog(ctx1, ctx2, receiptId));
        job.start();
    }
}
