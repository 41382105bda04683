/*
 * Base binding for the settlement row: it keeps the remove button and five text views as final
 * fields and holds listener and settlement for the subclass, with no observed local fields. The
 * constructor takes its views in the order removeButton, comment, creator, cash, invoice, POS, and
 * the subclass matches that order when it passes mapped views by index, so reordering the
 * parameters here means reordering those indices too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.EmployeeSettlementItem;
import settlement.EventsListener;

public abstract class SettlementItemBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public EventsListener listener;
    public final TextView cashText;
    public final TextView commentText;
    public final TextView creatorText;
    public final TextView invoiceText;
    public final TextView posText;
    public final ImageButton removeButton;
    public EmployeeSettlementItem settlement;

    static {
        LAYOUT_ID = 0;
    }

    public SettlementItemBindingBase(
            DataBindingComponent bindingComponent,
            View view,
            ImageButton removeButton,
            TextView commentText,
            TextView creatorText,
            TextView cashText,
            TextView invoiceText,
            TextView posText) {
        super(bindingComponent, view, 0);
        this.removeButton = removeButton;
        this.commentText = commentText;
        this.creatorText = creatorText;
        this.cashText = cashText;
        this.invoiceText = invoiceText;
        this.posText = posText;
    }
}
