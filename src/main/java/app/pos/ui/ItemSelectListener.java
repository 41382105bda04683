package app.pos.ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

/**
 * Passes the tapped stock type to the dialog's callback.
 */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final StockTypePickerDialog dialog;

    public ItemSelectListener(StockTypePickerDialog stockTypePickerDialog) {
        this.dialog = stockTypePickerDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> ad, View v, int i, long l) {
        StockTypePickerDialog stockTypePickerDialog = this.dialog;
        // The dialog is dismissed before the callback runs.
        stockTypePickerDialog.dismiss();
        // Position i indexes filteredStockTypes, so it must match the filtered list on screen, or
        // get throws.
        Object selected = stockTypePickerDialog.getFilteredStockTypes().get(i);
        ((Function1) stockTypePickerDialog.getOnSelected()).invoke(selected);
    }
}
