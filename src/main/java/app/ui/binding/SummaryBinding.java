/*
 * Abstract binding with a LinearLayout container and title and value text views. It holds an
 * IdentificationListView, a UserProgramHeaderItem and an IdentificationViewModel as variables for
 * subclasses to bind, and gives the base one observed local field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;
import app.employees.ui.IdentificationViewModel;
import app.employees.ui.UserProgramHeaderItem;

public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView valueView;
    // variables
    public IdentificationListView mViewModel;
    public UserProgramHeaderItem mDataModel;
    public IdentificationViewModel mItemModel;

    public SummaryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, LinearLayout container, TextView title, TextView value) {
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.titleView = title;
        this.valueView = value;
    }

    public static final int viewIdDefault = 0;
}
