/*
 * Concrete binding for one status text view: a StatusState supplies a string resource and a
 * waiting flag, and executeBindings sets the text and picks one of two colors from that flag.
 * setVariable stores the state and marks bit 0x2 for a rebind, while invalidateAll marks 0x4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import mk.ebar.management.R;
import app.ui.ItemEventListener;
import pos.StatusState;

public final class StatusTextBinding3 extends DetailTextBinding {
    public long dirtyFlags;

    public StatusTextBinding3(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final TextView textView) {
        super(dataBindingComponent, view, textView);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebindInternal();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (4 == n) {
            // The event listener is stored without setting a dirty bit or requesting a rebind,
            // because executeBindings never reads it.
            this.itemHandler = (ItemEventListener) o;
            return true;
        }
        if (7 == n) {
            this.itemModel = (StatusState) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebindInternal();
            return true;
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StatusState itemModel = this.itemModel;
        // Bits 0x2 (new state) and 0x4 (full rebind) select the update. Example: a state with
        // waiting true gives the status_waiting_bg color, false gives status_cluster_bg.
        final long modelFlags = dirtyFlags & 0x6L;
        int color = 0;
        int textResId;
        if (modelFlags != 0x0L) {
            boolean waiting = false;
            if (itemModel != null) {
                waiting = itemModel.waiting;
                textResId = itemModel.textResId;
            }
            else {
                textResId = 0;
            }
            if (modelFlags != 0x0L) {
                dirtyFlags |= waiting ? 16L : 8L;
            }
            color = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, waiting ? R.color.status_waiting_bg : R.color.status_cluster_bg);
        }
        else {
            textResId = 0;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.titleText.setTextColor(color);
            this.titleText.setText(textResId);
        }
    }
}
