/*
 * Abstract binding base holding two buttons, a title TextView, an optional LinearLayout container
 * and a nullable QuickAmountDialogFragment variable, each filled by the subclass that calls the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pos.ui.QuickAmountDialogFragment;

public abstract class DualButtonBinding extends ViewDataBinding {

  public final Button firstButton;

  public final Button secondButton;

  public final TextView titleText;

  @Nullable
  public final LinearLayout container;

  @Nullable
  public QuickAmountDialogFragment viewModel;

  public DualButtonBinding(DataBindingComponent _bindingComponent, View _root, Button firstButton,
      Button secondButton, LinearLayout container, TextView titleText) {
    // 3 is the local observable field count handed to ViewDataBinding.
    super(_bindingComponent, _root, 3);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.titleText = titleText;
  }
}
