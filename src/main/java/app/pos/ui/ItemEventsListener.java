/*
 * Listener contract that restates the ItemEventListener item-click and release callbacks and adds
 * no members of its own.
 */
package app.pos.ui;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.UniqueItem;

public interface ItemEventsListener extends ItemEventListener {
    @Override // app.ui.ItemEventListener
    void onItemClick(View view2, UniqueItem uniqueItem);

    @Override // app.ui.ItemEventListener
    void release();
}
