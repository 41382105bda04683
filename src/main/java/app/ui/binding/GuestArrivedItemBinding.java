/*
 * Binds a reservation guest row whose single button reports that the guest has arrived. The
 * constructor wraps this binding in a ClickCallback with id 1, and executeBindings() attaches that
 * callback to the button only on a full rebind. The click reads the current listener and guest
 * fields, so later setGuest() or listener changes take effect without any view update. The binding
 * observes no live values, so onFieldChange() always declines.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import app.receipt.OrderGroupReservationItem;
import app.receipt.ReceiptActionHandler;

public final class GuestArrivedItemBinding extends GuestItemBindingBase implements ClickCallback.Listener {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 listener, 4 guest, 8 full rebind. executeBindings() acts only on bit 8.
     */
    public long mDirtyFlags = -1L;
    public final Button guestArrivedButton;
    public final ClickCallback callback;

    static {
        // The one entry maps a key to slot 2 of the mapBindings() result, which the constructor
        // reads as a text view.
        VIEW_IDS.put(2131428336, 2);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ReceiptActionHandler receiptActionHandler = this.listener;
        OrderGroupReservationItem orderGroupReservationItem = this.guest;
        if (receiptActionHandler != null) {
            receiptActionHandler.onGuestArrivedClicked(orderGroupReservationItem);
        }
    }

    public GuestArrivedItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    private GuestArrivedItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindChildren) {
        // Zero observable field slots, which matches onFieldChange() returning false for every id.
        super(dataBindingComponent, view, 0);
        TextView titleView = (TextView) bindChildren[2];
        ((ConstraintLayout) bindChildren[0]).setTag(null);
        this.guestArrivedButton = (Button) bindChildren[1];
        this.guestArrivedButton.setTag(null);
        setRootTag(view);
        // The callback is created before invalidateAll() so that executeBindings() has a non-null callback to attach.
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (4 == i) {
            this.listener = (ReceiptActionHandler) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (8 == i) {
            // The cast throws for a value that is not a ViewHolder. Otherwise the value is dropped
            // and no bit is set.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj;
            return true;
        }
        if (7 == i) {
            setGuest((OrderGroupReservationItem) obj);
            return true;
        }
        return false;
    }

    public final void setGuest(OrderGroupReservationItem orderGroupReservationItem) {
        this.guest = orderGroupReservationItem;
        synchronized (this) {
            // The rebind requested here changes no view; the new guest is picked up the next time
            // the button is clicked.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each full rebind sets the same callback object again, so repeating invalidateAll() only
        // replaces the listener with itself.
        if ((j & 8) != 0) {
            this.guestArrivedButton.setOnClickListener(this.callback);
        }
    }
}
