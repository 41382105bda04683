/*
 * View contract for managing ManagedItem entries: it exposes a MenuRepository, receives delete and
 * duplicate clicks, and re-declares ItemEventListener's item click and release.
 */
package app.item;

import app.pos.MenuRepository;

import app.ui.ItemEventListener;

import android.view.View;

import mk.ebar.management.data.model.UniqueItem;

public interface DuplicableItemManagementView extends ItemEventListener {
    MenuRepository getRepo();

    void onDeleteClick(ManagedItem item);

    void onDuplicateClick(ManagedItem item);

    @Override
    void onItemClick(View v, UniqueItem uniqueItem);

    @Override
    void release();
}
