/*
 * A function called with a LegalEntityCustomer, or null, that builds and shows an AlertDialog
 * confirming the invoice for that customer. Its three buttons route the choice: neutral closes the
 * receipt as an invoice through CloseInvoiceListener, positive goes to the view model's
 * confirmInvoice through InvoiceFragmentListener, and negative goes to DismissClickListener. All
 * state comes from the constructor. The dialog is created and shown inside invoke, so invoke has
 * to run on the Android main thread.
 */
package app.receipt3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.sync2.ConnectionFailureLambda;
import app.pos.ui2.DismissClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.LegalEntityCustomer;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.RestaurantEmployee;

// Builds and shows a confirmation dialog for the invoice action.
public final class CustomerNameDialog implements Function1 {
    public final Context context;
    public final BaseViewModel presenter;
    public final Receipt receipt;
    public final RestaurantEmployee employee;
    public final ConnectionFailureLambda callback;
    public final Fragment fragment;

    public CustomerNameDialog(Context context, BaseViewModel presenter, Receipt receipt, RestaurantEmployee employee, ConnectionFailureLambda callback, Fragment fragment) {
        this.context = context;
        this.presenter = presenter;
        this.receipt = receipt;
        this.employee = employee;
        this.callback = callback;
        this.fragment = fragment;
    }

    // Shows the dialog with the customer's local name ("-" if there is none)
    @Override
    public final Object invoke(Object p0) {
        LegalEntityCustomer customer = (LegalEntityCustomer) p0;
        Context context = this.context;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(2132017530);
        String name = customer != null ? customer.getLocalName() : null;
        if (name == null) name = "-";
        // The name is passed as the format argument of string resource 2132017526, so a null
        // customer gives the message with "-" in place of the name.
        String msg = context.getString(2132017526, name);
        builder.setMessage(msg);
        Receipt receipt = this.receipt;
        RestaurantEmployee employee = this.employee;
        BaseViewModel viewModel = this.presenter;
        ConnectionFailureLambda callback = this.callback;
        builder.setNeutralButton(2132017188, new CloseInvoiceListener(viewModel, receipt, employee, callback));
        builder.setPositiveButton(2132017420, new InvoiceFragmentListener(viewModel, this.fragment, receipt, callback));
        builder.setNegativeButton(2132017411, new DismissClickListener(1));
        builder.create().show();
        // Unit.INSTANCE is the Kotlin Function1 result for a call that produces no value.
        return Unit.INSTANCE;
    }
}
