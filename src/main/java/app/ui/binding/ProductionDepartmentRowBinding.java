package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.production.RoleHeaderItem;

/**
 * The header row above one role's employees in the employee list (production_department_row): its
 * root TextView shows the role's name. Bits: 0x1 item and 0x2 full rebind.
 */
public class ProductionDepartmentRowBinding extends b0.l_2 {
    public final TextView titleText;
    public RoleHeaderItem mItem;
    public long dirtyFlags;

    public ProductionDepartmentRowBinding(b0.e_2 bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean r(int variableId, Object variable) {
        if (7 == variableId) {
            this.mItem = (RoleHeaderItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.a(7);
            this.m();
            return true;
        }
        // The adapter's other variables (position, listener, fragment manager) are not used here.
        return 4 == variableId || 5 == variableId || 6 == variableId || 8 == variableId;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RoleHeaderItem item = this.mItem;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (item != null) {
                this.titleText.setText(item.getNameResId());
            } else {
                this.titleText.setText(null);
            }
        }
    }
}
