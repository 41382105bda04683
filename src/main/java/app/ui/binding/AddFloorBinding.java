package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tables.FooterItem;
import app.tables.ItemClickListener;

/**
 * Base for the footer that adds a floor. The subclass supplies the slot count.
 */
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
}
