/*
 * Feeds the order list of an OrderListViewModel into a RecyclerView, using the adapter and the
 * child FragmentManager of an OrderListFragment. setVariable() stores the fragment or the view
 * model and sets its bit, and onFieldChange() sets bit 1 when the orders LiveData emits.
 * executeBindings() then re-registers that LiveData and calls RecyclerViewBinder.setupRecyclerView
 * with the current values.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.orderlist.OrderListFragment;
import app.orderlist.OrderListViewModel;
import app.orders.ReceiptOrdersAdapter2;
import app.ui.RecyclerViewBinder;
import androidx.databinding.DataBindingComponent;

import java.util.List;

public final class RecyclerListBinding extends RecyclerListBindingBase {
    /**
     * Bit 1 is the orders LiveData, bit 2 the fragment, bit 4 the view model and bit 8 the initial
     * pass. It starts at 0, as the constructor does not call invalidateAll().
     */
    public long dirtyFlags;

    public RecyclerListBinding(DataBindingComponent component, View view, RecyclerView recyclerView) {
        super(component, view, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderListFragment fragment = this.fragment;
        OrderListViewModel section = this.viewModel;
        ReceiptOrdersAdapter2 adapter = null;
        // Mask 15 covers all four bits, so any change rebuilds the whole list setup; for example,
        // dirty 1 from a new orders value re-reads the value and calls setupRecyclerView again.
        long sectionEnabled = dirtyFlags & 15L;
        LiveData liveData = null;
        FragmentManager fragmentManager = null;
        List orders = null;

        if (sectionEnabled != 0L) {
            if (fragment != null) {
                adapter = fragment.adapter;
                fragmentManager = fragment.getChildFragmentManager();
            }
            if (section != null) {
                liveData = section.orders;
            }
            // The current section's LiveData, null included, becomes local field 0, which onFieldChange() maps
            // to bit 1.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                orders = (List) liveData.getValue();
            }
        }
        if (sectionEnabled != 0L) {
            // Any of orders, adapter and fragmentManager may be null here when the fragment, the
            // view model or the LiveData value is missing.
            RecyclerViewBinder.setupRecyclerView(this.recyclerView, orders, adapter, null, fragmentManager);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0x0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object fieldValue, int fieldIndex) {
        if (fieldId == 0) {
            LiveData orders = (LiveData) fieldValue;
            // Only field 0 with a second argument of 0 marks bit 1; anything else returns false.
            if (fieldIndex == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int varId, Object value) {
        // Variable 14 is the fragment and 16 the view model; fragment changes are handled here
        // directly, and view model changes go through setSection().
        if (14 == varId) {
            fragment = (OrderListFragment) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebindInternal();
            return true;
        }
        if (16 == varId) {
            setSection((OrderListViewModel) value);
            return true;
        }
        return false;
    }

    public final void setSection(OrderListViewModel section) {
        this.viewModel = section;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebindInternal();
    }
}
