/*
 * Binds a StockItemRow to a row with a name text and a caption view inherited from CaptionBinding.
 * The name is the localized name of the row's stock item type, and the caption gets the quantity
 * through StockItemViews.bindQuantityText. Only variable id 7 changes what is shown. Id 4 is
 * accepted but ignored, and no LiveData is observed. Setting the row marks a dirty bit and
 * schedules a rebind, and executeBindings walks the stock item chain, stopping at the first null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.order.edit.StockItemRow;
import app.order.edit.StockItemViews;

import mk.ebar.management.data.model.OrderItemStockItem;
import mk.ebar.management.data.model.TranslatableModel;

public final class StockItemBinding2 extends CaptionBinding  {

    public final TextView nameText;

    public StockItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged views are gathered into an array indexed by tag number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StockItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The caption view goes to the base class, which exposes it as captionView.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, which is inside mask 0x6, so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true without storing anything, so callers treat id 4 as handled.
        if (4 == variableId) {
            // the click listener is not bound in this layout
        }
        else if (7 == variableId) {
            // Any object that is not a StockItemRow throws ClassCastException here.
            this.mViewModel = (StockItemRow) variable;
            synchronized(this) {
                // Bit 0x2 marks the row as changed. Together with the initial bit 0x4 it forms the
                // 0x6 mask executeBindings() tests.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can arrive that needs
        // handling.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, replacing any pending bits.
            mDirtyFlags = 0x4L;
        }
        requestRebindInternal();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockItemRow viewModel = mViewModel;
        String viewModelStockItemStockTypeLocalizedName = null;
        OrderItemStockItem viewModelStockItem = null;
        // Each link may be null. For example, a row whose stock item has no stock type leaves the
        // name null, while the caption still gets the stock item.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelStockItem = viewModel.getStockItem();
            }
            TranslatableModel viewModelStockItemStockType = null;
            if (viewModelStockItem != null) {
                viewModelStockItemStockType = viewModelStockItem.getStockType();
            }
            if (viewModelStockItemStockType != null) {
                viewModelStockItemStockTypeLocalizedName = viewModelStockItemStockType.getLocalizedName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelStockItemStockTypeLocalizedName);
            // Receives null when there is no row or no stock item.
            StockItemViews.bindQuantityText(this.captionView, viewModelStockItem);
        }
    }

    /**
     * Starts as all ones, so hasPendingBindings() reports pending work even before invalidateAll() narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
