/*
 * Passes the captured fragment, receipt and failure callback to the view model's confirmInvoice.
 * Unlike CloseInvoiceListener, it calls the view model directly instead of launching a saver. The
 * dialog and the button index are not used.
 */
package app.receipt3;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.sync2.ConnectionFailureLambda;

import mk.ebar.management.data.model.Receipt;

// Positive button listener in the customer name dialog; forwards to confirmInvoice.
public final class InvoiceFragmentListener implements DialogInterface.OnClickListener {
    public final BaseViewModel presenter;
    public final Fragment fragment;
    public final Receipt receipt;
    public final ConnectionFailureLambda callback;

    public InvoiceFragmentListener(BaseViewModel presenter, Fragment fragment, Receipt receipt, ConnectionFailureLambda callback) {
        this.presenter = presenter;
        this.fragment = fragment;
        this.receipt = receipt;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseViewModel presenter = this.presenter;
        Fragment fragment = this.fragment;
        Receipt receipt = this.receipt;
        ConnectionFailureLambda callback = this.callback;
        // The argument order differs from the constructor's: fragment first, then receipt and
        // callback.
        presenter.confirmInvoice(fragment, receipt, callback);
    }
}
