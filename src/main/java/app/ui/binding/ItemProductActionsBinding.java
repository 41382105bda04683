/*
 * Abstract binding base for a staff row, with three ButtonDrawableCenter buttons, a
 * MultiStateTextButton and a label in final fields. It has two public variables: an EmployeeItem
 * in mFirstModel and its StaffActions in mSecondModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.production.EmployeeItem;
import app.production.StaffActions;
import mk.ebar.management.ui.views.ButtonDrawableCenter;
import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class ItemProductActionsBinding extends androidx.databinding.ViewDataBinding {
    public ItemProductActionsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            ButtonDrawableCenter ButtonA,ButtonDrawableCenter ButtonB,ButtonDrawableCenter ButtonC,MultiStateTextButton ToggleButton,TextView Label) {
        // Reserves two local field slots in ViewDataBinding for observables a subclass may
        // register.
        super(_bindingComponent, root, 2);
        this.mButtonA = ButtonA;
        this.mButtonB = ButtonB;
        this.mButtonC = ButtonC;
        this.mToggleButton = ToggleButton;
        this.mLabel = Label;
    }
    public final ButtonDrawableCenter mButtonA;
    public final ButtonDrawableCenter mButtonB;
    public final ButtonDrawableCenter mButtonC;
    public final MultiStateTextButton mToggleButton;
    public final TextView mLabel;
    public StaffActions mSecondModel;
    public EmployeeItem mFirstModel;
    public static final int sDefaultIndex = 0;
}
