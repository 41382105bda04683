/*
 * Concrete SearchBarBinding that binds nothing: it accepts every variable without storing it,
 * reports no field changes, and its executeBindings() only clears the single dirty bit that
 * invalidateAll() sets. hasPendingBindings() reports whether that bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public final class SearchInputBinding extends SearchBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427823, 1);
        sViewsWithIds.put(2131428348, 2);
        sViewsWithIds.put(2131427660, 3);
        sViewsWithIds.put(2131427748, 4);
        sViewsWithIds.put(2131428305, 5);
        sViewsWithIds.put(2131428295, 6);
    }

    /**
     * Views are handed in ready-made; dirtyFlags starts at 0, so no binding is pending until
     * invalidateAll() runs.
     */
    public SearchInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EditText searchInput, ImageButton clearButton, TextView titleView, TextView subtitleView, TextView countView) {
        super(bindingComponent, root, searchInput, clearButton, titleView, subtitleView, countView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and executeBindings() clears it without touching any view.
                dirtyFlags = 0x1L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and drops the value, so callers see every variable as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No live data is ever registered, so there is no field change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags;

}
