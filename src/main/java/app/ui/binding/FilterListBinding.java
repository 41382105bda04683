/*
 * Binds a TablesPresenter to a screen with one check box and a recycler list. The presenter's
 * canManageTables live value drives the check box in both directions, and its items live value
 * plus its items loader feed the list. Dirty bits record what changed: 1 canManageTables, 2 items,
 * 8 presenter, 16 full rebind. setVariable() and the live-value callbacks set bits, and
 * executeBindings() tests them with masks so each pass refreshes only the affected views. The two
 * updateLiveDataRegistration() calls must run before any value change can reach onFieldChange().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tables.ItemsAdapter;
import app.tables.TablesFragment;
import app.tables.TablesPresenter;
import app.ui.RecyclerViewBinder;

import java.util.List;

public final class FilterListBinding extends RecyclerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // Writes the check box state back to the presenter (two-way binding)
    public final androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            FilterListBinding binding = FilterListBinding.this;
            boolean checked = binding.checkBox.isChecked();
            TablesPresenter tablesPresenter = binding.listHandler;
            if (tablesPresenter != null) {
                // The cast below requires canManageTables to be a MutableLiveData. Nothing is
                // written when no presenter is set or the presenter returns null.
                androidx.lifecycle.LiveData liveDataSource = tablesPresenter.getCanManageTables();
                if (liveDataSource != null) {
                    ((androidx.lifecycle.MutableLiveData) liveDataSource).setValue(checked);
                }
            }
        }
    };
    /**
     * The value -1 sets every bit until the constructor's invalidateAll() replaces it with 16.
     */
    public long mDirtyFlags = -1L;
    public final CheckBox checkBox;

    static {
        VIEW_IDS.put(2131428336, 3);
    }

    public FilterListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // This asks mapBindings() for four slots, and VIEW_IDS supplies the index for slot 3,
        // which the constructor reads as a text view.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    private FilterListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RecyclerView) objArr[2]);
        TextView titleView = (TextView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.checkBox = (CheckBox) objArr[1];
        // The check box and list tags are cleared like the root's, after mapBindings() has used
        // them to locate the views.
        this.checkBox.setTag(null);
        this.listView.setTag(null);
        setRootTag(view);
        // The first pass must come after the view fields are assigned, because executeBindings()
        // writes to checkBox and listView.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, but executeBindings() still rereads both live values because masks 25 and 26
            // both include 16.
            this.mDirtyFlags = 16;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (14 == i) {
            // The cast throws for a value that is not a TablesFragment. On success the value is
            // dropped and no bit is set.
            TablesFragment fragment = (TablesFragment) obj;
            return true;
        }
        if (16 == i) {
            this.listHandler = (TablesPresenter) obj;
            synchronized (this) {
                // Bit 8 makes executeBindings() read both live values again from the new presenter.
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(16);
            requestRebindInternal();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            // Case ids match the first argument of updateLiveDataRegistration() in executeBindings(): 0 is canManageTables, 1 is items.
            case 0:
                androidx.lifecycle.MutableLiveData state = (androidx.lifecycle.MutableLiveData) obj;
                // This delegates to onStateChanged(), which marks bit 1 only for field id 0.
                return onStateChanged(i2);
            case 1:
                androidx.lifecycle.LiveData rooms = (androidx.lifecycle.LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Sets bit 1 for field id 0 and returns true, so the base class schedules a rebind; any other
     * field id is ignored and returns false.
     */
    public final boolean onStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TablesPresenter tablesPresenter = this.listHandler;
        boolean z = false;
        ItemsAdapter itemsAdapter;
        List list;
        // Mask 27 joins both reads. An items change gives j = 2, which passes 27 and 26 but not
        // 25, so the list is rebound and the check box is left alone.
        if ((27 & j) != 0) {
            if ((j & 25) != 0) {
                androidx.lifecycle.LiveData liveDataSource2;
                if (tablesPresenter != null) {
                    liveDataSource2 = tablesPresenter.getCanManageTables();
                } else {
                    liveDataSource2 = null;
                }
                updateLiveDataRegistration(0, liveDataSource2);
                // A null presenter or a null value unboxes to false.
                z = androidx.databinding.ViewDataBinding.safeUnbox(liveDataSource2 != null ? (Boolean) liveDataSource2.getValue() : null);
            }
            if ((j & 26) != 0) {
                androidx.lifecycle.LiveData liveDataSource;
                if (tablesPresenter != null) {
                    itemsAdapter = tablesPresenter.getItemsLoader();
                    liveDataSource = tablesPresenter.getItems();
                } else {
                    liveDataSource = null;
                    itemsAdapter = null;
                }
                updateLiveDataRegistration(1, liveDataSource);
                // Both list and adapter stay null when the presenter is missing, and they are
                // still passed to the recycler setup below.
                list = liveDataSource != null ? (List) liveDataSource.getValue() : null;
            } else {
                list = null;
                itemsAdapter = null;
            }
        } else {
            list = null;
            itemsAdapter = null;
        }
        if ((25 & j) != 0) {
            // This is guarded by the same mask as the read, so z is never the default false left
            // by a skipped read.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, z);
        }
        if ((j & 16) != 0) {
            // Only bit 16 reaches this line, so the inverse listener is attached once per
            // invalidateAll(), not again when the presenter changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.b(this.checkBox, this.checkedListener);
        }
        if ((j & 26) != 0) {
            RecyclerViewBinder.setupRecyclerView(this.listView, list, itemsAdapter, null, null);
        }
    }
}
