/*
 * A function that receives the invoice type chosen for a receipt. For INVOICE it runs
 * DefaultInvoiceTypeLoader in the view model's scope at once and opens OrderTypeChangeDialog on
 * success. For any other value, null included, it shows a dialog whose positive button applies the
 * type through InvoiceTypeSelectListener and whose dismissal runs the same loader through
 * InvoiceDismissListener. Both paths therefore reach the loader, the second only after the dialog
 * closes.
 */
package app.receipt3;

import android.content.Context;

import app.util2.AppUtils;
import app.util2.IoJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.ReceiptInvoiceType;

// Handles the selected invoice type: INVOICE starts the loader at once, any other type asks for confirmation first.
public final class InvoiceTypeHandler implements Function1 {
    public final BaseViewModel presenter;
    public final Context context;
    public final long receiptId;
    public final long employeeId;
    public final long restaurantId;

    public InvoiceTypeHandler(BaseViewModel presenter, Context context, long receiptId, long employeeId, long restaurantId) {
        this.presenter = presenter;
        this.context = context;
        this.receiptId = receiptId;
        this.employeeId = employeeId;
        this.restaurantId = restaurantId;
    }

    @Override
    public final Object invoke(Object p0) {
        ReceiptInvoiceType invoiceType = (ReceiptInvoiceType) p0;
        ReceiptInvoiceType invoice = ReceiptInvoiceType.INVOICE;
        BaseViewModel ctx = this.presenter;

        if (invoiceType == invoice) {
            // Invoice type: start the loader right away
            long receiptId = this.receiptId;
            long resId = this.restaurantId;
            long empId = this.employeeId;
            // getClass() only dereferences ctx, so a null view model fails here, before the job is
            // built.
            ctx.getClass();
            IoJob job = AppUtils.asyncInViewModel(ctx, new DefaultInvoiceTypeLoader(ctx, receiptId, resId, empId, null));
            job.setOnSuccess(new OrderTypeChangeDialog(this.context, ctx, this.receiptId));
            job.start();
        } else {
            // Show confirmation dialog; the loader runs when it is dismissed
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.context);
            builder.setTitle(2132017538);
            builder.setMessage(2132017537);
            builder.setPositiveButton(2132017664, new InvoiceTypeSelectListener(ctx, this.receiptId, invoiceType));
            // A null listener on the negative button just lets the dialog close, and the dismiss
            // listener still fires afterwards.
            builder.setNegativeButton(2132017510, null);
            InvoiceDismissListener dismissListener = new InvoiceDismissListener(ctx, this.context, this.receiptId, this.employeeId, this.restaurantId);
            builder.setOnDismissListener(dismissListener);
            builder.create().show();
        }
        return Unit.INSTANCE;
    }
}
