package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pos.ui.SelectionDialog;
import mk.ebar.management.ui.views.MultiStateTextButton;

/**
 * Base of the customer form (dialog_create_customer): the save and close buttons, the text fields and the mode button, with the selection dialog it binds.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public final Button saveButton;
    public final EditText phoneInput;
    public final EditText countryInput;
    public final EditText contactInput;
    public final AutoCompleteTextView searchInput;
    public final EditText cityInput;
    public final EditText streetInput;
    public final EditText taxInput;
    public final EditText numberInput;
    public final EditText ownerInput;
    public final EditText zipInput;
    public final EditText emailInput;
    public final ImageButton closeButton;
    public final MultiStateTextButton typeButton;
    public SelectionDialog mForm;

    public FormBindingBase(DataBindingComponent _bindingComponent, View _root, Button saveButton, EditText phoneInput, EditText countryInput, EditText contactInput, AutoCompleteTextView searchInput, EditText cityInput, EditText streetInput, EditText taxInput, EditText numberInput, EditText ownerInput, EditText zipInput, EditText emailInput, ImageButton closeButton, MultiStateTextButton typeButton) {
        super(_bindingComponent, _root, 1);
        this.saveButton = saveButton;
        this.phoneInput = phoneInput;
        this.countryInput = countryInput;
        this.contactInput = contactInput;
        this.searchInput = searchInput;
        this.cityInput = cityInput;
        this.streetInput = streetInput;
        this.taxInput = taxInput;
        this.numberInput = numberInput;
        this.ownerInput = ownerInput;
        this.zipInput = zipInput;
        this.emailInput = emailInput;
        this.closeButton = closeButton;
        this.typeButton = typeButton;
    }

    public abstract void setForm(SelectionDialog form);
}
