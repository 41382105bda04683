/*
 * Callback contract for list rows: a plain click hands over a UniqueItem, a long click an
 * InventoryCounterItem, and release comes from ItemEventListener.
 */
package app.inventory.ui;

import android.view.View;

import mk.ebar.management.data.model.InventoryCounterItem;
import mk.ebar.management.data.model.UniqueItem;

import app.ui.ItemEventListener;

public interface ItemClickListener extends ItemEventListener<UniqueItem> {

	@Override
	void onItemClick(final View view, final UniqueItem item);

	void onItemLongClick(final View view, final InventoryCounterItem item);

	@Override
	void release();
}
