/*
 * Opens the captured TableReceipt for the captured employee through
 * ReceiptsViewModel2.openReceipt, turning the clicked list position into the last argument.
 */
package app.receipt3;

import android.content.DialogInterface;

import java.util.List;

import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.TableReceipt;

import app.pos2.PosReceiptsFragment;

// Handles clicks on the receipt options dialog.
// which=0 → openReceipt(..., 1), which=1 → openReceipt(..., 2).
public final class TableReceiptDialogListener implements DialogInterface.OnClickListener {
    public final ReceiptsViewModel2 presenter;
    public final PosReceiptsFragment owner;
    public final TableReceipt tableReceipt;
    public final RestaurantEmployee employee;

    public TableReceiptDialogListener(ReceiptsViewModel2 presenter, PosReceiptsFragment owner, TableReceipt tableReceipt, RestaurantEmployee employee) {
        this.presenter = presenter;
        this.owner = owner;
        this.tableReceipt = tableReceipt;
        this.employee = employee;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List<OrderProviderType> providerOrder = ReceiptsViewModel2.PROVIDER_ORDER;
        ReceiptsViewModel2 presenter = this.presenter;
        PosReceiptsFragment owner = this.owner;
        TableReceipt tableReceipt = this.tableReceipt;
        RestaurantEmployee employee = this.employee;
        // Only positions 0 and 1 act. Any other value of which, including the negative button
        // constants DialogInterface uses, returns without calling openReceipt.
        if (which != 0) {
            if (which != 1) return;
            // Positions are shifted by one, so openReceipt never receives 0 from this listener.
            presenter.openReceipt(owner, tableReceipt, employee, 2);
        } else {
            presenter.openReceipt(owner, tableReceipt, employee, 1);
        }
    }
}
