package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.pos2.OrdersCallbacks;
import app.pos2.PosReceiptsGroup;
import app.pos2.ReceiptsBindings;
import b0.e_2;
import b0.l_2;
import c0.g_2;

import java.util.List;

/**
 * Dirty bits: 1 tables data, 2 handler, 4 state, 8 initial bind.
 */
public final class ProductListPanelBinding extends ProductListBinding {
    public long dirtyFlags;
    public final RecyclerView productList;

    public ProductListPanelBinding(e_2 component, View view) {
        // Three slots: 0 root, 1 list, 2 supplier text.
        this(component, view, l_2.j(component, view, 3, null, null));
    }

    private ProductListPanelBinding(e_2 component, View view, Object[] objArr) {
        super(component, view, ((TextView) objArr[2]));
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        RecyclerView recyclerView = (RecyclerView) objArr[1];
        this.productList = recyclerView;
        recyclerView.setTag(null);
        this.supplierText.setTag(null);
        q(view);
        h();
    }

    @Override
    public final void b() {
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
        // Mask 15. Any change rebinds the list, since it takes both the tables and the handler.
        long dataFlags = updateFlags & 15;
        if (dataFlags != 0) {
            LiveData tablesData = state != null ? state.getTables() : null;
            t(0, tablesData);
            tables = tablesData != null ? (List) tablesData.getValue() : null;
            // Mask 12 = 4|8. The group text depends only on the state object, not on the tables
            // data or the handler.
            if ((updateFlags & 12) != 0 && state != null) {
                group = state.getGroup();
            }
        } else {
            tables = null;
        }
        if (dataFlags != 0) {
            // A null state or null data passes a null list. The last argument is always TRUE here.
            ReceiptsBindings.bindReceiptsList(this.productList, tables, handler, Boolean.TRUE);
        }
        if ((updateFlags & 12) != 0) g_2.c(this.supplierText, group);
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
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
    public final boolean r(int variableId, Object variable) {
        if (4 == variableId) {
            this.mHandler = (OrdersCallbacks) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            a(4);
            m();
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
        a(7);
        m();
    }
}
