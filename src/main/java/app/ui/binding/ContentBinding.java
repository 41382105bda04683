/*
 * Abstract binding with one public header-item variable. The observable slot count is chosen by
 * the caller and passed straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.pos.ui.PosHeaderItem;

public abstract   class ContentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public PosHeaderItem contentHandler;

  static {
    DEFAULT_VALUE = 0;
  }

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount
    );
  }
}
