package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import b0.e_2;
import b0.l_2;

/**
 * Holds a search input above a ListView. There are no variables and no local fields.
 */
public abstract class SearchListBindingBase extends l_2 {
    public static final int LAYOUT_ID;
    public final ListView listView;
    public final EditText searchInput;

    static {
        LAYOUT_ID = 0;
    }

    public SearchListBindingBase(e_2 bindingComponent, View view, EditText searchInput, ListView listView) {
        super(bindingComponent, view, 0);
        this.searchInput = searchInput;
        this.listView = listView;
    }
}
