/*
 * Base binding with one TextView label and the public device and settingsViewModel fields; it
 * reserves three observed local fields through the ViewDataBinding constructor, and nothing here
 * marks the variables dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.settings.DeviceItem;
import app.settings.RestaurantSettingsViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public DeviceItem device;
    public final TextView label;
    public RestaurantSettingsViewModel settingsViewModel;

    static {
        LAYOUT_ID = 0;
    }

    public SingleTextBindingBase(DataBindingComponent bindingComponent, View view, TextView label) {
        super(bindingComponent, view, 3);
        this.label = label;
    }
}
