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

/**
 * Binds one stock item row: a seek bar whose max is the product item's quantity step count, and a
 * remove button that calls the handler's onAcceptClick. Dirty bits: 0x1 handler, 0x2 stock item,
 * 0x4 everything.
 */
public final class StockItemSeekBarBinding extends StockItemBinding implements ClickCallback.Listener {

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final SeekBar quantitySeekBar;
    // listeners
    public final ClickCallback seekBarListener;

    public StockItemSeekBarBinding(b0.e_2 bindingComponent, View root) {
        // Bindings array: 0 root layout, 1 seek bar, 2 remove button.
        this(bindingComponent, root, b0.l_2.j(bindingComponent, root, 3, null, null));
    }
    private StockItemSeekBarBinding(b0.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[2]
            );
        this.removeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.quantitySeekBar = (SeekBar) bindings[1];
        this.quantitySeekBar.setTag(null);
        q(root);
        // listeners
        seekBarListener = new ClickCallback(this, 1);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int variableId, Object variable)  {
        if (4 == variableId) {
            stockHandler = (StockItemListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            a(4);
            m();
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
        a(7);
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever sets a bit.
        return false;
    }

    @Override
    public final void b() {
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
        long seekBarDirtyFlags = 0x7L & dirtyFlags;
        // stockItem.productItem.quantityStepsCount
        int stockItemProductItemQuantityStepsCount;

        // The step count is read only for a new stock item or a full rebind; a handler change
        // alone keeps the current max.
        if (seekBarDirtyFlags != 0L && (dirtyFlags & 0x6L) != 0L) {
                // stockItem.productItem
                ProductItem stockItemProductItem;
                if (stockItem != null) {
                    // read stockItem.productItem
                    stockItemProductItem = stockItem.getProductItem();
                } else {
                    stockItemProductItem = null;
                }

                if (stockItemProductItem != null) {
                    // read stockItem.productItem.quantityStepsCount
                    stockItemProductItemQuantityStepsCount = stockItemProductItem.getQuantityStepsCount();
                } else {
                    // A missing stock item or product item gives a max of 0.
                    stockItemProductItemQuantityStepsCount = 0;
                }
        } else {
            stockItemProductItemQuantityStepsCount = 0;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.removeButton.setOnClickListener(this.seekBarListener);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // Max is set before bindSeekBar, so the bar already has the new range when that call
            // runs; SeekBar clamps progress to its max.
            this.quantitySeekBar.setMax(stockItemProductItemQuantityStepsCount);
        }
        if (seekBarDirtyFlags != 0L) {
            // Runs for any bit, since this call takes both the stock item and the handler.
            StockItemViews.bindSeekBar(this.quantitySeekBar, stockItem, stockHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // stockHandler
        StockItemListener stockHandler = this.stockHandler;
        // A click before a handler is set does nothing.
        if (stockHandler != null) {
            stockHandler.onAcceptClick(callbackArg_0);
        }
    }
}
