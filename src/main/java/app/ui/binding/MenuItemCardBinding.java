/*
 * Binds one MenuItemRow and its ItemActionsCallback to a card. setVariable() or setItem() stores a
 * variable, marks a dirty bit and requests a rebind. executeBindings() later consumes the bits and
 * pushes the name, price, image and info-icon visibility into the views. The listener's
 * showInfoButton LiveData is observed in slot 0, so its changes come back through onFieldChange().
 * Five ClickCallback objects route clicks and long clicks through _internalCallbackOnClick() to
 * the listener, which is read at click time.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.MenuItem;
import pos.ui.ItemActionsCallback;
import pos.ui.MenuItemRow;

/**
 * Binds one MenuItemRow as a card with image, name, price in titleText and an info icon. Dirty
 * bits: 0x1 the listener's showInfoButton value, 0x2 listener, 0x4 item, 0x8 full rebind. 0x10 and
 * 0x20 exist only inside executeBindings().
 */
public final class MenuItemCardBinding extends MenuItemInfoBinding implements ClickCallback.Listener {

    // views
    public final FrameLayout container;
    public final ImageView image;
    public final TextView nameText;

    /**
     * Shown or hidden from the listener's showInfoButton value; its click reports
     * onItemInfoClicked().
     */
    public final ImageView infoIcon;

    // listeners
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback2;

    public MenuItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() returns the five tagged views in order: container, image, nameText,
        // titleText, infoIcon at indexes 0 to 4; no id-only views are mapped.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MenuItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText is a field of MenuItemInfoBinding, so index 3 must go to the super constructor
        // before the other fields are assigned.
        super(bindingComponent, root, (TextView) bindings[3]);
        this.container = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings() used to locate this view.
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.infoIcon = (ImageView) bindings[4];
        this.infoIcon.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Each id given here is the sourceId that _internalCallbackOnClick() switches on: 1 and 2
        // for container click and long click, 3 and 4 for nameText, and 5 for infoIcon, as wired
        // in executeBindings().
        mCallback4 = new ClickCallback(this, 3);
        mCallback3 = new ClickCallback(this, 2);
        mCallback6 = new ClickCallback(this, 5);
        mCallback5 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // An id outside 1 to 5 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // listener
                ItemActionsCallback listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // item
                MenuItemRow item = this.item;
                // listener is checked at click time, so clicks before it is set, or after it is
                // set to null, are dropped; item may still be null and is passed on as is.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Case 2 is the listener registered on container through
            // ViewBindingsKt.setLongClickListener(), and it asks for item info instead of the item
            // action.
            case 2: {
                // listener
                ItemActionsCallback listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // item
                MenuItemRow item = this.item;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemInfoClicked(callbackArg_0, item);
                }
                break;
            }
            // Case 3 mirrors case 1 for nameText.
            case 3: {
                // listener
                ItemActionsCallback listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // item
                MenuItemRow item = this.item;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Case 4 mirrors case 2 for the long-click listener on nameText.
            case 4: {
                // listener
                ItemActionsCallback listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // item
                MenuItemRow item = this.item;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemInfoClicked(callbackArg_0, item);
                }
                break;
            }
            // Case 5 is the infoIcon click.
            case 5: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                ItemActionsCallback listener = this.listener;
                // item
                MenuItemRow item = this.item;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemInfoClicked(callbackArg_0, item);
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by onFieldChange(), means a pass of
            // executeBindings() is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites the all-ones start value with 0x8; the constructor calls this, so the first executeBindings()
     * attaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l << 3;
        }
        // Schedules executeBindings() instead of binding at once.
        requestRebindInternal();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the listener's showInfoButton; returning true
        // tells the library that a rebind is needed.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 is the listener. Its bit 0x2 is inside the 0xb mask, so the next pass calls
        // getShowInfoButton() on the new listener and moves the slot-0 observation to its
        // LiveData.
        if (4 == variableId) {
            this.listener = (ItemActionsCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        // Id 7 is the item; any other id returns false, telling the caller this layout has no such
        // variable.
        if (7 == variableId) {
            setItem((MenuItemRow) variable);
            return true;
        }
        return false;
    }

    public final void setItem(MenuItemRow item) {
        this.item = item;
        synchronized(this) {
            // 0x4 is inside the 0xc item mask but not inside 0xb, so a new item never re-reads
            // showInfoButton.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while the views
            // update sets a fresh bit that a later pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemActionsCallback listener = this.listener;
        MenuItemRow item = this.item;
        boolean imageVisibility = false;
        String modelImage = null;
        Boolean listenerShowInfoButtonD;
        // 0xb means a showInfoButton change, a listener change or a full rebind. With a null
        // listener, slot 0 is registered with null and the icon receives null.
        if ((dirtyFlags & 0xbl) != 0) {
            androidx.lifecycle.LiveData<Boolean> listenerShowInfoButton;
            if (listener != null) {
                listenerShowInfoButton = listener.getShowInfoButton();
            } else {
                listenerShowInfoButton = null;
            }
            // Slot 0 must match the case in onFieldChange().
            updateLiveDataRegistration(0, listenerShowInfoButton);
            if (listenerShowInfoButton != null) {
                listenerShowInfoButtonD = listenerShowInfoButton.getValue();
            } else {
                listenerShowInfoButtonD = null;
            }
        } else {
            listenerShowInfoButtonD = null;
        }
        // 0xc means an item change or a full rebind.
        long itemDirty = dirtyFlags & 0xcl;
        String modelLocalizedName;
        int hasImage;
        String modelDisplayPrice;
        String modelImagePath;
        if (itemDirty != 0) {
            MenuItem modelMenuItem;
            if (item != null) {
                modelMenuItem = item.getMenuItem();
            } else {
                modelMenuItem = null;
            }
            if (modelMenuItem != null) {
                modelLocalizedName = modelMenuItem.getLocalizedName();
                // loadImage() uses the image path, while visibility is decided by getImage();
                // these are separate getters.
                modelImagePath = modelMenuItem.getImagePath();
                modelDisplayPrice = modelMenuItem.getDisplayPrice();
                modelImage = modelMenuItem.getImage();
            } else {
                modelLocalizedName = null;
                modelImagePath = null;
                modelDisplayPrice = null;
            }
            // Example: getImage() returning "" gives hasImage 1 and bit 0x20; a null image or a
            // null MenuItem gives hasImage 0 and bit 0x10.
            if (modelImage != null) {
                hasImage = 1;
            } else {
                hasImage = 0;
            }
            if (itemDirty != 0) {
                if (hasImage != 0) {
                    dirtyFlags |= 0x20l;
                } else {
                    dirtyFlags |= 0x10l;
                }
            }
        } else {
            hasImage = 0;
            modelLocalizedName = null;
            modelDisplayPrice = null;
            modelImagePath = null;
        }
        // the image is shown only when the item has a non-empty image
        boolean imageNotEmpty = (0x20l & dirtyFlags) != 0 ? !(modelImage != null ? modelImage.isEmpty() : false) : false;
        long itemBindDirty = 0xcl & dirtyFlags;
        // Worked cases: an image "x.jpg" gives true, while "", a null image or a null MenuItem
        // leave imageVisibility false.
        if (itemBindDirty != 0 && hasImage != 0) {
            imageVisibility = imageNotEmpty;
        }
        // Click listeners are attached only on a full rebind. They read listener and item at click
        // time, so later variable changes need no reattaching.
        if ((dirtyFlags & 0x8l) != 0) {
            this.container.setOnClickListener(mCallback2);
            ViewBindingsKt.setLongClickListener(this.container, mCallback3);
            this.nameText.setOnClickListener(mCallback4);
            ViewBindingsKt.setLongClickListener(this.nameText, mCallback5);
            this.infoIcon.setOnClickListener(mCallback6);
        }
        if (itemBindDirty != 0) {
            // A null item pushes null for the name, price and image path, so the card is blanked
            // rather than keeping the previous row's values.
            ViewBindingsKt.setVisibleOrGone(this.image, imageVisibility);
            ImageView image = this.image;
            ViewBindingsKt.loadImage(image, modelImagePath, AppCompatResources.getDrawable(image.getContext(), 2131230982), null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelLocalizedName);
            // The inherited titleText shows the display price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelDisplayPrice);
        }
        if ((dirtyFlags & 0xbl) != 0) {
            // Passes the Boolean as read, which is null when the listener, its LiveData or the
            // current value is missing.
            ViewBindingsKt.setVisibleOrGone(this.infoIcon, listenerShowInfoButtonD);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
