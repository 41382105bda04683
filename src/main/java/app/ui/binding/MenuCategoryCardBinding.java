/*
 * Binds a menu category card, made of a clickable layout, an icon text view and a name text view,
 * to a MenuCategoryItem. setVariable() stores the listener or the item and sets a dirty bit.
 * executeBindings() clears the bits, reads the item's category once, and updates the icon and name
 * only when the item changed or on the first bind. Clicks on the card go through
 * _internalCallbackOnClick() to the listener, together with the current item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import mk.ebar.management.data.model.MenuCategory;
import mk.ebar.management.utils.FontAwesomeKt;
import pos.ui.ItemActionsCallback;
import pos.ui.MenuCategoryItem;
import app.util2.ViewBindingsKt;
import callback.ClickCallback;

/**
 * Dirty bits: 1 listener, 2 category, 4 initial bind. executeBindings() adds 8 or 16 itself to record whether
 * the icon is null.
 */
public final class MenuCategoryCardBinding extends MenuCategoryItemBinding2 implements ClickCallback.Listener {
    public final LinearLayout categoryLayout;
    public final ClickCallback clickHandler;
    public long dirtyFlags;
    public final TextView iconText;
    public final TextView nameText;

    public MenuCategoryCardBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // Collects three views: 0 the card layout, 1 the icon text, 2 the name text. No views are
        // mapped by id alone, so the map argument is null.
        Object[] objArr = ViewDataBinding.mapBindings(component, view, 3, null, null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.categoryLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.iconText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.nameText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Listener and item are read when the click happens, so a listener set after binding works
        // without a rebind. A null item is passed on as it is.
        ItemActionsCallback itemActionsCallback = this.mCategoryListener;
        MenuCategoryItem menuCategoryItem = this.mCategory;
        if (itemActionsCallback != null) {
            itemActionsCallback.onItemClick(callbackArg0, menuCategoryItem);
        }
    }

    @Override
    public final void executeBindings() {
        long uiFlags;
        synchronized (this) {
            uiFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuCategoryItem menuCategoryItem = this.mCategory;
        String icon = null;
        // Mask 6 = 2|4, the category bit or the initial bind. Bit 1 alone causes no redraw,
        // because the listener is only read on click.
        long uiFlags2 = uiFlags & 6;
        int btnDelV = 0;
        boolean btnDelV2 = false;
        MenuCategory category = null;
        String str = null;
        if (uiFlags2 != 0) {
            if (menuCategoryItem != null) {
                category = menuCategoryItem.getCategory();
            }
            // Name and icon stay null when either the item or its category is null.
            if (category != null) {
                str = category.getLocalizedName();
                icon = category.getIcon();
            }
            btnDelV = icon != null ? 1 : 0;
            // A non-null icon adds bit 16. A null icon adds bit 8 and leaves bit 16 clear, so the
            // emptiness test below is skipped.
            if (uiFlags2 != 0) uiFlags = btnDelV != 0 ? uiFlags | 16 : uiFlags | 8;
        }
        boolean isEmpty = false;
        // Under bit 16 the icon is non-null, so isEmpty ends true for an icon with at least one
        // character and false for an empty one.
        if ((uiFlags & 16) != 0) {
            isEmpty = icon != null ? icon.isEmpty() : false;
            isEmpty = !isEmpty;
        }
        // Example: an empty icon gives isEmpty false, so btnDelV2 is false. A null icon leaves
        // btnDelV at 0 and btnDelV2 false. Only a non-empty icon makes btnDelV2 true.
        if ((uiFlags & 6) != 0 && btnDelV != 0) {
            btnDelV2 = isEmpty;
        }
        if ((uiFlags & 4) != 0) {
            this.categoryLayout.setOnClickListener(this.clickHandler);
        }
        if ((uiFlags & 6) != 0) {
            // Visibility follows btnDelV2, while setIcon() still receives the icon even when it is
            // null or empty.
            ViewBindingsKt.setVisibleOrGone(this.iconText, btnDelV2);
            FontAwesomeKt.setIcon(this.iconText, icon);
            TextViewBindingAdapter.setText(this.nameText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone meets both masks in executeBindings(), so one pass installs the click
            // listener and draws the category.
            this.dirtyFlags = 4L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.mCategoryListener = (ItemActionsCallback) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        // Id 7 is the category item and goes through setCategory(); any id other than 4 and 7 is
        // rejected with false.
        if (7 != variableId) return false;
        setCategory((MenuCategoryItem) variable);
        return true;
    }

    public final void setCategory(MenuCategoryItem menuCategoryItem) {
        // Bit 2 makes the next executeBindings() re-read category, icon and name from this item. A
        // null item clears the name and hides the icon.
        this.mCategory = menuCategoryItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
