/*
 * Abstract binding base that holds one TextView in mText, plus a RoleEmployeesItem and its
 * IdentificationListView in public fields that subclasses read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;
import app.employees.ui.RoleEmployeesItem;

public abstract class RoleItemBinding extends androidx.databinding.ViewDataBinding {
    public RoleItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            TextView Text) {
        // Zero local field slots, so nothing is observed.
        super(_bindingComponent, root, 0);
        this.mText = Text;
    }
    public final TextView mText;
    public IdentificationListView mListener;
    public RoleEmployeesItem mItem;
    public static final int sDefaultIndex = 0;
}
