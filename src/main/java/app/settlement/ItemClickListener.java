/*
 * ItemEventListener contract for item clicks, receiving the clicked view and its UniqueItem, plus
 * release.
 */
package app.settlement;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.UniqueItem;

public interface ItemClickListener
		extends ItemEventListener {
	@Override
	void onItemClick
			(View view, UniqueItem item);

	@Override
	void release();
}
