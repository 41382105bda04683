/*
 * Base binding for a group row layout with a toggle button, a group name, a status line and a
 * subtitle. It holds the group data and its handler as variables and inflates the row through
 * ViewDataBinding. The concrete subclass observes two LiveData slots, which is why the constructor
 * reserves two.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.pos2.OrdersCallbacks;
import app.pos2.TablesReceiptsGroups;

public abstract class EmployeeGroupBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;

    public final ImageButton toggleButton;
    public final TextView groupName;
    public final TextView status;
    public final TextView subtitle;

    public TablesReceiptsGroups mGroupData;
    public OrdersCallbacks mGroupHandler;

    static {
        DEFAULT_ID = 0;
    }

    public EmployeeGroupBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                    ImageButton toggleButton, TextView groupName,
                                    TextView status, TextView subtitle) {
        // Slot 0 holds the group's tables LiveData and slot 1 holds the profile LiveData in
        // EmployeeGroupBinding.
        super(_bindingComponent, _root, 2);
        this.toggleButton = toggleButton;
        this.groupName = groupName;
        this.status = status;
        this.subtitle = subtitle;
    }

    public static EmployeeGroupBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates the same group row layout, whichever subclass ends up bound to it.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_tables_receipts_group_view, root, attachToRoot, null);
    }
}
