/*
 * Concrete binding for a layout holding two buttons, a DatePicker and a TimePicker. The views
 * arrive already resolved through the base constructor, so this class does no view lookup of its
 * own, and it declares no variables and no observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;

/**
 * The layout has no bound expressions. executeBindings() only clears the flags, and invalidateAll() sets bit 1 just to
 * record that a pass is pending.
 */
public final class DateTimePickerBinding extends DateTimePickerBindingBase {
    /**
     * Starts at 0 because the constructor does not call invalidateAll(), so hasPendingBindings()
     * reports false until invalidateAll() runs.
     */
    public long dirtyFlags;

    public DateTimePickerBinding(DataBindingComponent component, View view, Button cancelButton, Button confirmButton, DatePicker datePicker, TimePicker timePicker) {
        super(component, view, cancelButton, confirmButton, datePicker, timePicker);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No fields are observed, so no outside change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        DateTimePickerBinding.sViewsWithIds.put(2131427601, 1);
        DateTimePickerBinding.sViewsWithIds.put(2131428366, 2);
        DateTimePickerBinding.sViewsWithIds.put(2131427494, 3);
        DateTimePickerBinding.sViewsWithIds.put(2131427502, 4);
    }
}
