/*
 * Base binding for a layout with one ImageButton. It holds the receipts view model and the
 * receipts fragment as nullable variables, which CardActionBinding fills through setVariable and
 * reads while binding and on click.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import app.pos2.PosReceiptsFragment;
import app.receipt3.ReceiptsViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageButtonBinding extends ViewDataBinding {
  // variables
  @Nullable
  public ReceiptsViewModel2 viewState;

  @Nullable
  public PosReceiptsFragment actionModel;

  // views
  public final ImageButton actionButton;

  public AbstractImageButtonBinding(DataBindingComponent bindings, View root, ImageButton actionButton) {
    // Three observed fields, matching the ids 0 to 2 that CardActionBinding.onFieldChange handles.
    super(bindings, root, 3);
    // Assigned once, from views[1] of the array that CardActionBinding maps out of the root.
    this.actionButton = actionButton;
  }
}
