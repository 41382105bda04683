/*
 * Binds an EmployeeSettlementItem to a row of five texts and a remove button, and sends remove
 * taps to an EventsListener. setVariable() and setSettlement() store a value and mark its bit.
 * executeBindings() reads the cash, POS and invoice amounts, the creator and the comment from the
 * settlement, and writes them only when the settlement bit or the initial bit is set. The remove
 * callback reads the listener and settlement at tap time, so a new listener needs no view update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ClickCallback;
import app.orders.PriceTextFormatter;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.EmployeeSettlementItem;
import mk.ebar.management.data.model.UserPosSettlement;
import settlement.EventsListener;

/**
 * Bit 1 is the listener, bit 2 is the settlement and bit 4 is the initial pass. On each pass executeBindings()
 * adds 16 when the comment is non-null and 8 when it is null.
 */
public final class SettlementItemBinding extends SettlementItemBindingBase implements ClickCallback.Listener {
    public final ClickCallback removeClickCallback;
    public long dirtyFlags;

    public SettlementItemBinding(DataBindingComponent component, View view) {
        // mapBindings resolves seven views; the private constructor passes indices 6, 2, 1, 3, 5
        // and 4 to the base in its removeButton, comment, creator, cash, invoice and POS order,
        // and index 0 is the root LinearLayout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null));
    }

    private SettlementItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (ImageButton) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4]);
        dirtyFlags = -1L;

        this.removeButton.setTag(null);
        this.commentText.setTag(null);
        this.creatorText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cashText.setTag(null);
        this.invoiceText.setTag(null);
        this.posText.setTag(null);
        this.setRootTag(view);

        this.removeClickCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        EventsListener listener = this.listener;
        EmployeeSettlementItem settlement = this.settlement;

        if (listener != null) {
            // Passes the tapped view and the current settlement, which may be null; a missing
            // listener drops the tap.
            listener.onRemoveClick(view, settlement);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EmployeeSettlementItem settlement = this.settlement;
        // Mask 6 is the settlement bit and the initial bit; a listener change alone leaves every
        // text as it is.
        long enabled = dirty & 6L;
        boolean commentVisible = false;
        String comment = null;
        Double cash;
        Double pos;
        boolean hasComment;
        String creatorName;
        Double invoice;

        if (enabled != 0L) {
            UserPosSettlement ups;
            if (settlement != null) {
                cash = settlement.getCash();
                pos = settlement.getPos();
                creatorName = settlement.getCreator();
                invoice = settlement.getInvoice();
                ups = settlement.getUps();
            } else {
                ups = null;
                cash = null;
                pos = null;
                creatorName = null;
                invoice = null;
            }
            if (ups != null) {
                comment = ups.getComment();
            }
            hasComment = comment != null;
            if (enabled != 0L) {
                dirty |= hasComment ? 16L : 8L;
            }
        } else {
            hasComment = false;
            invoice = null;
            creatorName = null;
            cash = null;
            pos = null;
        }
        boolean commentNotEmpty = (dirty & 16L) != 0L
                ? !(comment != null ? comment.isEmpty() : false)
                : false;
        long changed = dirty & 6L;
        // A comment such as "Late" shows. Both "" and null hide commentText: the first because
        // commentNotEmpty is false, the second because hasComment is false.
        if (changed != 0L && hasComment) {
            commentVisible = commentNotEmpty;
        }
        // The remove listener is attached on the first pass and after any invalidateAll().
        if ((dirty & 4L) != 0L) {
            this.removeButton.setOnClickListener(this.removeClickCallback);
        }
        if (changed != 0L) {
            // A null settlement writes null to every text and hides the comment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, comment);
            ViewBindingsKt.setVisibleOrGone(this.commentText, commentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, creatorName);
            PriceTextFormatter.setAmountOrBlank(this.cashText, cash);
            PriceTextFormatter.setAmountOrBlank(this.invoiceText, invoice);
            PriceTextFormatter.setAmountOrBlank(this.posText, pos);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, so any pending bits collapse into bit 4; mask 6 still covers the
            // text block.
            this.dirtyFlags = 0x4L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object fieldValue, int fieldIndex) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int varId, Object value) {
        // Variable 4 is the listener and 7 the settlement; other ids return false.
        if (4 == varId) {
            this.listener = (EventsListener) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == varId) {
            setSettlement((EmployeeSettlementItem) value);
            return true;
        }
        return false;
    }

    public final void setSettlement(EmployeeSettlementItem settlement) {
        this.settlement = settlement;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
