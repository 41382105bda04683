/*
 * Binds a single ImageButton in a receipt row so that a tap calls onQrOrderClicked on a
 * ReceiptOrderItemCallbacks listener with the tapped view, a FragmentManager and a Receipt. The
 * three variables arrive through setVariable or the two setters, land in the base class's
 * primaryData, secondaryData and tertiaryData fields, and each sets its own dirty bit.
 * executeBindings only attaches the click callback; the variables are read when a tap happens, so
 * changing them needs no view update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.orders.ReceiptOrderItemCallbacks;
import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.Receipt;

public final class ReceiptQrBinding extends ViewHolderBinding implements ClickCallback.Listener {

  /**
   * The constructor's invalidateAll() call replaces this with 8 before any bind runs.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ImageButton qrOrderButton;

  public ReceiptQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ReceiptQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are registered, so onFieldChange has nothing to handle and returns
    // false.
    super(bindingComponent, root, 0);
    qrOrderButton = (ImageButton) bindings[0];
    qrOrderButton.setTag(null);
    setRootTag(root);
    // Id 1 is the only source id, and _internalCallbackOnClick handles every click the same way
    // regardless of it.
    qrOrderListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @NonNull
  public final ClickCallback qrOrderListener;

  /**
   * Sets only bit 0x8, the one bit executeBindings() acts on.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    requestRebindInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // Bits 0x1 (listener), 0x2 (receipt) and 0x4 (fragment manager) keep hasPendingBindings true
      // until the next pass clears them.
      case 4 :
        this.secondaryData = (ReceiptOrderItemCallbacks) variable;
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebindInternal();
        return true;
      case 7 :
        setReceipt((Receipt) variable);
        return true;
      case 5 :
        setFragmentManager((FragmentManager) variable);
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public final void setReceipt(@Nullable Receipt receipt) {
    this.primaryData = receipt;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebindInternal();
  }

  public final void setFragmentManager(@Nullable FragmentManager fragmentManager) {
    this.tertiaryData = fragmentManager;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    requestRebindInternal();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.qrOrderButton.setOnClickListener(qrOrderListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    Receipt receipt = (Receipt) primaryData;
    // A missing listener makes the tap a no-op; a null receipt or fragment manager is passed on
    // unchanged.
    ReceiptOrderItemCallbacks listener = (ReceiptOrderItemCallbacks) secondaryData;
    FragmentManager fragmentManager = (FragmentManager) tertiaryData;

    boolean listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.onQrOrderClicked(callbackArg_0, fragmentManager, receipt);
    }
  }
}
