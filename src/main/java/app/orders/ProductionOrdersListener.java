/*
 * Callbacks for production order items: the inherited item click, ready and cancel actions on one
 * Order (each given two views along with the order), and release.
 */
package app.orders;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.UniqueItem;

public interface ProductionOrdersListener extends ItemEventListener {

	@Override
	void onItemClick(final View p0, final UniqueItem p1);

	void onItemReadyClick(final View p0, final Order p1, final View p2);

	void onItemCancelClick(final Order p0, final View p1, final View p2);

	@Override
	void release();
}
