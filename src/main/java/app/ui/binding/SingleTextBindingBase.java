package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.settings.DeviceItem;
import app.settings.RestaurantSettingsViewModel;
import b0.e_2;
import b0.l_2;

/**
 * Holds one label together with the device and settings view-model variables. The super call
 * passes 3.
 */
public abstract class SingleTextBindingBase extends l_2 {
    public static final int LAYOUT_ID;
    public DeviceItem device;
    public final TextView label;
    public RestaurantSettingsViewModel settingsViewModel;

    static {
        LAYOUT_ID = 0;
    }

    public SingleTextBindingBase(e_2 bindingComponent, View view, TextView label) {
        super(bindingComponent, view, 3);
        this.label = label;
    }
}
