/*
 * Abstract binding for the add-floor row that carries a footer item and a click listener for
 * subclasses to read. It inflates its layout through the data binding library.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tables.FooterItem;
import app.tables.ItemClickListener;

public abstract   class AddFloorBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public FooterItem floorHandler;
  public ItemClickListener floorCallbackHandler;

  static {
    DEFAULT_VALUE = 0;
  }

  public AddFloorBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount
    );
  }

    public static AddFloorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result comes back typed as this abstract base, whatever concrete binding the library
        // creates for the layout id.
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_add_tables_floor, root, attachToRoot, null);
    }
}
