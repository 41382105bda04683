/*
 * Holds the employee form's views, found by a subclass and passed in once, plus the dialog
 * fragment and view model that the subclass binds. The base sets no listeners or values itself.
 * All view fields are final, while the fragment and view model can be replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pos.ui.EmployeeDialogFragment;
import app.pos.ui.EmployeeViewModel2;
import mk.ebar.management.ui.views.ButtonDrawableCenter;
import mk.ebar.management.ui.views.MultiStateTextButton;

/**
 * Base of the employee form (dialog_create_employee): the buttons, the five text fields, the role button and the title, with the dialog fragment and view model it binds. Slots 0-9 hold the observed LiveData.
 */
public abstract class EmployeeFormBindingBase extends ViewDataBinding {
    public final Button saveButton;
    /**
     * The PIN, NFC and pattern buttons are ButtonDrawableCenter views, not plain Buttons.
     */
    public final ButtonDrawableCenter pinButton;
    public final ButtonDrawableCenter nfcButton;
    public final ButtonDrawableCenter patternButton;
    public final EditText firstNameEdit;
    public final EditText lastNameEdit;
    public final EditText emailEdit;
    public final EditText phoneEdit;
    public final EditText nameEdit;
    public final ImageButton clearButton;
    public final MultiStateTextButton roleButton;
    public final TextView titleText;
    /**
     * fragment and viewModel stay null until the subclass sets them.
     */
    public EmployeeDialogFragment fragment;
    public EmployeeViewModel2 viewModel;

    /**
     * Several arguments share a type (five EditText, three ButtonDrawableCenter), so a swapped
     * argument in the subclass call still compiles. Keep the order in which the fields are
     * declared.
     */
    public EmployeeFormBindingBase(DataBindingComponent _bindingComponent, View _root, Button saveButton, ButtonDrawableCenter pinButton, ButtonDrawableCenter nfcButton, ButtonDrawableCenter patternButton, EditText firstNameEdit, EditText lastNameEdit, EditText emailEdit, EditText phoneEdit, EditText nameEdit, ImageButton clearButton, MultiStateTextButton roleButton, TextView titleText) {
        // Ten local field slots, one per observed LiveData.
        super(_bindingComponent, _root, 10);
        this.saveButton = saveButton;
        this.pinButton = pinButton;
        this.nfcButton = nfcButton;
        this.patternButton = patternButton;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.nameEdit = nameEdit;
        this.clearButton = clearButton;
        this.roleButton = roleButton;
        this.titleText = titleText;
    }
}
