/*
 * Base binding for the goods-received day header, carrying a single nullable FieldState variable.
 * The static inflate builds it from the item_receiving_stock_category layout without a binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.inventory.receiving.FieldState;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFieldBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  // variables
  @Nullable
  public FieldState fieldState;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * localFieldCount is passed through unchanged, so each concrete subclass decides how many
   * observables it tracks.
   */
  public AbstractFieldBinding(Object bindings, View root, int localFieldCount) {
    super(bindings, root, localFieldCount);
  }

  /** The goods-received list's day header (item_receiving_stock_category). */
  public static AbstractFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflateInternal(inflater, mk.ebar.management.R.layout.item_receiving_stock_category, root, attachToRoot, null);
  }
}
