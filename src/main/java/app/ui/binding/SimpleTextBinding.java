/*
 * Abstract binding around one text view, with a TablesGroups view model and a DeleteRangeBlock
 * item model as variables; it observes no local fields.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.tables2.DeleteRangeBlock;
import app.tables2.TablesGroups;

public abstract class SimpleTextBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView textView;
    // variables
    public TablesGroups mViewModel;
    public DeleteRangeBlock mItemModel;

    public SimpleTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public static final int viewIdDefault = 0;

    /**
     * Inflates through the base class with no binding component, passing the parent and
     * attachToRoot through unchanged.
     */
    public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_tables_group_view, root, attachToRoot, null);
    }
}
