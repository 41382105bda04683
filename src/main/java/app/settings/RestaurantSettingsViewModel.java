package app.settings;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.ui.ItemEventListener;
import java.util.Map;
import mk.ebar.management.data.model.RestaurantConfig;
import mk.ebar.management.data.model.RestaurantConfigType;
import mk.ebar.management.data.model.UniqueItem;

/** What a POS terminal row (item_pos_view) asks of the dashboard: the restaurant's configs and the tap. */
public interface RestaurantSettingsViewModel extends ItemEventListener<UniqueItem> {
    LiveData<Map<RestaurantConfigType, RestaurantConfig>> getConfigs();

    String getCurrentDeviceId();

    LiveData<Boolean> isRestaurantActive();

    void onItemClick(View view, DeviceItem item, Map<RestaurantConfigType, RestaurantConfig> configs);
}
