/*
 * Binds one connector row: a FiscalPrinterItem's device name and icon, its LiveData status text
 * and connected flag, and a configure button shown only for configurators, with clicks passed to a
 * ConnectorListener. setConnectorItem, setVariable and the LiveData hook onFieldChange each set a
 * bit in dirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock and refreshes only the views whose mask they hit. Bit 0x10, set by invalidateAll, lies in
 * every mask, so the first bind fills every view and attaches both click callbacks; the listener
 * itself is read only when a click arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pos.ui.ConnectorIconBinder;
import app.pos.ui.ConnectorListener;
import app.pos.ui.FiscalPrinterItem;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.printer.fiscal.connector.AbstractConnector;

/**
 * Extends ButtonImageBinding, whose button, imageView and textView fields the private constructor
 * fills from slots 5, 1 and 2 of the mapped view array.
 */
public final class ConnectorItemBinding2 extends ButtonImageBinding implements ClickCallback.Listener {

  /**
   * The constructor's invalidateAll() call replaces this with 16.
   */
  public long dirtyFlags = -1;

  /**
   * Slot 0; it takes the item click and is disabled while the item is connected.
   */
  @NonNull
  public final LinearLayout connectorLayout;

  /**
   * Slot 3; its text follows the status LiveData and its visibility follows the connected flag.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Slot 4; shown or hidden by the same connected value as statusText.
   */
  @NonNull
  public final ProgressBar progressBar;

  public ConnectorItemBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array of 6 view slots, which the private constructor casts to their
    // concrete view types.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ConnectorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
    button.setTag(null);
    imageView.setTag(null);
    connectorLayout = (LinearLayout) bindings[0];
    connectorLayout.setTag(null);
    statusText = (TextView) bindings[3];
    statusText.setTag(null);
    progressBar = (ProgressBar) bindings[4];
    progressBar.setTag(null);
    textView.setTag(null);
    // Links the root view to this binding once every child view is mapped.
    setRootTag(root);
    // Source ids 2 and 1 match the configure and item cases of _internalCallbackOnClick; both
    // callbacks exist before invalidateAll so the first bind can attach them.
    configureListener = new ClickCallback(this, 2);
    itemClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @NonNull
  public final ClickCallback configureListener;

  @NonNull
  public final ClickCallback itemClickListener;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, dropping any pending bits; 0x10 alone still covers every mask in
      // executeBindings.
      dirtyFlags = 16;
    }
    requestRebindInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, including 0x4 for a new listener, even though executeBindings changes
      // no view for that bit.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // Id 4 stores the listener and sets 0x4; no mask in executeBindings includes 0x4, since the
      // listener is only read when a click arrives.
      case 4 :
        this.secondHandler = (ConnectorListener) variable;
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebindInternal();
        return true;
      case 7 :
        // Id 7 goes through setConnectorItem; every other id returns false.
        setConnectorItem((FiscalPrinterItem) variable);
        return true;
    }
    return false;
  }

  /**
   * Sets bit 0x8, which lies in every data mask (0x1b, 0x1a, 0x19, 0x18), so a new item rereads
   * status text, connected flag, device name and icon.
   */
  public final void setConnectorItem(@Nullable FiscalPrinterItem connectorItem) {
    this.firstHandler = connectorItem;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    requestRebindInternal();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings: 0 is
    // the status text LiveData, 1 the connected LiveData; only fieldId 0 counts as a change.
    switch (localFieldId) {
      case 0:
        return onFieldChangeStatusText(fieldId);
      case 1:
        // connected state changed
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  /**
   * Sets 0x1, which only masks 0x1b and 0x19 contain, so a status text change updates statusText
   * and nothing else.
   */
  public final boolean onFieldChangeStatusText(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    String strConnectorItemConnectorDeviceName = null;
    androidx.lifecycle.LiveData connectedValue = null;
    Boolean connected = null;
    String strConnectorItemStatusTextValue = null;
    androidx.lifecycle.LiveData statusTextValue = null;
    boolean connectedValueBooleanFalse = false;
    boolean connectorItemIsConfigurator = false;
    boolean configureButtonVisible = false;
    // Copying and clearing the bits in one locked step means a change that arrives during this
    // pass sets fresh bits rather than being wiped by it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FiscalPrinterItem connectorItem = this.firstHandler;
    AbstractConnector connectorItemConnector = null;
    // 0x1b is the union of the three data masks below. Example: a connected change (0x2) enters
    // here and the 0x1a block but skips 0x19 and 0x18, so the name and status text views keep
    // their values.
    if ((dirtyFlags & 0x1bL) != 0) {

      if ((dirtyFlags & 0x1aL) != 0) {
        if (connectorItem != null) {
          // read connectorItem.connected
          connectedValue = connectorItem.isConnected();
          // read connectorItem.isConfigurator
          connectorItemIsConfigurator = connectorItem.isConfigurator();
        }
        // Local field id 1 is the one onFieldChange() maps to bit 0x2.
        this.updateLiveDataRegistration(1, connectedValue);

        if ((dirtyFlags & 0x1aL) != 0) {
          if (connectorItemIsConfigurator) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }

        // A null item or null LiveData leaves connected null; safeUnbox turns null into false, so
        // the row is then treated as not connected and stays enabled.
        if (connectedValue != null) {
          // read connectorItem.connected.value
          connected = (Boolean) connectedValue.getValue();
        }
        // enabled while not connected
        connectedValueBooleanFalse = !ViewDataBinding.safeUnbox(connected);
      }
      // A null item leaves the status string null, which clears statusText when it is set below.
      if ((dirtyFlags & 0x19L) != 0) {
        if (connectorItem != null) {
          // read connectorItem.statusText
          statusTextValue = connectorItem.getStatusText();
        }
        // Local field id 0 is the one onFieldChange() maps to bit 0x1.
        this.updateLiveDataRegistration(0, statusTextValue);

        if (statusTextValue != null) {
          // read connectorItem.statusText.value
          strConnectorItemStatusTextValue = (String) statusTextValue.getValue();
        }
      }
      // Connector and device name come from plain getters, so only a new item or a full invalidate
      // refreshes them.
      if ((dirtyFlags & 0x18L) != 0) {
        if (connectorItem != null) {
          // read connectorItem.connector
          connectorItemConnector = connectorItem.getConnector();
        }

        if (connectorItemConnector != null) {
          // read connectorItem.connector.deviceName
          strConnectorItemConnectorDeviceName = connectorItemConnector.getDeviceName();
        }
      }
    }
    // configure button is shown for configurators that are not connected
    if ((dirtyFlags & 0x1aL) != 0 && connectorItemIsConfigurator) {
      // Example: a configurator whose connected value is false gets true here; connected true, or
      // any non-configurator, leaves the button hidden.
      configureButtonVisible = connectedValueBooleanFalse;
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.button.setEnabled(connectedValueBooleanFalse);
      ViewBindingsKt.setVisible(this.button, configureButtonVisible);
      this.connectorLayout.setEnabled(connectedValueBooleanFalse);
      // statusText and progressBar get the raw connected Boolean, which may be null, while the
      // button and row get its negation.
      ViewBindingsKt.setVisible(this.statusText, connected);
      ViewBindingsKt.setVisible(this.progressBar, connected);
    }
    // Only the full-bind bit attaches the click callbacks; later passes leave them in place.
    if ((dirtyFlags & 0x10L) != 0) {
      this.button.setOnClickListener(configureListener);
      this.connectorLayout.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The icon binder receives the whole item, null included.
      ConnectorIconBinder.bindConnectorIcon(this.imageView, connectorItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, strConnectorItemConnectorDeviceName);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, strConnectorItemStatusTextValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // A click does nothing while no listener is set; the item passed on may still be null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ConnectorListener listener = this.secondHandler;
        FiscalPrinterItem connectorItem = this.firstHandler;

        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onItemClick(callbackArg_0, connectorItem);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ConnectorListener listener = this.secondHandler;
        FiscalPrinterItem connectorItem = this.firstHandler;

        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onConfigureClick(connectorItem);
        }
        break;
      }
    }
  }
}
