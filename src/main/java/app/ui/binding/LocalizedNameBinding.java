/*
 * Binds one TextView to the localized name of a category item's category. Setting variable 7
 * stores the inherited category field, raises bit 2 and requests a rebind. executeBindings then
 * takes and clears pendingFlags under the lock and writes the name whenever bit 2 or bit 4 is set.
 * No observed data is registered, so the text changes only when the variable is set again or
 * everything is invalidated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.item.CategoryItem;
import app.item.DuplicableItemManagementView;
import mk.ebar.management.data.model.TranslatableModel;

/**
 * pendingFlags bits: 2 means the view model changed and 4 is the full rebind from invalidateAll.
 */
public final class LocalizedNameBinding extends ViewModelBindingBase {

    public long pendingFlags;
    public final TextView nameView;

    public LocalizedNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of views mapBindings resolves for this layout, and the name view is
        // found at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views found for this layout before the base class is built
    private LocalizedNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // The -1 marks every bit dirty until invalidateAll, at the end of this constructor,
        // replaces it with 4.
        this.pendingFlags = -1;
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        String localizedName = null;
        CategoryItem item = this.category;
        // Mask 6 is bit 2 (item set) or bit 4 (full rebind). A null item or a null category leaves
        // localizedName null, and null is then written, which clears the text.
        if ((flags & 6) != 0) {
            TranslatableModel category = item != null ? item.getCategory() : null;
            if (category != null) {
                localizedName = category.getLocalizedName();
            }
        }

        if ((flags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, localizedName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }

        this.requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (4 == variableId) {
            this.managementView = (DuplicableItemManagementView) variable;
            handled = true;
        } else {
            if (7 != variableId) {
                handled = false;
                return handled;
            }

            // The item is stored and bit 2 is raised under the lock before the rebind request, so
            // the next executeBindings sees the change.
            this.category = (CategoryItem) variable;
            synchronized (this) {
                this.pendingFlags = this.pendingFlags | 2L;
            }

            this.notifyPropertyChanged(7);
            this.requestRebindInternal();
            handled = true;
            return handled;
        }
        return handled;
    }

}
