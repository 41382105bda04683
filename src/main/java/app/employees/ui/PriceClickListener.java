/*
 * Click listener that fills the owning RFID card dialog's amount input with a fixed amount
 * captured at construction.
 */
package app.employees.ui;

import android.view.View;

public final class PriceClickListener implements View.OnClickListener {
    public final RfidCardDialog owner;
    public final double amount;

    public PriceClickListener(RfidCardDialog rfidCardDialog, double amount) {
        this.owner = rfidCardDialog;
        this.amount = amount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // String.valueOf on a double keeps a decimal point, so an amount of 5 appears as "5.0".
        this.owner.getBinding().amountInput.setText(String.valueOf(this.amount));
    }
}
