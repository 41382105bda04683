/*
 * Base binding for a searchable customer list with a search field, clear and submit buttons, a
 * multi-state button and a list. A CustomerListModel and a CustomerPickerDialog2 are its
 * variables. Three observable slots are reserved for the subclass, which binds the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.CustomerListModel;
import app.pos.ui.CustomerPickerDialog2;
import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class SearchableListBinding extends ViewDataBinding {
    public CustomerListModel searchHandler;
    public CustomerPickerDialog2 listHandler;

    public SearchableListBinding(final DataBindingComponent _bindingComponent, View _root,
         final EditText searchEdit, final ImageButton clearButton,
         final ImageButton submitButton, final MultiStateTextButton stateButton,
         final RecyclerView itemList) {
        super(_bindingComponent, _root, 3);
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.stateButton = stateButton;
        this.itemList = itemList;
    }
    public final EditText searchEdit;
    public final ImageButton clearButton;
    public final ImageButton submitButton;
    public final MultiStateTextButton stateButton;
    public final RecyclerView itemList;

}
