/*
 * Abstract binding for a single TextView row, carrying an EmployeeReceiptsView listener and a
 * UniformReceiptsTableItem view model. inflate() builds it from the item_uniform_empty_table_view
 * layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.receipts.ui.EmployeeReceiptsView;
import app.receipts.ui.UniformReceiptsTableItem;

public abstract class TextFieldBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public EmployeeReceiptsView listener;
    public UniformReceiptsTableItem viewModel;
    public final TextView textView;

    public TextFieldBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView textView) {
        // Declares zero local fields, so nothing in it is observed for changes.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public static TextFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_uniform_empty_table_view, root, attachToRoot, null);
    }
}
