/*
 * Confirm handler bound to SettlementDialog's right button: it parses the amount typed in
 * nameInput as a Float and rejects empty or unparseable text with an error on that field.
 * Otherwise it closes the dialog and passes the amount with the chosen SettlementType to
 * onConfirm.
 */
package app.ui.dialog;

import android.view.View;

import app.regex.AmountParser;

import mk.ebar.management.data.model.SettlementType;

public final class SettlementConfirmClickListener implements android.view.View.OnClickListener {
    public final SettlementDialog dialog;

    public SettlementConfirmClickListener(SettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettlementDialog dialog = this.dialog;
        String input = dialog.getBinding().nameInput.getText().toString();
        if (input.length() == 0) {
            dialog.getBinding().nameInput.setError("Can't be empty");
            dialog.getBinding().nameInput.requestFocus();
            return;
        }
        Float amount = AmountParser.toFloatOrNull(input);
        if (amount == null) {
            dialog.getBinding().nameInput.setError("Невалидна сума");
            dialog.getBinding().nameInput.requestFocus();
            return;
        }
        dialog.dismiss();
        // The selector's position indexes SettlementType.values() directly, which works because
        // SettlementDialog fills the selector in that same order; the position must be a valid
        // index.
        SettlementType type = SettlementType.values()[dialog.getBinding().stateButton.getSelectedItemPosition()];
        dialog.onConfirm.invoke(amount, type);
    }
}
