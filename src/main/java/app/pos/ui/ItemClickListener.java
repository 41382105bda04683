/*
 * Item event listener contract that only restates the inherited item-click and release callbacks.
 */
package app.pos.ui;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.UniqueItem;

public interface ItemClickListener extends ItemEventListener {
    @Override
    void onItemClick(View v, UniqueItem item);

    @Override
    void release();
}
