/*
 * Binds the receipt detail screen together with its included customer count row. The fragment (id
 * 14) and view model (id 16) are stored in footer and mHeader and flagged. On rebind they are
 * forwarded to the included binding, which then runs its own bindings. Invalidation, pending state
 * and the lifecycle owner are also passed down, so the pair behaves as one binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.receipt.ReceiptDetailFragment;
import app.receipt.ReceiptViewModel;
import mk.ebar.management.ui.views.NestedRecyclerView;

/**
 * The receipt detail (ReceiptDetailFragment, fragment_dashboard): its add button and orders grid,
 * and the customer count row (view_receipt_customer_count) as dataHolder, which gets the same
 * view model (16) and fragment (14). The fragment lays out and observes the rest itself.
 */
public final class DashboardBinding extends DashboardBaseBinding {
    // 0x1 fragment, 0x2 view model, 0x4 everything
    public long dirtyFlags = -1L;

    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // the included row is bound first, so that finding this layout's views stops at it
        this(bindingComponent, root, DataBindingUtil.bind(root.findViewWithTag("layout/view_receipt_customer_count_0")),
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CustomerCountBinding dataHolder, Object[] bindings) {
        // Slot 1 is the add button and slot 2 the orders grid. Every other view argument of the
        // base is null, so those fields read null on this binding.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[1], null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, (NestedRecyclerView) bindings[2],
                null, null, null, null, null,
                dataHolder, null);
        ((View) bindings[0]).setTag(null);
        addButton.setTag(null);
        tableList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks in executeBindings (0x5 and 0x6), so a full invalidate
            // forwards both variables, even null ones.
            dirtyFlags = 0x4L;
        }
        // The included row is invalidated too, so it re-applies its own bindings.
        dataHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the row has work.
        return dataHolder.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (14 == variableId) {
            footer = (ReceiptDetailFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (16 == variableId) {
            mHeader = (ReceiptViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else {
            // An unknown id returns false without notifying or rebinding.
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData the row observes follows the same lifecycle.
        dataHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Read and clear under the lock, so a setter racing with this pass sets a fresh flag
            // for the next one.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: after setVariable(14, f), dirty is 0x1. 0x1 & 0x5 is nonzero, so the fragment
        // is forwarded; 0x1 & 0x6 is zero, so the view model is not re-sent.
        if ((dirty & 0x5L) != 0) {
            dataHolder.setFragment(footer);
        }
        if ((dirty & 0x6L) != 0) {
            dataHolder.setViewModel(mHeader);
        }
        // Runs the row's bindings in this same pass rather than waiting for its own rebind.
        dataHolder.executePendingBindings();
    }
}
