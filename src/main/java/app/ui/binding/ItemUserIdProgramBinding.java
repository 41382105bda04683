/*
 * Abstract binding base for a UserIdProgram row, with three text views in final fields and the
 * item and its IdentificationListView listener in public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;
import mk.ebar.management.data.model.identification.UserIdProgram;

public abstract class ItemUserIdProgramBinding extends androidx.databinding.ViewDataBinding {
    public ItemUserIdProgramBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            TextView Name,TextView EndTime,TextView LocalizedName) {
        // Zero local field slots, so nothing here is observed.
        super(_bindingComponent, root, 0);
        this.mName = Name;
        this.mEndTime = EndTime;
        this.mLocalizedName = LocalizedName;
    }
    public final TextView mName;
    public final TextView mEndTime;
    public final TextView mLocalizedName;
    public IdentificationListView mListener;
    public UserIdProgram mItem;
}
