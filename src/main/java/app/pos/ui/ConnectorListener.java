/*
 * Item listener contract that extends ItemEventListener with a callback for the configure action
 * on a FiscalPrinterItem, next to the item-click and release callbacks.
 */
package app.pos.ui;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.UniqueItem;

public interface ConnectorListener extends ItemEventListener {
    void onConfigureClick(FiscalPrinterItem fiscalPrinterItem);

    @Override // app.ui.ItemEventListener
    void onItemClick(View view2, UniqueItem uniqueItem);

    @Override // app.ui.ItemEventListener
    void release();
}
