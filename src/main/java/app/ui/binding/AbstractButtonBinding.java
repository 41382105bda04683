package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.pos.ui.FiscalPrinterActions;
import app.pos.ui.ProductionDepartmentItem;
import b0.e_2;
import b0.l_2;

public abstract class AbstractButtonBinding extends l_2 {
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

  public AbstractButtonBinding(e_2 bindings, View root, Button escButton) {
    // No observed fields. EscPrinterBinding.k returns false for every id.
    super(bindings, root, 0);
    this.escButton = escButton;
  }
}
