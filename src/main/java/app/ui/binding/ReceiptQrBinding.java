package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.orders.ReceiptOrderItemCallbacks;
import callback.ClickCallback;
import b0.e_2;
import b0.l_2;
import mk.ebar.management.data.model.Receipt;

/**
 * Only the QR button's click listener touches a view. The receipt, callbacks and fragment manager
 * are only stored here and read when the button is clicked.
 */
public final class ReceiptQrBinding extends ViewHolderBinding implements ClickCallback.Listener {

  /**
   * The constructor's h() call replaces this with 8 before any bind runs.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ImageButton qrOrderButton;

  public ReceiptQrBinding(@NonNull e_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, l_2.j(bindingComponent, root, 1, null, null));
  }

  private ReceiptQrBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    qrOrderButton = (ImageButton) bindings[0];
    qrOrderButton.setTag(null);
    q(root);
    qrOrderListener = new ClickCallback(this, 1);
    h();
  }

  @NonNull
  public final ClickCallback qrOrderListener;

  /**
   * Sets only bit 0x8, the one bit b() acts on.
   */
  @Override
  public final void h() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean r(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 4 :
        this.secondaryData = (ReceiptOrderItemCallbacks) variable;
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        a(4);
        m();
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
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }

  public final void setReceipt(@Nullable Receipt receipt) {
    this.primaryData = receipt;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    a(7);
    m();
  }

  public final void setFragmentManager(@Nullable FragmentManager fragmentManager) {
    this.tertiaryData = fragmentManager;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    a(5);
    m();
  }

  @Override
  public final void b() {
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
    ReceiptOrderItemCallbacks listener = (ReceiptOrderItemCallbacks) secondaryData;
    FragmentManager fragmentManager = (FragmentManager) tertiaryData;

    boolean listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.onQrOrderClicked(callbackArg_0, fragmentManager, receipt);
    }
  }
}
