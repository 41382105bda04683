package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.receipts.ui.EmployeeReceiptsView;
import app.receipts.ui.PosReceiptsGroup;

/**
 * Base of a receipts group label: one text view with a compound drawable, with the group summary and the view that handles it.
 */
public abstract class DrawableTextBindingBase extends ViewDataBinding {
    public final TextView textView;
    public EmployeeReceiptsView handler;
    public PosReceiptsGroup receiptSummary;

    public DrawableTextBindingBase(DataBindingComponent _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public static DrawableTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_uniform_special_receipts_group_view, root, attachToRoot, null);
    }
}
