package app.restaurant;

import app.ui.ItemEventListener;
import mk.ebar.management.data.model.UniqueItem;

/** A click listener for grid items that also gives each cell's width (RestaurantCardBinding). */
public interface GridItemListener extends ItemEventListener<UniqueItem> {
    int getItemWidth();
}
