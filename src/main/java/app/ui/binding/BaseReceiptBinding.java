/*
 * Holds the views of an employee receipt row, passed once by a subclass constructor, plus the
 * receipt and presenter that the subclass binds into them. inflate creates the row from its layout
 * through inflateInternal. The base has no binding logic of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pos2.FragmentItemListener;
import mk.ebar.management.data.model.TableReceipt;
import mk.ebar.management.ui.views.TimeElapsedTextView;

/**
 * Base of an employee receipt row (item_employee_receipt_view): the order, reference and QR icons, the sync bar, the total, count and table texts and the elapsed time, with the receipt and the presenter it binds.
 */
public abstract class BaseReceiptBinding extends ViewDataBinding {
    public final ImageView orders;
    public final ImageView refs;
    public final ImageView qro;
    public final ProgressBar sync;
    public final TextView total;
    public final TextView countText;
    public final TextView tableName;
    public final TimeElapsedTextView elapsedView;
    /**
     * Unlike the final view fields, receipt and presenter are mutable and stay null until set.
     */
    public TableReceipt receipt;
    public FragmentItemListener presenter;

    /**
     * Here the root comes before the component, unlike the other binding bases. The views follow
     * in field order.
     */
    public BaseReceiptBinding(View _root, ImageView orders, ImageView refs, ImageView qro, ProgressBar sync, TextView total, TextView countText, TextView tableName, DataBindingComponent _bindingComponent, TimeElapsedTextView elapsedView) {
        // Reserves one observable slot for the field the subclass tracks.
        super(_bindingComponent, _root, 1);
        this.orders = orders;
        this.refs = refs;
        this.qro = qro;
        this.sync = sync;
        this.total = total;
        this.countText = countText;
        this.tableName = tableName;
        this.elapsedView = elapsedView;
    }

    /**
     * With attachToRoot true, the row is added to root as well as returned.
     */
    public static BaseReceiptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_employee_receipt_view, root, attachToRoot, null);
    }
}
