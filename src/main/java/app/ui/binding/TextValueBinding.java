/*
 * Fills a two-text header from a DepartmentHeaderItem. setVariable() with id 7 stores the item and
 * sets bit 0x1, invalidateAll() sets 0x2, and executeBindings() takes and clears the mask under
 * the lock. It then writes the department name as the title and the department id to the subtitle.
 * No observable fields are tracked, so a change inside the same item reaches the views only after
 * setVariable() or invalidateAll().
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.pos.ui.DepartmentHeaderItem;

public final class TextValueBinding extends TwoTextBaseBinding {
    /**
     * A nonzero value means a pass is pending; it is written and read only while holding the
     * instance lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        DepartmentHeaderItem header = this.viewModel;
        // 0x3 joins bit 0x1, set by setVariable(), and bit 0x2, set by invalidateAll(). A null header writes null and 0
        // to the views.
        long changed = dirty & 0x3L;
        String name;
        int textId;
        if (changed != 0L && header != null) {
            name = header.departmentName;
            textId = header.departmentId;
        } else {
            name = null;
            textId = 0;
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
            // The int overload of TextView.setText reads textId as a string resource id, not as a
            // number to print.
            this.subtitleText.setText(textId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 alone also passes the 0x3 test in executeBindings(), so the next pass
            // rewrites both texts.
            dirtyFlags = 2L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (7 == variableId) {
            this.viewModel = (DepartmentHeaderItem) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            // Schedules the pass that executeBindings() runs, after notifyPropertyChanged(7) has
            // told observers of the same id.
            requestRebindInternal();
            return true;
        }
        return false;
    }

    public TextValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, titleText, subtitleText);
    }
}
