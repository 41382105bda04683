/*
 * Binds a receipts group to a list and a header text: the list shows the group's tables flow with
 * the handler, and the text shows the group name. Setting the handler or the state, or a change in
 * the tables flow, sets a dirty bit and requests a rebind. executeBindings() then re-registers the
 * flow and redraws the list, and rewrites the text only for a new state or on the first bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.pos2.OrdersCallbacks;
import app.pos2.PosReceiptsGroup;
import app.pos2.ReceiptsBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class ProductListPanelBinding extends ProductListBinding {
    public long dirtyFlags;
    public final RecyclerView productList;

    public ProductListPanelBinding(DataBindingComponent component, View view) {
        // Collects three views: 0 root layout, 1 the list, 2 the supplier text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ProductListPanelBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, ((TextView) objArr[2]));
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        RecyclerView recyclerView = (RecyclerView) objArr[1];
        this.productList = recyclerView;
        recyclerView.setTag(null);
        this.supplierText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String group;
        List tables;
        long updateFlags;
        synchronized (this) {
            updateFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PosReceiptsGroup state = this.mState;
        OrdersCallbacks handler = this.mHandler;
        group = null;
        // Mask 15 covers all four bits: 1 tables flow, 2 handler, 4 state, 8 initial. Any change
        // rebinds the list, because both the tables and the handler feed it.
        long dataFlags = updateFlags & 15;
        if (dataFlags != 0) {
            LiveData tablesData = state != null ? state.getTables() : null;
            // A null state passes null here, which unregisters slot 0, and the list is then bound
            // with null tables.
            updateLiveDataRegistration(0, tablesData);
            tables = tablesData != null ? (List) tablesData.getValue() : null;
            // Mask 12 = 4|8, so the group name is read only for a new state or the initial bind.
            // Example: setting only the handler leaves flags at 2, so the list is rebound but the
            // text keeps its value.
            if ((updateFlags & 12) != 0 && state != null) {
                group = state.getGroup();
            }
        } else {
            tables = null;
        }
        if (dataFlags != 0) {
            ReceiptsBindings.bindReceiptsList(this.productList, tables, handler, Boolean.TRUE);
        }
        if ((updateFlags & 12) != 0) TextViewBindingAdapter.setText(this.supplierText, group);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so the first pass registers the flow and draws both the list
            // and the text.
            this.dirtyFlags = 8L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the tables flow, with field id 0 sets bit 1; every other change returns
        // false and requests no rebind.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.mHandler = (OrdersCallbacks) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 != variableId) return false;
        setState((PosReceiptsGroup) variable);
        return true;
    }

    public final void setState(PosReceiptsGroup posReceiptsGroup) {
        this.mState = posReceiptsGroup;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
}
