/*
 * Abstract data-binding base for a product edit dialog. It holds the dialog's buttons, checkboxes,
 * spinners, text fields and image list, and one EditProductDialog variable supplied through
 * bindDialog(). Two inflate() factories build the binding from the dialog_product_edit layout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog;

public abstract class EditProductDialogBinding extends ViewDataBinding {
    public final Button addButton;
    public final CheckBox activeCheck;
    public final EditText barcodeEdit;
    public EditProductDialog mDialog;
    public final EditText nameEdit;
    public final EditText priceEdit;
    public final Spinner categorySpinner;
    public final Button cancelButton;
    public final CheckBox featuredCheck;
    public final RecyclerView imageList;
    public final Button saveButton;
    public final CheckBox taxCheck;
    public final Spinner unitSpinner;

    public static final int DEFAULT_FLAG = 0;

    public EditProductDialogBinding(DataBindingComponent component, View view, Button button, Button button2, Button button3, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, Spinner spinner, EditText editText, EditText editText2, EditText editText3, RecyclerView recyclerView, Spinner spinner2) {
        // Reserves eleven observable slots for the concrete binding to register into.
        super(component, view, 11);
        // Arguments are stored in constructor order: three buttons, three checkboxes, the category
        // spinner, three text fields, the image list and the unit spinner.
        this.saveButton = button;
        this.cancelButton = button2;
        this.addButton = button3;
        this.activeCheck = checkBox;
        this.featuredCheck = checkBox2;
        this.taxCheck = checkBox3;
        this.categorySpinner = spinner;
        this.nameEdit = editText;
        this.priceEdit = editText2;
        this.barcodeEdit = editText3;
        this.imageList = recyclerView;
        this.unitSpinner = spinner2;
    }

    public abstract void bindDialog(EditProductDialog editProductDialog);

    /**
     * Data binding picks the concrete binding class generated for this layout. A null component
     * selects the default binding component, and with attachToRoot true the inflated view is added
     * to root.
     */
    public static EditProductDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.dialog_product_edit, root, attachToRoot, null);
    }

    public static EditProductDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to place the root view
        // itself.
        return inflate(inflater, null, false);
    }
}
