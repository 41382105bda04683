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
 * rebind requested by h. Bits 8 and 0x10 are set only inside b, to record whether the comment is
 * null or not.
 */
public final class SettlementItemBinding2 extends SettlementItemBindingBase implements ClickCallback.Listener {

    public final ClickCallback clickListener;
    public long pendingFlags;

    public SettlementItemBinding2(b0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, b0.l_2.j(bindingComponent, root, 7, null, null));
    }

    // Receives the views found for this layout before the base class is built
    private SettlementItemBinding2(b0.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[6], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);

        // All bits stay set only until h replaces them with 4 at the end of the constructor.
        this.pendingFlags = -1;
        this.removeButton.setTag(null);
        this.commentText.setTag(null);
        this.creatorText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cashText.setTag(null);
        this.invoiceText.setTag(null);
        this.posText.setTag(null);
        q(root);
        // This is the only click source, so the callback ignores sourceId.
        this.clickListener = new ClickCallback(this, 1);
        h();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read once. A null listener drops the click; a null item is still passed
        // to the listener.
        EventsListener listener = this.listener;
        EmployeeSettlementItem item = this.settlement;
        if (listener != null) {
            listener.onRemoveClick(view, item);
        }
    }

    @Override
    public final void b() {
        long flags;
        String creator;
        String comment;
        boolean hasComment;
        boolean hasCommentText;
        boolean shouldShowComment;
        UserPosSettlement ups;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change made during this pass sets
            // its bit again and is not lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        EmployeeSettlementItem item = this.settlement;

        Double cash;
        Double pos;
        Double invoice;

        // A listener change alone (bit 1) skips every text update, because the listener is only
        // read when a click happens.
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
            // Reached only when the comment is non-null. An empty string gives false and "x" gives
            // true.
            hasCommentText = (comment != null ? comment.isEmpty() : false) ^ true;
        }
        if (((flags & 6) != 0)) {
            // The comment view is visible only for a non-null, non-empty comment; otherwise it is
            // gone.
            shouldShowComment = hasComment ? hasCommentText : false;
        } else {
            shouldShowComment = false;
        }

        if ((flags & 4) != 0) {
            // The click listener is attached only on the full rebind (bit 4), not on every item
            // change.
            this.removeButton.setOnClickListener(this.clickListener);
        }

        if ((flags & 6) != 0) {
            c0.g_2.c(this.commentText, comment);
            ViewBindingsKt.setVisibleOrGone(this.commentText, shouldShowComment);
            c0.g_2.c(this.creatorText, creator);
            // With no item, null amounts are passed on to the formatter.
            PriceTextFormatter.setAmountText(this.cashText, cash);
            PriceTextFormatter.setAmountText(this.invoiceText, invoice);
            PriceTextFormatter.setAmountText(this.posText, pos);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.pendingFlags = 4;
        }

        this.m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean r(int variableId, Object variable) {
        boolean handled;
        // Id 4 sets only bit 1, so no text or amount views are rebound.
        if (4 == variableId) {
            this.listener = (EventsListener) variable;
            synchronized (this) {
                this.pendingFlags = this.pendingFlags | 1L;
            }

            this.a(4);
            this.m();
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
     * Bit 2 rebinds the comment, creator and all three amount views.
     */
    public final void setItem(EmployeeSettlementItem item) {
        this.settlement = item;
        synchronized (this) {
            this.pendingFlags = this.pendingFlags | 2L;
        }

        this.a(7);
        this.m();
    }

}
