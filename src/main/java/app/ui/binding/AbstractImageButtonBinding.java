package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import app.pos2.PosReceiptsFragment;
import app.receipt3.ReceiptsViewModel2;
import b0.e_2;
import b0.l_2;

public abstract class AbstractImageButtonBinding extends l_2 {
  // variables
  @Nullable
  public ReceiptsViewModel2 viewState;

  @Nullable
  public PosReceiptsFragment actionModel;

  // views
  public final ImageButton actionButton;

  public AbstractImageButtonBinding(e_2 bindings, View root, ImageButton actionButton) {
    // Three observed fields, matching the ids 0 to 2 that CardActionBinding.k handles.
    super(bindings, root, 3);
    this.actionButton = actionButton;
  }
}
