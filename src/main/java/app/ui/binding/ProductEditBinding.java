/*
 * Abstract data-binding base for a product edit form. It holds an action button, four text fields,
 * a title view, and two variables: a PosDetailDialog supplied through bindOrderState() and a
 * PosSetupViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.pos.ui.PosDetailDialog;
import app.pos.ui.PosSetupViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductEditBinding extends ViewDataBinding {
    public final Button actionButton;
    public final EditText barcodeEdit;
    public PosDetailDialog mOrderState;
    public PosSetupViewModel mSetupViewModel;
    public final EditText nameEdit;
    public final EditText priceEdit;
    public final EditText stockEdit;
    public final TextView titleText;

    public ProductEditBinding(DataBindingComponent component, View view, Button button, EditText editText, EditText editText2, EditText editText3, EditText editText4, TextView textView) {
        // Reserves five observable slots. The views are stored in argument order: the button, then
        // the name, price, stock and barcode fields, then the title.
        super(component, view, 5);
        this.actionButton = button;
        this.nameEdit = editText;
        this.priceEdit = editText2;
        this.stockEdit = editText3;
        this.barcodeEdit = editText4;
        this.titleText = textView;
    }

    public abstract void bindOrderState(PosDetailDialog posDetailDialog);
}
