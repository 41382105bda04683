/*
 * Binds a menu item row made of a root frame, an image, a name text, an info icon and the
 * inherited titleText, which shows the price. The listener (id 4) supplies a LiveData<Boolean>
 * that shows or hides the info icon and is observed as local field 0; the item (id 7) supplies
 * name, price and image path. executeBindings() takes and clears the flags under the lock,
 * recomputes only the groups whose bits are set, then pushes the values to the views. Clicks on
 * the root and the name call onItemClick; the info icon calls onItemInfoClicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import pos.ui.ItemActionsCallback;
import pos.ui.MenuItemRow;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import mk.ebar.management.data.model.MenuItem;

public final class MenuItemRowBinding extends MenuItemInfoBinding implements ClickCallback.Listener {

   public final FrameLayout mboundView0;
   public final ImageView mboundView1;
   public final TextView text;
   public final ImageView mboundView3;
   public final ClickCallback mCallback15;
   public final ClickCallback mCallback13;
   public final ClickCallback mCallback14;
   /**
    * Bits: 0x1 showInfoButton value changed, 0x2 listener set, 0x4 item set, 0x8 full rebind. 0x10
    * and 0x20 are only ever set on the local copy inside executeBindings().
    */
   public long mDirtyFlags;

   public MenuItemRowBinding(DataBindingComponent _bindingComponent, View root) {
      // mapBindings fills five slots: slot 4 is titleText, handed to the superclass, and slots 0
      // to 3 are the views assigned below.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5,
            null, null));
   }

   private MenuItemRowBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      super(_bindingComponent, root, (TextView) bindings[4]);
      // All bits are set first; invalidateAll() at the end of the constructor replaces this with 0x8.
      mDirtyFlags = -1L;
      mboundView0 = (FrameLayout) bindings[0];
      mboundView0.setTag(null);
      mboundView1 = (ImageView) bindings[1];
      mboundView1.setTag(null);
      text = (TextView) bindings[2];
      text.setTag(null);
      mboundView3 = (ImageView) bindings[3];
      mboundView3.setTag(null);
      titleText.setTag(null);
      setRootTag(root);
      // Ids 1, 2 and 3 pick the case in _internalCallbackOnClick: 1 root, 2 name text, 3 info
      // icon.
      mCallback15 = new ClickCallback(this, 3);
      mCallback13 = new ClickCallback(this, 1);
      mCallback14 = new ClickCallback(this, 2);
      invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Each case reads listener and item at click time; a null listener drops the click, while a
      // null item is passed on.
      switch (sourceId) {
         case 1: {
            ItemActionsCallback listener = this.listener;
            MenuItemRow item = this.item;

            if (listener != null) {
               listener.onItemClick(callbackArg_0, item);
            }
            break;
         }
         case 2: {
            ItemActionsCallback listener = this.listener;
            MenuItemRow item = this.item;

            if (listener != null) {
               listener.onItemClick(callbackArg_0, item);
            }
            break;
         }
         case 3: {
            ItemActionsCallback listener = this.listener;
            MenuItemRow item = this.item;

            if (listener != null) {
               listener.onItemInfoClicked(callbackArg_0, item);
            }
            break;
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      ItemActionsCallback listener = this.listener;
      MenuItemRow item = this.item;
      boolean imageVisible = false;
      String menuItemImage = null;
      Boolean showInfoButtonValue;

      // 0xb is 0x1 | 0x2 | 0x8, so the LiveData is looked up again whenever its value, the
      // listener or everything changed.
      if ((dirtyFlags & 0xbL) != 0) {
         LiveData<Boolean> showInfoButton;
         if (listener != null) {
            // read listener.showInfoButton
            showInfoButton = listener.getShowInfoButton();
         } else {
            showInfoButton = null;
         }
         // Registering on each such pass moves the observer to the current listener's LiveData, or
         // passes null when there is no listener.
         updateLiveDataRegistration(0, showInfoButton);

         if (showInfoButton != null) {
            // read listener.showInfoButton.getValue()
            showInfoButtonValue = showInfoButton.getValue();
         } else {
            showInfoButtonValue = null;
         }
      } else {
         showInfoButtonValue = null;
      }
      // 0xc is 0x4 (item set) | 0x8 (full rebind).
      long itemFlags = dirtyFlags & 0xcL;
      String menuItemLocalizedName;
      boolean hasImage;
      String menuItemDisplayPrice;
      String menuItemImagePath;
      if (itemFlags != 0) {
         MenuItem menuItem;
         if (item != null) {
            // read item.menuItem
            menuItem = item.getMenuItem();
         } else {
            menuItem = null;
         }

         // menuItemImage keeps its null initial value when there is no menu item, so hasImage
         // below is then false.
         if (menuItem != null) {
            menuItemLocalizedName = menuItem.getLocalizedName();
            menuItemImagePath = menuItem.getImagePath();
            menuItemDisplayPrice = menuItem.getDisplayPrice();
            menuItemImage = menuItem.getImage();
         } else {
            menuItemLocalizedName = null;
            menuItemImagePath = null;
            menuItemDisplayPrice = null;
         }

         // hasImage decides which local bit is set: 0x20 when getImage() is non-null, 0x10
         // otherwise.
         hasImage = menuItemImage != null;
         if (itemFlags != 0) {
            if (hasImage) {
               dirtyFlags |= 0x20L;
            } else {
               dirtyFlags |= 0x10L;
            }
         }
      } else {
         hasImage = false;
         menuItemLocalizedName = null;
         menuItemDisplayPrice = null;
         menuItemImagePath = null;
      }
      // read !item.menuItem.image.empty
      boolean imageNotEmpty = (dirtyFlags & 0x20L) != 0
            ? !(menuItemImage != null ? menuItemImage.isEmpty() : false) : false;
      long bindFlags = dirtyFlags & 0xcL;
      // Worked cases: an image of null hides the view, an image of "" gives hasImage true but
      // imageNotEmpty false and also hides it, and any non-empty string shows it.
      if (bindFlags != 0 && hasImage) {
         imageVisible = imageNotEmpty;
      }

      // The three callbacks never change, so they are attached only on a full rebind.
      if ((dirtyFlags & 0x8L) != 0) {
         this.mboundView0.setOnClickListener(mCallback13);
         this.text.setOnClickListener(mCallback14);
         this.mboundView3.setOnClickListener(mCallback15);
      }
      if (bindFlags != 0) {
         ViewBindingsKt.setVisibleOrGone(this.mboundView1, imageVisible);
         // The image is loaded from getImagePath(), not from getImage(), with a drawable resolved
         // from the view's context as the third argument.
         ViewBindingsKt.loadImage(this.mboundView1, menuItemImagePath,
               AppCompatResources.getDrawable(mboundView1.getContext(), 2131230982), null, null, null);
         TextViewBindingAdapter.setText(this.text, menuItemLocalizedName);
         // titleText is filled with the display price, not a title.
         TextViewBindingAdapter.setText(this.titleText, menuItemDisplayPrice);
      }
      if ((dirtyFlags & 0xbL) != 0) {
         // showInfoButtonValue is null when there is no listener, no LiveData, or no value posted
         // yet.
         ViewBindingsKt.setVisibleOrGone(this.mboundView3, showInfoButtonValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Overwrites rather than ORs: 0x8 lies inside both masks in executeBindings(), so a full rebind covers
         // every other pending bit.
         mDirtyFlags = 0x8L;
      }
      requestRebindInternal();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            // Local field 0 is the showInfoButton value passed to updateLiveDataRegistration(0, ...) in executeBindings().
            return onChangeListenerShowInfoButton((LiveData<Boolean>) object, fieldId);
      }
      return false;
   }

   private boolean onChangeListenerShowInfoButton(
         LiveData<Boolean> ListenerShowInfoButton,
         int fieldId) {
      // Field id 0 means the observed value itself changed; returning true lets ViewDataBinding
      // schedule a rebind that picks up bit 0x1.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Id 4 stores the listener inline, id 7 goes through setItem(), and any other id returns
      // false.
      if (4 == variableId) {
         this.listener = (ItemActionsCallback) variable;
         synchronized (this) {
            mDirtyFlags |= 0x2L;
         }
         notifyPropertyChanged(4);
         requestRebindInternal();
      } else if (7 == variableId) {
         setItem((MenuItemRow) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Also reached from setVariable() with id 7; bit 0x4 makes executeBindings() rebind the name, price and image.
    */
   public final void setItem(MenuItemRow Item) {
      this.item = Item;
      synchronized (this) {
         mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(7);
      requestRebindInternal();
   }
}
