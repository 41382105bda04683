/*
 * Abstract binding base that holds only a public BillingSettingsViewModel field and leaves the
 * local field count to the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import app.restaurant.tasks.BillingSettingsViewModel;

public abstract class ContentKitchenBinding extends androidx.databinding.ViewDataBinding {

    public BillingSettingsViewModel mData;

    public ContentKitchenBinding(Object _bindingComponent, View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    public static final int sDefaultIndex = 0;

}
