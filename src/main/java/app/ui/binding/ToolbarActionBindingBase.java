/*
 * Base binding for a layout with a centered icon text, an action button, three image buttons and a
 * title text. Its variables are an EmployeeSettlementFragment and a SettlementViewModel. Unlike
 * the fixed-count bases, it takes the number of observable slots from its subclass instead of
 * fixing it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settlement.EmployeeSettlementFragment;
import app.settlement.SettlementViewModel;
import mk.ebar.management.ui.views.CenterIconTextView;

public abstract class ToolbarActionBindingBase extends ViewDataBinding {
    public EmployeeSettlementFragment presenter;
    public SettlementViewModel stateHolder;
    public final CenterIconTextView centerIconText;
    public final Button actionButton;
    public final ImageButton firstImageButton;
    public final ImageButton secondImageButton;
    public final ImageButton thirdImageButton;
    public final TextView titleText;

    public ToolbarActionBindingBase(final DataBindingComponent _bindingComponent, View _root, final int _localFieldCount,
         final CenterIconTextView centerIconText, final Button actionButton,
         final ImageButton firstImageButton, final ImageButton secondImageButton,
         final ImageButton thirdImageButton, final TextView titleText) {
        // The subclass's slot count is passed on to the superclass, followed by the six view
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.centerIconText = centerIconText;
        this.actionButton = actionButton;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.titleText = titleText;
    }
}
