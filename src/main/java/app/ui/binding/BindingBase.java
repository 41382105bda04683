/*
 * Holds the employee settlement screen's views, found by the subclass and passed in once, plus the
 * fragment and view model that the subclass binds. Three observable slots are reserved for values
 * the subclass tracks. The base has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import mk.ebar.management.ui.views.CenterIconTextView;
import settlement.SettlementFragment;
import settlement.SettlementViewModel;

/**
 * Base of the employee settlement screen (dialog_employee_settlement): the options button, the settlement list and the amount texts, with the fragment (view state) and the settlement view model it binds.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final ImageButton optionsButton;
    public final RecyclerView settlementList;
    public final CenterIconTextView dateText;
    public final TextView employeeNameText;
    public final TextView optionalText;
    public final TextView totalAmountText;
    public final TextView cashAmountText;
    public final TextView invoiceAmountText;
    public final TextView posAmountText;
    /**
     * Stays null until the subclass sets it. Unlike the views, it can change over the binding's
     * life.
     */
    public SettlementFragment mViewState;
    public SettlementViewModel mSettleStatus;

    /**
     * Several arguments share the type TextView (five amounts and names), so a swapped argument in
     * the subclass call still compiles. Keep them in field order.
     */
    public BindingBase(DataBindingComponent _bindingComponent, View _root, ImageButton optionsButton, RecyclerView settlementList, CenterIconTextView dateText, TextView employeeNameText, TextView optionalText, TextView totalAmountText, TextView cashAmountText, TextView invoiceAmountText, TextView posAmountText) {
        // Three local field slots for the LiveData the subclass observes.
        super(_bindingComponent, _root, 3);
        this.optionsButton = optionsButton;
        this.settlementList = settlementList;
        this.dateText = dateText;
        this.employeeNameText = employeeNameText;
        this.optionalText = optionalText;
        this.totalAmountText = totalAmountText;
        this.cashAmountText = cashAmountText;
        this.invoiceAmountText = invoiceAmountText;
        this.posAmountText = posAmountText;
    }
}
