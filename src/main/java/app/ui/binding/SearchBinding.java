/*
 * Abstract data-binding base for a customer search dialog. A subclass passes in the search input,
 * the clear and filter buttons and the suggestion list, and the picker dialog is bound as the view
 * model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.CustomerPickerDialog;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public CustomerPickerDialog viewModel;

    public final ImageButton clearButton;

    public final ImageButton filterButton;

    public final EditText searchInput;

    public final RecyclerView suggestionList;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root,
            EditText searchInput, ImageButton clearButton, ImageButton filterButton,
            RecyclerView suggestionList) {
        // Two local fields are reserved for values the subclass observes.
        super(bindingComponent, root, 2);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.filterButton = filterButton;
        this.suggestionList = suggestionList;
    }

    /**
     * setEventHandler only forwards to this method, so the subclass decides how the dialog is
     * stored and bound.
     */
    public abstract void bindViewModel(CustomerPickerDialog viewModel);

    /** The layout's one variable (13) is the dialog, which is also its event handler. */
    public void setEventHandler(CustomerPickerDialog handler) {
        bindViewModel(handler);
    }
}
