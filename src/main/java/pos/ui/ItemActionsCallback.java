/*
 * Callback contract for list rows. It adds an info-button visibility LiveData, info clicks and
 * menu item clicks on top of ItemEventListener's click and release.
 */
package pos.ui;

import android.view.View;

import mk.ebar.management.data.model.UniqueItem;

import app.ui.ItemEventListener;

public interface ItemActionsCallback extends ItemEventListener {
    androidx.lifecycle.LiveData<Boolean> getShowInfoButton();

    @Override // app.ui.ItemEventListener
    void onItemClick(View view, UniqueItem receipt);

    void onItemInfoClicked(View view, MenuItemRow item);

    void onMenuItemClicked(View view, MenuItemRow receipt);

    @Override // app.ui.ItemEventListener
    void release();
}
