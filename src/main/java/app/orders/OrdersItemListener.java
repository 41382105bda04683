/*
 * Callbacks for an orders list: the item click inherited from ItemEventListener, bulk accept,
 * cancel and ready actions applied to one DepartmentOrdersGroup, and release.
 */
package app.orders;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.UniqueItem;

public interface OrdersItemListener extends ItemEventListener {

	@Override
	void onItemClick(final View p0, final UniqueItem p1);

	void onAcceptAll(final DepartmentOrdersGroup p0);

	void onCancelAll(final DepartmentOrdersGroup p0);

	void onReadyAll(final DepartmentOrdersGroup p0);

	@Override
	void release();
}
