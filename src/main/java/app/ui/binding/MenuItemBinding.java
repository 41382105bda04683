/*
 * Binds one MenuItemRow to a menu tile with a picture, a name, a price and an info icon, and
 * routes taps to an ItemActionsCallback. The tile and the info icon each get a ClickCallback, with
 * ids 1 and 2, and _internalCallbackOnClick() dispatches by id using the handler and row current
 * at click time. The handler also supplies a showInfoButton live value, registered under id 0,
 * whose changes reach onFieldChange() and set bit 1. executeBindings() splits its work by mask: 11
 * for the info icon, 12 for the row's texts, image and backgrounds, and 8 for attaching the click
 * callbacks.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import callback.ClickCallback;
import pos.ui.ItemActionsCallback;
import pos.ui.MenuItemRow;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.MenuItem;

public final class MenuItemBinding extends MenuItemBindingBase implements ClickCallback.Listener {
    /**
     * Dirty bits: 1 showInfoButton value, 2 handler, 4 menu row, 8 full rebind. executeBindings() also ORs 672
     * or 336 into its local copy; of those bits, only 32 is read.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final ImageView image;
    public final TextView nameText;
    public final ImageView mboundView3;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback6;

    /**
     * Id 1 belongs to the tile's callback and reports a menu item click. Id 2 belongs to the info
     * icon and reports an info click. Any other id does nothing, and with no handler set both
     * clicks are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                ItemActionsCallback itemActionsCallback = this.handler;
                MenuItemRow menuItemRow = this.menuItem;
                if (itemActionsCallback != null) {
                    itemActionsCallback.onItemInfoClicked(view, menuItemRow);
                }
            }
        } else {
            ItemActionsCallback itemActionsCallback2 = this.handler;
            MenuItemRow menuItemRow2 = this.menuItem;
            if (itemActionsCallback2 != null) {
                itemActionsCallback2.onMenuItemClicked(view, menuItemRow2);
            }
        }
    }

    public MenuItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Five slots are mapped. Slot 4 is the price text, handed to the base class as titleView.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private MenuItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // The callbacks exist before invalidateAll() so that the first executeBindings() can attach them.
        this.mCallback7 = new ClickCallback(this, 1);
        this.mCallback6 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (4 == i) {
            this.handler = (ItemActionsCallback) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == i) {
            setMenuItem((MenuItemRow) obj);
            return true;
        }
        return false;
    }

    public final void setMenuItem(MenuItemRow menuItemRow) {
        this.menuItem = menuItemRow;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Id 0 is the showInfoButton source registered by updateLiveDataRegistration(0, ...) in executeBindings().
            androidx.lifecycle.LiveData liveDataSource = (androidx.lifecycle.LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemActionsCallback itemActionsCallback = this.handler;
        MenuItemRow menuItemRow = this.menuItem;
        boolean z = false;
        Drawable drawable = null;
        String image = null;
        Boolean bool;
        // Mask 11 covers bits 1, 2 and 8, so a new handler or a showInfoButton change re-reads the
        // value and re-registers the source under id 0. A null handler registers null and gives
        // the icon a null Boolean.
        if ((dirtyFlags & 11) != 0) {
            androidx.lifecycle.LiveData<Boolean> liveDataSource;
            if (itemActionsCallback != null) {
                liveDataSource = itemActionsCallback.getShowInfoButton();
            } else {
                liveDataSource = null;
            }
            updateLiveDataRegistration(0, liveDataSource);
            if (liveDataSource != null) {
                bool = liveDataSource.getValue();
            } else {
                bool = null;
            }
        } else {
            bool = null;
        }
        long itemFlags = dirtyFlags & 12;
        String localizedName;
        int i;
        Drawable priceBackground;
        Drawable nameBackground;
        String imagePath;
        String displayPrice;
        // Mask 12 covers bits 4 and 8. A handler change alone (j = 2) skips this whole block and
        // leaves the tile's texts, image and backgrounds unchanged.
        if (itemFlags != 0) {
            MenuItem menuItem;
            if (menuItemRow != null) {
                menuItem = menuItemRow.getMenuItem();
            } else {
                menuItem = null;
            }
            if (menuItem != null) {
                localizedName = menuItem.getLocalizedName();
                imagePath = menuItem.getImagePath();
                displayPrice = menuItem.getDisplayPrice();
                image = menuItem.getImage();
            } else {
                image = null;
                localizedName = null;
                imagePath = null;
                displayPrice = null;
            }
            // i records whether the image string exists at all. An empty string still counts here;
            // emptiness is checked later.
            if (image != null) {
                i = 1;
            } else {
                i = 0;
            }
            if (itemFlags != 0) {
                dirtyFlags |= i != 0 ? 672 : 336;
            }
            // Both backgrounds are built only when an image string exists. Otherwise both are
            // null, and the bind step below sets null, which removes any previous background.
            priceBackground = i != 0 ? AppCompatResources.getDrawable(this.titleView.getContext(), 2131230844) : null;
            nameBackground = i != 0 ? AppCompatResources.getDrawable(this.nameText.getContext(), 2131230843) : drawable;
        } else {
            i = 0;
            priceBackground = null;
            nameBackground = null;
            displayPrice = null;
            localizedName = null;
            imagePath = null;
        }
        // Bit 32 comes only from 672, so it is set only when the image string is non-null. For
        // example, image "abc" gives hasImage true, image "" gives false, and image null gives
        // false without calling isEmpty().
        boolean hasImage = (dirtyFlags & 32) != 0 ? !(image != null ? image.isEmpty() : false) : false;
        long bindFlags = 12 & dirtyFlags;
        // The picture is shown only when the row block ran and the image string is non-null and
        // non-empty; in every other case z stays false.
        if (bindFlags != 0 && i != 0) {
            z = hasImage;
        }
        if ((dirtyFlags & 8) != 0) {
            // Both callbacks are attached only on a full rebind. They read the handler and row at
            // click time, so later changes need no reattachment.
            this.mboundView0.setOnClickListener(this.mCallback7);
            this.mboundView3.setOnClickListener(this.mCallback6);
        }
        if (bindFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.image, z);
            // The picture is loaded from getImagePath(), while its visibility is decided from a
            // different getter, getImage().
            ViewBindingsKt.loadImage(this.image, imagePath, null, null, null, null);
            this.nameText.setBackground(nameBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, localizedName);
            this.titleView.setBackground(priceBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, displayPrice);
        }
        if ((dirtyFlags & 11) != 0) {
            // The info icon's visibility follows the showInfoButton value, passed as a Boolean
            // that may be null.
            ViewBindingsKt.setVisibleOrGone(this.mboundView3, bool);
        }
    }
}
