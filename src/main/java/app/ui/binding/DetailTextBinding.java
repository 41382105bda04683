/*
 * Abstract binding base for a layout with one title text view; it holds itemModel and itemHandler
 * for a subclass to bind and passes a local field count of zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import pos.StatusState;
import app.ui.ItemEventListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailTextBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public StatusState itemModel;
  public ItemEventListener itemHandler;
  public final TextView titleText;

  public DetailTextBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}
