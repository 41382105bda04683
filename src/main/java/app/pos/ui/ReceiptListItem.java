/*
 * Item listener contract that also exposes an AppDatabase, so handlers can reach the database next
 * to the item-click and release callbacks.
 */
package app.pos.ui;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.AppDatabase;
import mk.ebar.management.data.model.UniqueItem;

public interface ReceiptListItem extends ItemEventListener {
    AppDatabase getDatabase();

    @Override // app.ui.ItemEventListener
    void onItemClick(View view2, UniqueItem uniqueItem);

    @Override // app.ui.ItemEventListener
    void release();
}
