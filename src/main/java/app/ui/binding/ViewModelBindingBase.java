/*
 * Base binding that holds category and managementView as plain public fields and passes the
 * binding component and the local field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import app.item.CategoryItem;
import app.item.DuplicableItemManagementView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public CategoryItem category;
    public DuplicableItemManagementView managementView;

    static {
        LAYOUT_ID = 0;
    }

    public ViewModelBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
