package app.departments;

import androidx.lifecycle.LiveData;
import app.ui.ItemEventListener;
import mk.ebar.management.data.model.UniqueItem;

/** The listener of the dashboard's production department cards (item_warehouse_view). */
public interface ProductionDepartmentListener extends ItemEventListener<UniqueItem> {
    LiveData<Boolean> isRestaurantActive();
}
