/*
 * Abstract binding base holding dialogModel and dialogListener for a subclass; it takes the
 * binding component as Object and forwards the caller's local field count.
 */
package app.ui.binding;

import android.view.View;

import app.menu.editor.IconItem;
import app.menu.editor.AnimationEndAction;
import androidx.databinding.ViewDataBinding;

public abstract class SelectorBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconItem dialogModel;
  public AnimationEndAction dialogListener;

  public SelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
