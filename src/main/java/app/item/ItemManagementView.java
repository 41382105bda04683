/*
 * View contract for managing ProductListItem entries through a MenuRepository with delete clicks,
 * re-declaring ItemEventListener's onItemClick and release.
 */
package app.item;

import app.pos.MenuRepository;

import app.ui.ItemEventListener;

import android.view.View;

import mk.ebar.management.data.model.UniqueItem;

public interface ItemManagementView extends ItemEventListener {
    MenuRepository getRepository();

    void onDeleteClick(ProductListItem item);

    @Override
    void onItemClick(View v, UniqueItem uniqueItem);

    @Override
    void release();
}
