/*
 * Binds a menu category row: a LinearLayout container, an icon TextView and a label TextView show
 * the icon and localized name of a MenuCategoryItem's category. setItem() and setVariable() record
 * dirty bits and request a rebind, and executeBindings() consumes them. A click on the container
 * goes to the ItemActionsCallback with the current item. The icon view is shown only when the icon
 * string is non-null and non-empty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ViewBindingsKt;
import callback.ClickCallback;
import mk.ebar.management.data.model.MenuCategory;
import mk.ebar.management.utils.FontAwesomeKt;
import pos.ui.ItemActionsCallback;
import pos.ui.MenuCategoryItem;

public final class MenuCategoryItemBinding3 extends MenuCategoryItemBinding2 implements ClickCallback.Listener {

    /**
     * Bits: 1 listener, 2 item, 4 full rebind. executeBindings() also adds 8 or 16 to its local
     * copy to choose the icon visibility branch.
     */
    public long dirtyFlags;

    public final LinearLayout container;

    public final TextView iconView;

    public final TextView labelView;

    public final ClickCallback clickListener;

    public MenuCategoryItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped and no id table is passed.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Views are mapped before the superclass is constructed.
    private MenuCategoryItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // Zero local fields means nothing is observed, which matches onFieldChange() always
        // returning false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) objArray[0];
        this.container.setTag(null);
        this.iconView = (TextView) objArray[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) objArray[2];
        this.labelView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        // invalidateAll() sets the flags to 4, so the first executeBindings() pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        ItemActionsCallback categoryListener = this.mCategoryListener;
        MenuCategoryItem category = this.mCategory;
        if (categoryListener != null) {
            categoryListener.onItemClick(clickedView, category);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuCategoryItem menuCategoryItem = this.mCategory;
        boolean setVisBool = false;
        String translatedName = null;
        String categoryIcon = null;
        boolean isIconNotEmpty = false;
        // For example, setItem() gives dirty = 2; 2 & 6 is nonzero, so the name and icon are
        // re-read. A listener-only change, dirty = 1, matches no mask and the pass does nothing.
        if ((dirty & 6) != 0) {
            MenuCategory mCategory = null;
            if (menuCategoryItem != null) {
                mCategory = menuCategoryItem.getCategory();
            }
            if (mCategory != null) {
                translatedName = mCategory.getLocalizedName();
                categoryIcon = mCategory.getIcon();
            }
            // True whenever categoryIcon is non-null, even for an empty string. Emptiness is
            // tested below under bit 16.
            isIconNotEmpty = categoryIcon != null;
            if ((dirty & 6) != 0) {
                if (isIconNotEmpty) {
                    dirty |= 16;
                } else {
                    dirty |= 8;
                }
            }
        }
        boolean isIconEmpty = false;
        // An empty icon sets bit 16, isEmpty() is true, so isIconEmpty becomes false and the icon
        // is hidden. A null icon sets bit 8, and setVisBool stays false.
        if ((dirty & 0x10) != 0) {
            isIconEmpty = categoryIcon != null && categoryIcon.isEmpty();
            isIconEmpty = !isIconEmpty;
        }
        if ((dirty & 6) != 0 && isIconNotEmpty) {
            setVisBool = isIconEmpty;
        }
        if ((dirty & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirty & 6) != 0) {
            // setIcon() receives the icon even when it is null or empty; visibility is decided
            // separately.
            ViewBindingsKt.setVisibleOrGone(this.iconView, setVisBool);
            FontAwesomeKt.setIcon(this.iconView, categoryIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, translatedName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean z = true;
        if (4 == variableId) {
            mCategoryListener = (ItemActionsCallback) value;
            synchronized (this) {
                // Bit 1 is in no mask used by executeBindings(), so a new listener changes no view.
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return z;
        } else if (7 != variableId) {
            return false;
        } else {
            // Id 7 goes through setItem(). Any id other than 4 and 7 returns false.
            setItem((MenuCategoryItem) value);
            return z;
        }
    }

    /**
     * Sets bit 2, which matches mask 6, so the name and icon are re-read on the next pass. A null
     * model clears the label and hides the icon.
     */
    public final void setItem(MenuCategoryItem model) {
        this.mCategory = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
