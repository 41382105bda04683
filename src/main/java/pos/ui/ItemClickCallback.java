/*
 * Narrows ItemEventListener to its item-click callback plus release, redeclaring both without
 * adding any members.
 */
package pos.ui;

import android.view.View;

import mk.ebar.management.data.model.UniqueItem;

import app.ui.ItemEventListener;

public interface ItemClickCallback extends ItemEventListener {
    @Override // app.ui.ItemEventListener
    void onItemClick(View view, UniqueItem receipt);

    @Override // app.ui.ItemEventListener
    void release();
}
