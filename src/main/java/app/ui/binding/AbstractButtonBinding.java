/*
 * Base binding for a layout with one Button. It holds the printer-actions object and the
 * department item that EscPrinterBinding sets through setVariable and reads again on each click.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.pos.ui.FiscalPrinterActions;
import app.pos.ui.ProductionDepartmentItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  // variables
  @Nullable
  public ProductionDepartmentItem escState;

  @Nullable
  public FiscalPrinterActions escViewModel;

  // views
  public final Button escButton;

  static {
    DEFAULT_ID = 0;
  }

  public AbstractButtonBinding(DataBindingComponent bindings, View root, Button escButton) {
    // No observed fields. EscPrinterBinding.onFieldChange returns false for every id.
    super(bindings, root, 0);
    // This final field is assigned once, from the view the subclass took out of its mapped view
    // array.
    this.escButton = escButton;
  }
}
