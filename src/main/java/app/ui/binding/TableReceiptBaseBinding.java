/*
 * Abstract holder for a table receipt row: three icons, a progress bar, title, subtitle and detail
 * texts and a TimeElapsedTextView. Its tableReceipt and viewModel fields are left for a subclass
 * to bind. The constructor passes 1 to ViewDataBinding, reserving one observable slot. inflate
 * builds the item_table_receipt_view layout through inflateInternal with no binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.pos2.ReceiptItemListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.TableReceipt;
import mk.ebar.management.ui.views.TimeElapsedTextView;

public abstract class TableReceiptBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ImageView alertIcon;
    public final TimeElapsedTextView elapsedText;
    public final TextView subtitleText;
    public final TextView detailText;
    public TableReceipt tableReceipt;
    public final ImageView lockIcon;
    public final ProgressBar progressBar;
    public ReceiptItemListener viewModel;
    public final ImageView receiptIcon;
    public final TextView titleText;

    /**
     * Unlike the other bases here, the binding component comes after detailText and before
     * elapsedText, so callers must pass the arguments in this order.
     */
    public TableReceiptBaseBinding(View root, ImageView receiptIcon2, ImageView lockIcon2, ImageView alertIcon2, ProgressBar progressBar2, TextView titleText2, TextView subtitleText2, TextView detailText2, DataBindingComponent _bindingComponent, TimeElapsedTextView elapsedText2) {
        super(_bindingComponent, root, 1);
        this.receiptIcon = receiptIcon2;
        this.lockIcon = lockIcon2;
        this.alertIcon = alertIcon2;
        this.progressBar = progressBar2;
        this.titleText = titleText2;
        this.elapsedText = elapsedText2;
        this.subtitleText = subtitleText2;
        this.detailText = detailText2;
    }

    public static TableReceiptBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_table_receipt_view, root, attachToRoot, null);
    }
}
