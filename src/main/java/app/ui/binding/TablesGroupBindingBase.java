/*
 * Declares the click handler and table group fields bound by the add-tables-group tile, and
 * inflates that tile's layout through inflateInternal() with no binding component. Both fields
 * start null and are set through the subclass's setVariable().
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import app.tables.IdItem;
import app.tables.ItemClickListener;

public abstract class TablesGroupBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public ItemClickListener handler;
    public IdItem tablesGroup;

    static {
        NONE = 0;
    }

    public TablesGroupBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static TablesGroupBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.view_add_tables_group, root, attachToRoot, null);
    }
}
