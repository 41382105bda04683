/*
 * Holds the customer form's views, which the subclass constructor passes in, and the selection
 * dialog bound to them. The getters expose the same fields under other names, and several names
 * share one view, so code that reads a field by either name reaches the same input. setHandler
 * forwards to the subclass's setForm, and getHandler returns mForm as it stands.
 */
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
    public final EditText nameInput;
    public final EditText taxInput;
    public final EditText addressInput;
    public final EditText ownerInput;
    public final EditText zipInput;
    public final EditText emailInput;
    public final ImageButton closeButton;
    public final MultiStateTextButton typeButton;
    public SelectionDialog mForm;

    public FormBindingBase(DataBindingComponent _bindingComponent, View _root, Button saveButton, EditText phoneInput, EditText countryInput, EditText contactInput, AutoCompleteTextView searchInput, EditText cityInput, EditText nameInput, EditText taxInput, EditText addressInput, EditText ownerInput, EditText zipInput, EditText emailInput, ImageButton closeButton, MultiStateTextButton typeButton) {
        // Reserves one local field slot for an observable that the subclass registers.
        super(_bindingComponent, _root, 1);
        this.saveButton = saveButton;
        this.phoneInput = phoneInput;
        this.countryInput = countryInput;
        this.contactInput = contactInput;
        this.searchInput = searchInput;
        this.cityInput = cityInput;
        this.nameInput = nameInput;
        this.taxInput = taxInput;
        this.addressInput = addressInput;
        this.ownerInput = ownerInput;
        this.zipInput = zipInput;
        this.emailInput = emailInput;
        this.closeButton = closeButton;
        this.typeButton = typeButton;
    }

    /**
     * This is abstract, so the subclass decides how the dialog is stored and bound; setHandler
     * goes through it as well.
     */
    public abstract void setForm(SelectionDialog form);

    // The company form's fields under the names the selection dialog, the company lookup and the save read them by.
    public EditText getNameField() {
        return nameInput;
    }

    public EditText getAddressField() {
        return addressInput;
    }

    public EditText getCityField() {
        return cityInput;
    }

    public EditText getPhoneField() {
        return phoneInput;
    }

    /**
     * getTaxNumberField and getTaxNumberInput both return taxInput, so text written through one
     * name is read back through the other.
     */
    public EditText getTaxNumberField() {
        return taxInput;
    }

    public EditText getTaxNumberInput() {
        return taxInput;
    }

    /**
     * countryInput serves as both the registration number and the VAT input, the same way
     * getVatInput below returns it.
     */
    public EditText getRegistrationNumberField() {
        return countryInput;
    }

    public EditText getVatInput() {
        return countryInput;
    }

    /**
     * contactInput backs both bank name getters.
     */
    public EditText getBankField() {
        return contactInput;
    }

    public EditText getBankNameInput() {
        return contactInput;
    }

    /**
     * ownerInput backs both bank account getters.
     */
    public EditText getBankAccountField() {
        return ownerInput;
    }

    public EditText getBankAccountInput() {
        return ownerInput;
    }

    /**
     * The SWIFT input is the zip field.
     */
    public EditText getSwiftInput() {
        return zipInput;
    }

    public MultiStateTextButton getSelectionView() {
        return typeButton;
    }

    /**
     * Returns mForm directly; it stays null unless a subclass assigns it.
     */
    public SelectionDialog getHandler() {
        return mForm;
    }

    /**
     * This delegates instead of assigning mForm, so the subclass's setForm runs for both names.
     */
    public void setHandler(SelectionDialog handler) {
        setForm(handler);
    }
}
