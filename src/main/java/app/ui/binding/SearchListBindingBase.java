package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a search input above a ListView. There are no variables and no local fields.
 */
public abstract class SearchListBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public final ListView listView;
    public final EditText searchInput;

    static {
        LAYOUT_ID = 0;
    }

    public SearchListBindingBase(DataBindingComponent bindingComponent, View view, EditText searchInput, ListView listView) {
        super(bindingComponent, view, 0);
        this.searchInput = searchInput;
        this.listView = listView;
    }

    public static SearchListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.dialog_searchable_list, root, attachToRoot, null);
    }

    public static SearchListBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The list under the name the product search dialog reads it by. */
    public ListView getProductList() {
        return listView;
    }

    /** A constant the product search reads before it inflates the list; nothing else uses it. */
    public static final int defaultValue = 0;
}
