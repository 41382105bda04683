/*
 * Binds a printer setup button. setVariable stores a FiscalPrinterActions and a
 * ProductionDepartmentItem, and a click hands the current item to onSetUpEscPrinter. No LiveData
 * is observed, so executeBindings does nothing but attach the click listener on the pass that
 * follows invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pos.ui.FiscalPrinterActions;
import app.pos.ui.ProductionDepartmentItem;
import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EscPrinterBinding extends AbstractButtonBinding implements ClickCallback.Listener {

  /**
   * Maps two view ids to indexes 2 and 3 of the mapped view array, which the constructor reads as
   * the icon and the label.
   */
  public static final SparseIntArray ESC_MAP = new SparseIntArray();

  // dirty flags
  public long pendingFlags = -1L;

  public final ClickCallback printListener;

  static {
    ESC_MAP.put(2131427765, 2);
    ESC_MAP.put(2131428262, 3);
  }

  public EscPrinterBinding(DataBindingComponent bindings, View root) {
    // Collects four views from root: the layout root at index 0, the button at 1, and the two
    // mapped views at 2 and 3.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, ESC_MAP));
  }

  private EscPrinterBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (Button) views[1]);
    final ImageView escIcon = (ImageView) views[2];
    final TextView escLabel = (TextView) views[3];
    ((ConstraintLayout) views[0]).setTag(null);
    this.escButton.setTag(null);
    setRootTag(root);
    // Callback id 1 is the only click source, so _internalCallbackOnClick ignores sourceId.
    this.printListener = new ClickCallback(this, 1);
    // Sets bit 4 so the first pass attaches the listener.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    FiscalPrinterActions viewModel = escViewModel;
    // Both fields are read at click time, so a variable set after binding takes effect without a
    // rebind. A null state is passed on as is, but a null viewModel makes the click do nothing.
    ProductionDepartmentItem state = escState;
    if (viewModel != null) {
      viewModel.onSetUpEscPrinter(state);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0L;
    }
    // Bit 4 only comes from invalidateAll. Setter bits 1 and 2 still trigger a pass, but that pass
    // changes nothing on screen.
    if ((dirtyFlags & 4L) != 0L) {
      escButton.setOnClickListener(printListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which replaces the initial -1 with the single full-rebind bit.
      pendingFlags = 4L;
    }
    requestRebindInternal();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class gets zero slots, so there is never an observable change to handle.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 4 stores the actions object and sets bit 1. Id 7 goes through setEscState and sets bit 2.
    if (4 == variableId) {
      this.escViewModel = (FiscalPrinterActions) variable;
      synchronized (this) {
        this.pendingFlags |= 1L;
      }
      notifyPropertyChanged(4);
      requestRebindInternal();
      return true;
    }
    if (7 == variableId) {
      setEscState((ProductionDepartmentItem) variable);
      return true;
    }
    // Any other id is ignored and reported as not handled.
    return false;
  }

  /**
   * Stores the item read by the next click and notifies property 7.
   */
  public final void setEscState(ProductionDepartmentItem escState) {
    this.escState = escState;
    synchronized (this) {
      this.pendingFlags |= 2L;
    }
    notifyPropertyChanged(7);
    requestRebindInternal();
  }
}
