/*
 * Abstract data-binding base for one employee list item. A concrete subclass passes in the avatar,
 * name and role views, and callers set the employee and event-listener variables. The static
 * inflate method builds the item layout and returns the matching subclass.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ItemEventListener;
import mk.ebar.management.data.model.EmployeeProfile;

public abstract class EmployeeProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public ItemEventListener viewModel;

    public EmployeeProfile employee;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView roleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmployeeProfileBinding(DataBindingComponent bindingComponent, View root,
            ImageView avatarImage, TextView nameText, TextView roleText) {
        // Zero local fields are passed, so no observable values are registered at this level.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
    }

    public static EmployeeProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the employee item layout with no binding component.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_employee_view, root, attachToRoot, null);
    }
}
