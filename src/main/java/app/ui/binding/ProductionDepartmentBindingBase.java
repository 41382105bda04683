package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.pos.ui.DepartmentViewModel;
import app.pos.ui.ProductionDepartmentDialog;
import app.production.ProductionDepartmentItem;

/**
 * Base of the production department bindings: the settings dialog (save button, name input and
 * label, with the dialog and its view model) and the department row (which finds its views
 * itself, with the item and the fragment manager).
 */
public abstract class ProductionDepartmentBindingBase extends ViewDataBinding {
    public final Button saveButton;
    public final EditText input;
    public final TextView label;
    public ProductionDepartmentDialog mFragment;
    public DepartmentViewModel mViewModel;
    public ProductionDepartmentItem item;
    public FragmentManager fragmentManager;

    public ProductionDepartmentBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = null;
        this.input = null;
        this.label = null;
    }

    public ProductionDepartmentBindingBase(DataBindingComponent _bindingComponent, View _root, Button saveButton,
            EditText input, TextView label) {
        super(_bindingComponent, _root, 2);
        this.saveButton = saveButton;
        this.input = input;
        this.label = label;
    }
}
