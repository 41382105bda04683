/*
 * Handles a choice in a receipt dialog by asking the view model to show the captured receipt, for
 * the captured employee, in one of two modes.
 */
package app.receipts.ui;

import android.content.DialogInterface;

import java.util.List;

import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.TableReceipt;

public final class ReceiptDialogClick implements DialogInterface.OnClickListener {
    public final TableReceiptsViewModel host;
    public final UniformReceiptsFragment owner;
    public final TableReceipt receipt;
    public final RestaurantEmployee employee;

    public ReceiptDialogClick(TableReceiptsViewModel host, UniformReceiptsFragment owner, TableReceipt receipt, RestaurantEmployee employee) {
        this.host = host;
        this.owner = owner;
        this.receipt = receipt;
        this.employee = employee;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List<OrderProviderType> providerTypes = TableReceiptsViewModel.PROVIDER_TYPES;
        TableReceiptsViewModel host = this.host;
        UniformReceiptsFragment owner = this.owner;
        TableReceipt receipt = this.receipt;
        RestaurantEmployee restaurantEmployee = this.employee;
        // which is the chosen item index for list dialogs. Item 0 shows the receipt with mode 1
        // and item 1 with mode 2. Any other value, including the negative codes Android passes for
        // dialog buttons, does nothing.
        switch (which) {
            default: {
                return;
            }
            case 1: {
                host.showReceipt(owner, receipt, restaurantEmployee, 2);
                return;
            }
            case 0:
        }
        host.showReceipt(owner, receipt, restaurantEmployee, 1);
    }
}
