/*
 * Binds a stock adjustment row: a seek bar bound from an OrderItemStockItem together with a
 * StockItemListener, and an accept button whose click goes to that listener. setVariable() stores
 * the listener as bit 1 or the item as bit 2 and requests a rebind. executeBindings() hands both
 * to StockItemViews.bindSeekBar() whenever any bit is set, and attaches the accept click handler
 * only on the initial bind, bit 4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.order.edit.StockItemListener;
import app.order.edit.StockItemViews;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import mk.ebar.management.data.model.OrderItemStockItem;

public final class StockAdjustItemBinding extends StockItemBinding3 implements ClickCallback.Listener {
    public final ClickCallback acceptHandler;
    public long dirtyFlags;
    public final SeekBar stockSeekBar;

    public StockAdjustItemBinding(DataBindingComponent component, View view) {
        // Collects three views: 0 root layout, 1 seek bar, 2 accept button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private StockAdjustItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, ((ImageButton) objArr[2]));
        this.dirtyFlags = -1L;
        this.acceptButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        SeekBar seekBar = (SeekBar) objArr[1];
        this.stockSeekBar = seekBar;
        seekBar.setTag(null);
        setRootTag(view);
        this.acceptHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The listener is read on each click; when it is null, the click is dropped.
        StockItemListener stockItemListener = this.mAcceptListener;
        if (stockItemListener != null) {
            stockItemListener.onAcceptClick(callbackArg);
        }
    }

    @Override
    public final void executeBindings() {
        long updateFlags;
        synchronized (this) {
            updateFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StockItemListener stockItemListener = this.mAcceptListener;
        OrderItemStockItem orderItemStockItem = this.mStockItem;
        // Mask 7 = 1|2|4, so the seek bar is rebound for a new listener too, because the listener
        // goes into bindSeekBar(). Example: setting only the listener leaves flags at 1, which
        // rebinds the seek bar but does not reattach the click handler.
        long updateMask = updateFlags & 7;
        if ((updateFlags & 4) != 0) {
            this.acceptButton.setOnClickListener(this.acceptHandler);
        }
        if (updateMask != 0) {
            StockItemViews.bindSeekBar(this.stockSeekBar, orderItemStockItem, stockItemListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both tests in executeBindings(), so the first pass does everything.
            this.dirtyFlags = 4L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots, so field changes cannot mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.mAcceptListener = (StockItemListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        // Id 4 is the listener and id 7 the stock item through setStockItem(); other ids return
        // false.
        if (7 != variableId) return false;
        setStockItem((OrderItemStockItem) variable);
        return true;
    }

    public final void setStockItem(OrderItemStockItem orderItemStockItem) {
        this.mStockItem = orderItemStockItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
