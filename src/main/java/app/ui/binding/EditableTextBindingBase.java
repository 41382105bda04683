/*
 * Holds an EditText and a MultiStateTextButton passed in by a subclass, plus two public settable
 * fields, uiState and viewModel, which this class never assigns. The base class is told to reserve
 * six observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import app.employees.ui.LoyaltyProgramFragment;
import app.employees.ui.UserIdProgramViewModel;
import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class EditableTextBindingBase extends androidx.databinding.ViewDataBinding {

    public final MultiStateTextButton actionButton;

    public final EditText input;

    public UserIdProgramViewModel uiState;

    public LoyaltyProgramFragment viewModel;

    public EditableTextBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, EditText editText, MultiStateTextButton multiStateTextButton) {
        super(dataBindingComponent, view, 6);
        this.input = editText;
        this.actionButton = multiStateTextButton;
    }
}
