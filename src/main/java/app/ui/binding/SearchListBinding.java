/*
 * Binding for a layout with an entry field and a list that has no bound variables and registers no
 * observed data. invalidateAll sets a single dirty bit and requests a rebind, and executeBindings
 * only clears that bit, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import mk.ebar.management.R;

public final class SearchListBinding extends SearchListBindingBase {

    // View ids mapped to their binding indexes
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    public SearchListBinding(androidx.databinding.DataBindingComponent parent, View root, EditText entryView, ListView list) {
        super(parent, root, entryView, list);
    }

    static {
        // parentIndexes and viewIndexes are the same array, so both puts fill one table, with
        // entry_view mapped to 1 and list_view to 2.
        SparseIntArray parentIndexes = new SparseIntArray();
        viewIndexes = parentIndexes;
        parentIndexes.put(R.id.entry_view, 1);
        viewIndexes.put(R.id.list_view, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. It stays set until executeBindings clears it, and
            // hasPendingBindings reports true until then.
            dirtyFlags = 1;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so any variable set here is reported as handled and then
        // dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
