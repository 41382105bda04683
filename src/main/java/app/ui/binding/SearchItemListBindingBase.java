/*
 * Base binding for a search list made of a search field, clear and scan buttons and a result list,
 * handled by an EmployeePickerDialog. Subclasses must implement setItemHandler and have two
 * observable slots available.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.EmployeePickerDialog;

public abstract class SearchItemListBindingBase extends ViewDataBinding {
    public EmployeePickerDialog itemHandler;

    public abstract void setItemHandler(EmployeePickerDialog itemHandler);

    public SearchItemListBindingBase(final DataBindingComponent _bindingComponent, View _root,
         final EditText searchEdit, final ImageButton clearButton,
         final ImageButton scanButton, final RecyclerView itemList) {
        super(_bindingComponent, _root, 2);
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.scanButton = scanButton;
        this.itemList = itemList;
    }
    public static final int DEFAULT_INDEX = 0;
    public final EditText searchEdit;
    public final ImageButton clearButton;
    public final ImageButton scanButton;
    public final RecyclerView itemList;

}
