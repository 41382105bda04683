/*
 * Receives clicks on restaurant menu rows, both on the row itself and on its delete control, each
 * with the view and the menu.
 */
package app.production;

import android.view.View;

import app.ui.ItemEventListener;
import mk.ebar.management.data.model.RestaurantMenu;
import mk.ebar.management.data.model.UniqueItem;

public interface RestaurantMenuActions extends ItemEventListener<RestaurantMenu>
{
    void onDeleteClick(View view, RestaurantMenu menu);
    @Override
    void onItemClick(View view, RestaurantMenu item);
    @Override
    void release();
}
