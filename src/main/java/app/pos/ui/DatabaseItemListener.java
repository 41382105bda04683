/*
 * Item event listener contract that adds access to the app database alongside the inherited
 * item-click and release callbacks.
 */
package app.pos.ui;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.AppDatabase;
import mk.ebar.management.data.model.UniqueItem;

public interface DatabaseItemListener extends ItemEventListener {
    @Override
    void onItemClick(View v, UniqueItem item);

    AppDatabase getDatabase();

    @Override
    void release();
}
