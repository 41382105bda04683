/*
 * Binds one connector row made of an image view inherited from ImageBinding, the root constraint
 * layout and a text view showing the connector's device name. Setting the binder (id 4) or the
 * item (id 7) stores it, marks a dirty bit and requests a rebind. executeBindings() then takes and
 * clears the flags under the lock, reads item.getConnector().getDeviceName() with null checks, and
 * updates the icon and text. A click on the root comes back through ClickCallback id 1 into
 * _internalCallbackOnClick, which forwards it to the binder with the current item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pos.ui.ConnectorEventHandler;
import app.pos.ui.ConnectorIconBinder;
import app.pos.ui.FiscalPrinterItem;
import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import mk.ebar.management.printer.fiscal.connector.AbstractConnector;

public final class ConnectorItemBinding extends ImageBinding implements ClickCallback.Listener {

   public final ConstraintLayout mboundView0;
   public final TextView text;
   public final ClickCallback mCallback10;
   public long mDirtyFlags;

   public ConnectorItemBinding(DataBindingComponent _bindingComponent, View root) {
      // mapBindings fills three slots, which the private constructor reads as 0 root layout, 1
      // image and 2 text.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3,
            null, null));
   }

   private ConnectorItemBinding(DataBindingComponent _bindingComponent,
         View root, Object[] bindings) {
      // Slot 1 goes to the superclass, which keeps it as imageView.
      super(_bindingComponent, root, (ImageView) bindings[1]);
      // All bits are set first, then replaced by 0x4 in invalidateAll().
      mDirtyFlags = -1L;
      imageView.setTag(null);
      mboundView0 = (ConstraintLayout) bindings[0];
      mboundView0.setTag(null);
      text = (TextView) bindings[2];
      text.setTag(null);
      setRootTag(root);
      // Id 1 is the sourceId handed back to _internalCallbackOnClick; it is the only callback
      // here, so that method ignores sourceId.
      mCallback10 = new ClickCallback(this, 1);
      invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Both fields are read at click time, so a binder set after the last rebind still gets
      // clicks; with a null binder the click is dropped, and a null item is passed through as is.
      ConnectorEventHandler imageBinder = this.binder;
      FiscalPrinterItem imageModel = this.item;

      if (imageBinder != null) {
         imageBinder.onItemClick(callbackArg_0, imageModel);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      FiscalPrinterItem imageModel = this.item;
      String connectorItemConnectorDeviceName = null;
      AbstractConnector connectorItemConnector = null;

      // 0x6 is 0x2 (item set) | 0x4 (full rebind); a binder change alone (0x1) rebinds no view,
      // since the binder is only read on click.
      if ((dirtyFlags & 0x6L) != 0) {

         if (imageModel != null) {
            // read connectorItem.connector
            connectorItemConnector = imageModel.getConnector();
         }

         if (connectorItemConnector != null) {
            // read connectorItem.connector.deviceName
            connectorItemConnectorDeviceName = connectorItemConnector.getDeviceName();
         }
      }
      if ((dirtyFlags & 0x6L) != 0) {
         // The icon binder receives the item even when it is null, and the text becomes null when
         // the item or its connector is null.
         ConnectorIconBinder.bindConnectorIcon(this.imageView, imageModel);
         TextViewBindingAdapter.setText(this.text, connectorItemConnectorDeviceName);
      }
      if ((dirtyFlags & 0x4L) != 0) {
         // The callback object never changes, so the listener is attached only on a full rebind.
         this.mboundView0.setOnClickListener(mCallback10);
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
         mDirtyFlags = 0x4L;
      }
      requestRebindInternal();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Id 4 stores the binder inline, id 7 goes through setConnectorItem(), and any other id
      // returns false.
      if (4 == variableId) {
         this.binder = (ConnectorEventHandler) variable;
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         notifyPropertyChanged(4);
         requestRebindInternal();
      } else if (7 == variableId) {
         setConnectorItem((FiscalPrinterItem) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   public final void setConnectorItem(FiscalPrinterItem ConnectorItem) {
      this.item = ConnectorItem;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(7);
      requestRebindInternal();
   }
}
