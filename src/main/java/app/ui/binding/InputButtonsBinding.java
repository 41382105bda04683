/*
 * Abstract data-binding holder that exposes four views of one layout to code: left and right
 * buttons, a name EditText and a MultiStateTextButton. It declares no bindable variables and no
 * inflate helper, so the views are always passed in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class InputButtonsBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    
    @NonNull
    public final Button leftButton;
    
    @NonNull
    public final Button rightButton;
    
    @NonNull
    public final EditText nameInput;
    
    @NonNull
    public final MultiStateTextButton stateButton;

    static {
        NO_FLAGS = 0;
    }
    
    public InputButtonsBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Button leftButton, final Button rightButton, final EditText nameInput, final MultiStateTextButton stateButton) {
        // Zero observable local-field slots, as nothing here is observed.
        super(dataBindingComponent, view, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.nameInput = nameInput;
        this.stateButton = stateButton;
    }
}
