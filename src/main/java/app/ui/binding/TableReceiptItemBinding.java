/*
 * Binds one table tile in a receipts grid: the table name, a background color chosen by the item's
 * showBackground flag, and left and right margins that depend on where the item sits in its row.
 * The row width comes from the EmployeeReceiptsView listener, so bits 0x1 (listener), 0x2 (item)
 * and 0x4 (full bind) all feed the margin mask 0x7, while background and text use 0x6 and ignore
 * listener changes. Taps and long taps on tableLayout go to the listener with the item's receipt;
 * executeBindings attaches them only on the full-bind bit.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.receipts.ui.EmployeeReceiptsView;
import app.receipts.ui.UniformReceiptsTableItem;
import app.receipts.ui.ViewMarginBindings;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.TableReceipt;

/**
 * Extends TextFieldBinding, whose textView field comes from slot 2 of the mapped views and shows
 * the table name.
 */
public final class TableReceiptItemBinding extends TextFieldBinding implements ClickCallback.Listener {

  /**
   * The constructor's invalidateAll() call replaces this with 4.
   */
  public long dirtyFlags = -1;

  /**
   * Slot 0; receives the background color and both margins.
   */
  @NonNull
  public final FrameLayout tableFrame;

  /**
   * Slot 1; the view that takes both click callbacks.
   */
  @NonNull
  public final RelativeLayout tableLayout;

  public TableReceiptItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 3 view slots for the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TableReceiptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2]);
    tableFrame = (FrameLayout) bindings[0];
    tableFrame.setTag(null);
    tableLayout = (RelativeLayout) bindings[1];
    tableLayout.setTag(null);
    textView.setTag(null);
    setRootTag(root);
    // Source id 1 is the tap and 2 the long tap, matching the cases in _internalCallbackOnClick;
    // both exist before invalidateAll so the first bind can attach them.
    clickListener = new ClickCallback(this, 1);
    longClickListener = new ClickCallback(this, 2);
    invalidateAll();
  }

  @NonNull
  public final ClickCallback clickListener;

  @NonNull
  public final ClickCallback longClickListener;

  /**
   * 0x4 is the first-pass bit; on its own it attaches the click listeners in executeBindings().
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 also lies in masks 0x7 and 0x6, so a full invalidate recomputes margins, background
      // and text as well.
      dirtyFlags = 4;
    }
    requestRebindInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 4 :
        // Sets 0x1; because maxItemsInRow comes from the listener, a new listener reflows the
        // margins but leaves background and text as they are.
        this.listener = (EmployeeReceiptsView) variable;
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebindInternal();
        return true;
      case 7 :
        setTableItem((UniformReceiptsTableItem) variable);
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Bit 0x2 lies in both 0x7 and 0x6, so a new item refreshes margins, background and table name.
   */
  public final void setTableItem(@Nullable UniformReceiptsTableItem tableItem) {
    this.viewModel = tableItem;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebindInternal();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EmployeeReceiptsView listener = this.listener;
    boolean isLastColumn = false;
    boolean isFirstColumn = false;
    float leftMargin = 0f;
    UniformReceiptsTableItem tableItem = this.viewModel;
    TableReceipt receipt = null;
    String tableName = null;
    float rightMargin = 0f;
    boolean showBackground = (false);
    int maxItemsInRow = 0;

    int receiptThemeColorsSecondaryBackground = 0;
    if ((dirtyFlags & 0x7L) != 0) {
      // With no listener maxItemsInRow stays 0, which makes both column tests false and gives both
      // sides the non-edge margin.
      if (listener != null) {
        // read listener.maxItemsInRow
        maxItemsInRow = listener.getMaxItemsInRow();
      }
      // Each max > 0 test comes before its modulo, so a row width of 0 never divides. Example with
      // maxItemsInRow 3: index 0 is first, index 2 is last since (2+1)%3 is 0, index 3 is first
      // again, and index -1 is never last.
      if (tableItem != null) {
        // read tableItem.indexInGroup > -1
        boolean tableItemIndexInGroup1 = (tableItem.getIndexInGroup()) > (-1);
        // read (tableItem.indexInGroup > -1) && (maxItemsInRow > 0)
        boolean tableItemIndexOutOfBoundsMaxItemsInRowTableItemIndexInGroup13 = (tableItemIndexInGroup1) && ((maxItemsInRow) > (0));
        // read (tableItem.indexInGroup > -1) && (maxItemsInRow > 0) && ((tableItem.indexInGroup + 1) % maxItemsInRow == 0)
        boolean tableItemIndexInGroupMaxItemsInRowTableItemIndexInGroup4tableItemIndexInGroupTableItemIndexInGroup33 = (tableItemIndexOutOfBoundsMaxItemsInRowTableItemIndexInGroup13) && ((((tableItem.getIndexInGroup()) + (1)) % (maxItemsInRow)) == (0));
        isLastColumn = tableItemIndexInGroupMaxItemsInRowTableItemIndexInGroup4tableItemIndexInGroupTableItemIndexInGroup33;
        // read (maxItemsInRow > 0) && (tableItem.indexInGroup % maxItemsInRow == 0)
        boolean tableItemIndexInGroup32 = ((maxItemsInRow) > (0)) && (((tableItem.getIndexInGroup()) % (maxItemsInRow)) == (0));
        isFirstColumn = tableItemIndexInGroup32;
      }

      if ((dirtyFlags & 0x7L) != 0) {
        if (isLastColumn) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isFirstColumn) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // outer columns use the wider margin
      rightMargin = isLastColumn
          ? tableFrame.getResources().getDimension(2131165774)
          : tableFrame.getResources().getDimension(2131165769);
      // Same choice for the left side, keyed on isFirstColumn; with maxItemsInRow 1 and index 0
      // the tile is both first and last and takes the edge margin on both sides.
      leftMargin = isFirstColumn
          ? tableFrame.getResources().getDimension(2131165774)
          : tableFrame.getResources().getDimension(2131165769);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null item leaves showBackground false and tableName null, so the tile takes the color
      // chosen for false and its text is cleared.
      if (tableItem != null) {
        // read tableItem.showBackground
        showBackground = tableItem.getShowBackground();
        // read tableItem.receipt
        receipt = tableItem.getReceipt();
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (showBackground) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }

      // Both numbers are color resource ids resolved against tableFrame; which one applies depends
      // only on showBackground.
      int showBackgroundAppThemeDividerAppThemePrimaryBackground = showBackground
          ? 2131099687
          : 2131101152;
      receiptThemeColorsSecondaryBackground = ViewDataBinding.getColorFromResource(tableFrame, showBackgroundAppThemeDividerAppThemePrimaryBackground);
      if (receipt != null) {
        // read receipt.tableName
        tableName = receipt.getTableName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A new ColorDrawable is built on every pass through this mask.
      this.tableFrame.setBackground(new ColorDrawable(receiptThemeColorsSecondaryBackground));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, tableName);
    }
    // Margins go through ViewMarginBindings whenever any of the three input bits is set.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewMarginBindings.INSTANCE.setLeftMargin(this.tableFrame, leftMargin);
      ViewMarginBindings.INSTANCE.setRightMargin(this.tableFrame, rightMargin);
    }
    // Only the full-bind bit attaches the listeners, the long-tap one through the ViewBindingsKt
    // helper.
    if ((dirtyFlags & 0x4L) != 0) {
      this.tableLayout.setOnClickListener(clickListener);
      ViewBindingsKt.setLongClickListener(this.tableLayout, longClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Both cases need a listener and an item; the receipt passed on may still be null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        EmployeeReceiptsView listener = this.listener;
        UniformReceiptsTableItem tableItem = this.viewModel;

        boolean listenerJavaLangObjectNull = (listener) != (null);
        boolean tableItemJavaLangObjectNull = (tableItem) != (null);
        if (listenerJavaLangObjectNull) {
          if (tableItemJavaLangObjectNull) {
            listener.onItemClick(callbackArg_0, tableItem.getReceipt());
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        UniformReceiptsTableItem tableItem = this.viewModel;
        EmployeeReceiptsView listener = this.listener;

        boolean tableItemJavaLangObjectNull = (tableItem) != (null);
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (tableItemJavaLangObjectNull) {
          if (listenerJavaLangObjectNull) {
            listener.onItemLongClick(callbackArg_0, tableItem.getReceipt());
          }
        }
        break;
      }
    }
  }
}
