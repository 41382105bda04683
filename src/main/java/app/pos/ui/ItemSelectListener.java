/*
 * Adapter item-click handler for StockTypePickerDialog: it dismisses the dialog, looks up the
 * tapped position in the dialog's filtered stock types and passes that entry to the dialog's
 * onSelected callback.
 */
package app.pos.ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final StockTypePickerDialog dialog;

    public ItemSelectListener(StockTypePickerDialog stockTypePickerDialog) {
        this.dialog = stockTypePickerDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StockTypePickerDialog stockTypePickerDialog = this.dialog;
        // Dismissing comes first, so the callback runs after the dialog is closed; the filtered
        // list is still read from the dialog object afterwards.
        stockTypePickerDialog.dismiss();
        // The position indexes filteredStockTypes, so it must match the filtered list on screen,
        // or get throws.
        Object selected = stockTypePickerDialog.getFilteredStockTypes().get(position);
        ((Function1) stockTypePickerDialog.getOnSelected()).invoke(selected);
    }
}
