/*
 * Binds one settlement row: creator, cash, invoice and pos amounts, an optional comment and a
 * remove button. Setting the item (variable 7) raises bit 2 and requests a rebind. executeBindings
 * then takes and clears pendingFlags under the lock and, under bit 2 or bit 4, copies the item's
 * values into the views. A remove click calls the listener (variable 4) with the current item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.orders.PriceTextFormatter;
import app.util2.ViewBindingsKt;
import callback.ClickCallback;
import mk.ebar.management.data.model.EmployeeSettlementItem;
import mk.ebar.management.data.model.UserPosSettlement;
import settlement.EventsListener;

/**
 * pendingFlags bits: 1 means the listener changed, 2 means the item changed, and 4 is the full
 * rebind requested by invalidateAll. Bits 8 and 0x10 are set only inside b, to record whether the comment is
 * null or not.
 */
public final class SettlementItemBinding2 extends SettlementItemBindingBase implements ClickCallback.Listener {

    public final ClickCallback clickListener;
    public long pendingFlags;

    public SettlementItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves seven views, indexed 0 to 6. Index 0 is the row's LinearLayout
        // root, and the other six go to the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // Receives the views found for this layout before the base class is built
    private SettlementItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[6], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);

        // Every bit is dirty until invalidateAll, at the end of the constructor, replaces this
        // with 4.
        this.pendingFlags = -1;
        this.removeButton.setTag(null);
        this.commentText.setTag(null);
        this.creatorText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cashText.setTag(null);
        this.invoiceText.setTag(null);
        this.posText.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback id, so _internalCallbackOnClick does not check sourceId.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The listener and item are read at click time, so the values set last are used. A null
        // item is still passed on, and nothing happens when no listener is set.
        EventsListener listener = this.listener;
        EmployeeSettlementItem item = this.settlement;
        if (listener != null) {
            listener.onRemoveClick(view, item);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        String creator;
        String comment;
        boolean hasComment;
        boolean hasCommentText;
        boolean shouldShowComment;
        UserPosSettlement ups;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        EmployeeSettlementItem item = this.settlement;

        Double cash;
        Double pos;
        Double invoice;

        // Mask 6 is bit 2 (item set) or bit 4 (full rebind). A null item makes every value null,
        // so the texts are cleared and the comment is hidden.
        if ((flags & 6) != 0) {
            if (item != null) {
                cash = item.getCash();
                pos = item.getPos();
                creator = item.getCreator();
                invoice = item.getInvoice();
                ups = item.getUps();
            } else {
                creator = null;
                invoice = null;
                cash = null;
                pos = null;
                ups = null;
            }

            // The comment comes from the item's UserPosSettlement and is null when that object is
            // missing.
            comment = (ups != null) ? ups.getComment() : null;
            hasComment = comment != null;
            if (((flags & 6) != 0)) {
                if (hasComment) {
                    flags |= 0x10L;
                } else {
                    flags |= 8L;
                }
            }
        } else {
            comment = null;
            cash = null;
            pos = null;
            creator = null;
            invoice = null;
            hasComment = false;
        }

        hasCommentText = false;
        if ((flags & 0x10L) != 0) {
            // hasCommentText is true only for a non-null, non-empty comment. The 0x10 bit, set
            // just above when the comment is non-null, guards the isEmpty call.
            hasCommentText = (comment != null ? comment.isEmpty() : false) ^ true;
        }
        if (((flags & 6) != 0)) {
            // For example, a comment of "Paid" shows the comment view, while an empty string, a
            // null comment or a missing UserPosSettlement hides it.
            shouldShowComment = hasComment ? hasCommentText : false;
        } else {
            shouldShowComment = false;
        }

        // The click listener is attached only on a full rebind, because bit 4 is set only by
        // invalidateAll.
        if ((flags & 4) != 0) {
            this.removeButton.setOnClickListener(this.clickListener);
        }

        if ((flags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, comment);
            ViewBindingsKt.setVisibleOrGone(this.commentText, shouldShowComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, creator);
            // Null amounts are passed to setAmountText as they are.
            PriceTextFormatter.setAmountText(this.cashText, cash);
            PriceTextFormatter.setAmountText(this.invoiceText, invoice);
            PriceTextFormatter.setAmountText(this.posText, pos);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }

        this.requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Bit 1 appears in no mask of executeBindings. The listener is read only when the button
        // is clicked, so setting it changes no view.
        if (4 == variableId) {
            this.listener = (EventsListener) variable;
            synchronized (this) {
                this.pendingFlags = this.pendingFlags | 1L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebindInternal();
            handled = true;
        } else if (7 == variableId) {
            this.setItem(((EmployeeSettlementItem) variable));
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Raises bit 2, which makes the next executeBindings re-read every value of the item.
     */
    public final void setItem(EmployeeSettlementItem item) {
        this.settlement = item;
        synchronized (this) {
            this.pendingFlags = this.pendingFlags | 2L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebindInternal();
    }

}
