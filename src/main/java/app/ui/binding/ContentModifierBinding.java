/*
 * Abstract binding base that holds only a public GeneralInfoViewModel field and leaves the local
 * field count to the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import app.restaurant.tasks.GeneralInfoViewModel;

public abstract class ContentModifierBinding extends androidx.databinding.ViewDataBinding {

    public GeneralInfoViewModel mData;

    public ContentModifierBinding(Object _bindingComponent, View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    public static final int sDefaultIndex = 0;

}
