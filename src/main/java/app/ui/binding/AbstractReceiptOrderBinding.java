/*
 * Base binding for one ordering row of a receipt-orders group. It holds the ReceiptActionHandler
 * and the ReceiptOrder that ReceiptOrderItemBinding3 reads in executeBindings and in its five
 * click cases.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.receipt.ReceiptActionHandler;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.ReceiptOrder;

public abstract class AbstractReceiptOrderBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  // variables
  public @Nullable ReceiptActionHandler itemState;
  /**
   * May stay null. In that case the subclass skips every order-dependent click action and binds a
   * null Order.
   */
  public @Nullable ReceiptOrder receiptOrder;

  static {
    DEFAULT_ID = 0;
  }

  public AbstractReceiptOrderBinding(Object bindings, View root, int localFieldCount) {
    super(bindings, root, localFieldCount);
  }

    public static AbstractReceiptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_receipt_orders_group_item_ordering under root and returns it typed as this
        // base class.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_receipt_orders_group_item_ordering, root, attachToRoot, null);
    }
}
