/*
 * Abstract binding base that holds one title TextView, plus a TableEmployees value and its
 * TableEmployeesHandler, and offers a static inflate helper.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.tables2.TableEmployeesHandler;
import mk.ebar.management.data.model.TableEmployees;

public abstract class ItemEmployeeBinding extends androidx.databinding.ViewDataBinding {
    public ItemEmployeeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            TextView Title) {
        // Zero local field slots, so no observable can be registered.
        super(_bindingComponent, root, 0);
        this.mTitle = Title;
    }
    public final TextView mTitle;
    public TableEmployeesHandler mModel;
    public TableEmployees mEmployees;
    public static final int sDefaultIndex = 0;

    /**
     * Inflates R.layout.item_table with no binding component and returns the binding that
     * inflateInternal creates for it.
     */
    public static ItemEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_table, root, attachToRoot, null);
    }
}
