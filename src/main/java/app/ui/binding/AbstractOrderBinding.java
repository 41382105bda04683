/*
 * Base binding for the add-table view. It carries an AddTableItem and an OrderViewModel as
 * nullable variables, and its static inflate builds the binding from the view_add_table layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.tables.AddTableItem;
import app.tables.OrderViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOrderBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  // variables
  @Nullable
  public AddTableItem orderState;

  @Nullable
  public OrderViewModel orderViewModel;

  static {
    DEFAULT_ID = 0;
  }

  public AbstractOrderBinding(Object bindings, View root, int localFieldCount) {
    super(bindings, root, localFieldCount);
  }

    public static AbstractOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated under root. root is only attached to when attachToRoot is true,
        // and the result is returned typed as this base class.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_add_table, root, attachToRoot, null);
    }
}
