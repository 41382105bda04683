package app.receipt3;

import app.pos.OrderViewModel;

import android.content.DialogInterface;

import mk.ebar.management.data.model.ReceiptInvoiceType;

// Positive button listener in the invoice type-change dialog. Passes the invoice type and INVOICE to the receipt manager.
// If invoiceType == null, ReceiptInvoiceType.NONE is passed.
public final class InvoiceTypeSelectListener implements DialogInterface.OnClickListener {
    public final BaseViewModel presenter;
    public final long receiptId;
    public final ReceiptInvoiceType invoiceType;

    public InvoiceTypeSelectListener(BaseViewModel presenter, long receiptId, ReceiptInvoiceType invoiceType) {
        this.presenter = presenter;
        this.receiptId = receiptId;
        this.invoiceType = invoiceType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Read at click time, not at construction, so the presenter's current receiptManager is
        // used.
        OrderViewModel manager = presenter.getReceiptManager();
        long receiptId = this.receiptId;
        ReceiptInvoiceType invoiceType = this.invoiceType;
        if (invoiceType == null) invoiceType = ReceiptInvoiceType.NONE;
        ReceiptInvoiceType invoice = ReceiptInvoiceType.INVOICE;
        // INVOICE is always the third argument, whatever type was selected.
        manager.setInvoiceType(receiptId, invoiceType, invoice);
    }
}
