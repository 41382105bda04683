package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pos.ui.ConnectorEventHandler;
import app.pos.ui.ConnectorIconBinder;
import app.pos.ui.FiscalPrinterItem;
import callback.ClickCallback;
import b0.e_2;
import b0.l_2;
import c0.g_2;
import mk.ebar.management.printer.fiscal.connector.AbstractConnector;

/**
 * Binds one connector row: an icon, the device name, and a row click that passes the current item
 * to imageBinder.
 */
public final class ConnectorItemBinding extends ImageBinding implements ClickCallback.Listener {

   public final ConstraintLayout mboundView0;
   public final TextView text;
   public final ClickCallback mCallback10;
   /**
    * Bits: 0x1 imageBinder set, 0x2 item set, 0x4 full rebind.
    */
   public long mDirtyFlags;

   public ConnectorItemBinding(e_2 _bindingComponent, View root) {
      this(_bindingComponent, root, l_2.j(_bindingComponent, root, 3,
            null, null));
   }

   private ConnectorItemBinding(e_2 _bindingComponent,
         View root, Object[] bindings) {
      super(_bindingComponent, root, (ImageView) bindings[1]);
      // All bits are set first, then replaced by 0x4 in h().
      mDirtyFlags = -1L;
      imageView.setTag(null);
      mboundView0 = (ConstraintLayout) bindings[0];
      mboundView0.setTag(null);
      text = (TextView) bindings[2];
      text.setTag(null);
      q(root);
      mCallback10 = new ClickCallback(this, 1);
      h();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Handler and item are read at click time. With no handler the click is dropped; a null item
      // is still passed.
      ConnectorEventHandler imageBinder = this.binder;
      FiscalPrinterItem imageModel = this.item;

      if (imageBinder != null) {
         imageBinder.onItemClick(callbackArg_0, imageModel);
      }
   }

   @Override
   public final void b() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      FiscalPrinterItem imageModel = this.item;
      String connectorItemConnectorDeviceName = null;
      AbstractConnector connectorItemConnector = null;

      // 0x6 is 0x2 | 0x4. Setting only imageBinder (0x1) rebinds nothing, since the handler is
      // read at click time.
      if ((dirtyFlags & 0x6L) != 0) {

         if (imageModel != null) {
            // read connectorItem.connector
            connectorItemConnector = imageModel.getConnector();
         }

         // A null item or a null connector leaves the device name null.
         if (connectorItemConnector != null) {
            // read connectorItem.connector.deviceName
            connectorItemConnectorDeviceName = connectorItemConnector.getDeviceName();
         }
      }
      if ((dirtyFlags & 0x6L) != 0) {
         // The icon binder receives the item even when it is null.
         ConnectorIconBinder.bindConnectorIcon(this.imageView, imageModel);
         g_2.c(this.text, connectorItemConnectorDeviceName);
      }
      // The click listener is set only on a full rebind.
      if ((dirtyFlags & 0x4L) != 0) {
         this.mboundView0.setOnClickListener(mCallback10);
      }
   }

   @Override
   public final boolean f() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void h() {
      synchronized (this) {
         mDirtyFlags = 0x4L;
      }
      m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean r(int variableId, Object variable) {
      boolean variableSet = true;
      if (4 == variableId) {
         this.binder = (ConnectorEventHandler) variable;
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         a(4);
         m();
      } else if (7 == variableId) {
         setConnectorItem((FiscalPrinterItem) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Bit 0x2 lies in the 0x6 mask, so the icon and name are rebound.
    */
   public final void setConnectorItem(FiscalPrinterItem ConnectorItem) {
      this.item = ConnectorItem;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      a(7);
      m();
   }
}
