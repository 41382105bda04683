/*
 * Binds an order-items dialog layout, made of an item list, a message view and an action button,
 * to a ReceiptListViewModel and an OrderItemsDialogFragment kept in superclass fields.
 * setVariable(), setFilterState() and the two LiveData slots set dirty bits under the binding's
 * lock. executeBindings() then takes and clears those bits in one step and redraws only the views
 * they affect. A click on the action button comes back through _internalCallbackOnClick() and
 * dismisses the fragment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RecyclerViewBinder;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import pos.ui.OrderItemListAdapter;
import pos.ui.OrderItemsDialogFragment;
import pos.ui.ReceiptListViewModel;

import java.util.List;

/**
 * Dirty bits: 1 summary data, 2 items data, 4 fragment, 8 view model, 16 initial bind. executeBindings() redraws
 * only what the set bits touch.
 */
public final class CategoryDialogBinding extends DepartmentsFragment implements ClickCallback.Listener {
    /**
     * Maps one view id with no binding expression to index 4 of the array that mapBindings()
     * fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickCallback clickHandler;
    /**
     * Guarded by this binding's monitor; executeBindings() reads and clears it in one synchronized
     * step.
     */
    public long dirtyFlags;
    public final TextView mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428367, 4);
    }

    public CategoryDialogBinding(DataBindingComponent component, View view) {
        // Collects five views from the layout into one array: 0 root, 1 list, 2 message view, 3
        // button, 4 the view listed in sViewsWithIds. The array then goes to the private
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, CategoryDialogBinding.sViewsWithIds));
    }

    private CategoryDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[3], (RecyclerView) bindings[1], 0);
        // Starts with every bit set. invalidateAll() at the end of the constructor replaces this with the
        // initial-bind bit.
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[4];
        // Clears the binding tags that mapBindings() used to locate each view.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView1 = textView2;
        textView2.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Only the action button uses this callback, so _internalCallbackOnClick() does not need
        // to check the source id.
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The fragment is read when the click happens, so a fragment set after binding still
        // receives the dismiss; with a null fragment the click does nothing.
        OrderItemsDialogFragment orderItemsDialogFragment = (OrderItemsDialogFragment) this.fragment;
        if (orderItemsDialogFragment != null) {
            orderItemsDialogFragment.dismiss();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Because the bits are copied and cleared under the lock, a bit set by another thread
        // during the redraw is kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderItemsDialogFragment orderItemsDialogFragment = (OrderItemsDialogFragment) this.fragment;
        ReceiptListViewModel receiptListViewModel = (ReceiptListViewModel) this.viewModel;
        // Mask 30 = 2|4|8|16. A change in the items flow, the fragment or the view model, or the
        // initial bind, rebuilds the list, and only then is the adapter taken from the fragment.
        long itemsFlags = flags & 30;
        OrderItemListAdapter orderItemListAdapter = itemsFlags != 0 && orderItemsDialogFragment != null ? orderItemsDialogFragment.getAdapter() : null;
        // Stays false unless the summary value is a non-null, empty list. A null view model, flow
        // or value therefore also passes false to setVisibleOrGone().
        boolean msgEmpty = false;
        List items;
        // Mask 31 covers every bit; with none set, items stays null and no registration call is
        // made.
        if ((flags & 31) != 0) {
            // Mask 25 = 1|8|16. Registering the flow in slot 0 ties its changes to bit 1 through
            // onFieldChange(), so a new view model's flow is followed.
            if ((flags & 25) != 0) {
                LiveData summary = receiptListViewModel != null ? receiptListViewModel.getSummaryFlow() : null;
                updateLiveDataRegistration(0, summary);
                List summaryItems = summary != null ? (List) summary.getValue() : null;
                if (summaryItems != null) {
                    msgEmpty = summaryItems.isEmpty();
                }
            }
            if (itemsFlags != 0) {
                // Slot 1 ties the items flow to bit 2 through onFieldChange(). Passing null, as
                // with a null view model, unregisters whatever the slot held.
                LiveData itemsData = receiptListViewModel != null ? receiptListViewModel.getItemsLiveData() : null;
                updateLiveDataRegistration(1, itemsData);
                items = itemsData != null ? (List) itemsData.getValue() : null;
            } else {
                items = null;
            }
        } else {
            items = null;
        }
        // Only the initial bind installs the click listener; later passes keep it, because the
        // handler reads the fragment at click time.
        if ((flags & 16) != 0) {
            this.actionButton.setOnClickListener(this.clickHandler);
        }
        if ((25 & flags) != 0) {
            // Example: a summary value that is an empty list gives msgEmpty true; a list of two
            // entries gives false.
            ViewBindingsKt.setVisibleOrGone(this.mboundView1, msgEmpty);
        }
        if (itemsFlags != 0) {
            // items is null when the view model is null, and the adapter is null when the fragment
            // is null; both go to the helper as they are.
            RecyclerViewBinder.setupRecyclerView(this.recyclerView, items, orderItemListAdapter, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial bit 16, means executeBindings() still has work to
            // do.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than OR-ed, which drops pending bits; bit 16 alone
            // still meets masks 30, 31, 25 and 16 in executeBindings().
            this.dirtyFlags = 16L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // As registered in executeBindings(), slot 0 holds the summary flow and slot 1 the items
        // flow. LiveData reports a new value as field id 0.
        if (localFieldId == 0) {
            return updateFlag(fieldId);
        }
        // Any other slot or field id returns false, so no rebind is requested.
        if (localFieldId != 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 14 takes the fragment (bit 4) and id 16 the view model (bit 8); other ids return
        // false. The bit is set before requestRebindInternal() so that the next executeBindings() sees it.
        if (14 == variableId) {
            this.fragment = (OrderItemsDialogFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(14);
            requestRebindInternal();
            return true;
        }
        if (16 != variableId) {
            return false;
        }
        setFilterState((ReceiptListViewModel) variable);
        return true;
    }

    /**
     * Turns a summary-flow change into bit 1; a nonzero field id is ignored. Example:
     * onFieldChange(0, flow, 0) sets bit 1, so the next pass matches mask 25 and updates the
     * message view, but not the list, since 1 & 30 is 0.
     */
    public final boolean updateFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Bit 8 makes executeBindings() re-register and re-read both flows from the new view model.
     */
    public final void setFilterState(ReceiptListViewModel receiptListViewModel) {
        // The field is assigned before the bit is set, so the executeBindings() pass that sees bit
        // 8 reads the new model.
        this.viewModel = receiptListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        requestRebindInternal();
    }
}
