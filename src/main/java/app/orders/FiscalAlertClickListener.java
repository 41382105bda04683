/*
 * Click listener that opens a non-cancelable alert about a fiscal integrity error. The message is
 * HTML built from a string resource with errorMessage filled in. The positive button hands the
 * error to FiscalAlignDialogListener, and the negative button only closes the dialog. The neutral
 * button is rewired after showing to run FiscalPrinterTestListener.
 */
package app.orders;

import android.view.View;
import android.widget.Button;

import androidx.core.text.HtmlCompat;
import androidx.appcompat.app.AlertDialog;

import kotlin.reflect.KClass;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class FiscalAlertClickListener implements View.OnClickListener {

    public final PoSOrdersActivity activity;

    public final String errorMessage;

    public final FiscalIntegrityError fiscalIntegrityError;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KClass<?> kClass = PoSOrdersActivity.lastFragmentClass;
        PoSOrdersActivity poSOrdersActivity = this.activity;
        poSOrdersActivity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(poSOrdersActivity);
        builder.setIcon(2131231250);
        builder.setTitle(2132018100);
        builder.setMessage(HtmlCompat.fromHtml(poSOrdersActivity.getString(2132017484, new Object[]{this.errorMessage}), 63));
        builder.setNegativeButton(2132017293, null);
        builder.setPositiveButton(2132017282, new FiscalAlignDialogListener(poSOrdersActivity, this.fiscalIntegrityError));
        builder.setNeutralButton(2132017291, null);
        // With cancel disabled, back press cannot close the dialog, so the user has to pick one of
        // the three buttons.
        builder.setCancelable(false);
        AlertDialog alertDialogA = builder.create();
        alertDialogA.show();
        // -3 is AlertDialog.BUTTON_NEUTRAL. The button exists only after show(), and setting its
        // click listener directly replaces the dialog's own handler, so testing the printer leaves
        // the alert open.
        Button button = alertDialogA.getButton(-3);
        button.setOnClickListener(new FiscalPrinterTestListener(poSOrdersActivity));
    }

    public FiscalAlertClickListener(PoSOrdersActivity poSOrdersActivity, FiscalIntegrityError fiscalIntegrityError, String str) {
        this.activity = poSOrdersActivity;
        this.fiscalIntegrityError = fiscalIntegrityError;
        this.errorMessage = str;
    }
}
