package app.ui.binding;

import android.view.View;

import app.menu.editor.IconItem;
import app.menu.editor.AnimationEndAction;
import b0.l_2;

/**
 * Abstract base with two mutable variables, dialogModel and dialogListener, and no views of its
 * own.
 */
public abstract class SelectorBinding extends l_2 {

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
