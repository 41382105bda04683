package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.receipts.ui.EmployeeReceiptsView;
import app.receipts.ui.UniformReceiptsTableItem;
import mk.ebar.management.ui.views.TimeElapsedTextView;

/**
 * Base of a table tile of the receipts grid (item_uniform_receipts_table_view): the web, reservation and QR icons, the progress bar, the employee, table and price texts and the elapsed time, with the item and the view that handles its clicks.
 */
public abstract class ReceiptTableItemBase extends ViewDataBinding {
    public final ImageView webIcon;
    public final ImageView reservationIcon;
    public final ImageView qrIcon;
    public final ProgressBar progressBar;
    public final TextView employeesText;
    public final TextView tableNameText;
    public final TextView priceText;
    public final TimeElapsedTextView elapsedTime;
    public UniformReceiptsTableItem item;
    public EmployeeReceiptsView receiptsView;

    public ReceiptTableItemBase(View _root, ImageView webIcon, ImageView reservationIcon, ImageView qrIcon, ProgressBar progressBar, TextView employeesText, TextView tableNameText, TextView priceText, DataBindingComponent _bindingComponent, TimeElapsedTextView elapsedTime) {
        super(_bindingComponent, _root, 1);
        this.webIcon = webIcon;
        this.reservationIcon = reservationIcon;
        this.qrIcon = qrIcon;
        this.progressBar = progressBar;
        this.employeesText = employeesText;
        this.tableNameText = tableNameText;
        this.priceText = priceText;
        this.elapsedTime = elapsedTime;
    }

    public static ReceiptTableItemBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_uniform_receipts_table_view, root, attachToRoot, null);
    }
}
