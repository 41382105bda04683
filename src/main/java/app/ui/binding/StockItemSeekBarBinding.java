/*
 * Binds a stock item row with a seek bar. The seek bar's maximum comes from the product item's
 * quantity steps count, StockItemViews.bindSeekBar() receives the item and the handler, and the
 * remove button forwards clicks to the handler's onAcceptClick(). Bits are 0x1 for the handler,
 * 0x2 for the stock item and 0x4 for a full invalidation. No live data is observed, so changes
 * arrive only through the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.order.edit.StockItemListener;
import app.order.edit.StockItemViews;
import callback.ClickCallback;
import mk.ebar.management.data.model.OrderItemStockItem;
import mk.ebar.management.data.model.ProductItem;

public final class StockItemSeekBarBinding extends StockItemBinding implements ClickCallback.Listener {

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final SeekBar quantitySeekBar;
    // listeners
    public final ClickCallback seekBarListener;

    public StockItemSeekBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: root layout at 0, seek bar at 1, remove button at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private StockItemSeekBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[2]
            );
        this.removeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.quantitySeekBar = (SeekBar) bindings[1];
        this.quantitySeekBar.setTag(null);
        setRootTag(root);
        // listeners
        seekBarListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebindInternal();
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
        // Id 4 must be a StockItemListener and 7 an OrderItemStockItem, or the cast throws; other
        // ids return false.
        if (4 == variableId) {
            stockHandler = (StockItemListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == variableId) {
            setStockItem((OrderItemStockItem) variable);
            return true;
        }
        return false;
    }

    public final void setStockItem(OrderItemStockItem stockItem) {
        this.stockItem = stockItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // stockHandler
        StockItemListener stockHandler = this.stockHandler;
        // stockItem
        OrderItemStockItem stockItem = this.stockItem;
        // 0x7 covers every bit, so any change reaches bindSeekBar(). Example: setting only the
        // handler gives 0x1, which passes 0x7 but not 0x6, so bindSeekBar() runs with the new
        // handler and the maximum is left unchanged.
        long seekBarDirtyFlags = 0x7L & dirtyFlags;
        // stockItem.productItem.quantityStepsCount
        int stockItemProductItemQuantityStepsCount;

        // The steps count is read only when the stock item changed or everything was invalidated.
        if (seekBarDirtyFlags != 0L && (dirtyFlags & 0x6L) != 0L) {
                // stockItem.productItem
                ProductItem stockItemProductItem;
                if (stockItem != null) {
                    // read stockItem.productItem
                    stockItemProductItem = stockItem.getProductItem();
                } else {
                    stockItemProductItem = null;
                }

                // A missing stock item or product item gives a maximum of 0.
                if (stockItemProductItem != null) {
                    // read stockItem.productItem.quantityStepsCount
                    stockItemProductItemQuantityStepsCount = stockItemProductItem.getQuantityStepsCount();
                } else {
                    stockItemProductItemQuantityStepsCount = 0;
                }
        } else {
            stockItemProductItemQuantityStepsCount = 0;
        }
        // The listener is attached once per full invalidation, since the callback object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.removeButton.setOnClickListener(this.seekBarListener);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.quantitySeekBar.setMax(stockItemProductItemQuantityStepsCount);
        }
        if (seekBarDirtyFlags != 0L) {
            StockItemViews.bindSeekBar(this.quantitySeekBar, stockItem, stockHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // stockHandler
        StockItemListener stockHandler = this.stockHandler;
        // A click with no handler set does nothing.
        if (stockHandler != null) {
            stockHandler.onAcceptClick(callbackArg_0);
        }
    }
}
