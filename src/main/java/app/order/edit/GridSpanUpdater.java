/*
 * Reacts to a new item list, either as a LiveData observer or as a Kotlin function, by scheduling
 * a SpanLayoutRunnable that resizes the dialog and sets the grid's span count. onChanged only
 * forwards to invoke.
 */
package app.order.edit;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.binding.RecyclerSectionBindingBase;

public final class GridSpanUpdater implements Function1, Observer {
    public final RecyclerSectionBindingBase binding;
    public final OrderItemsDialogFragment listener;
    public final int spanWidth;

    public GridSpanUpdater(RecyclerSectionBindingBase binding, OrderItemsDialogFragment listener, int spanWidth) {
        this.binding = binding;
        this.listener = listener;
        this.spanWidth = spanWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        List<?> it = (List) obj;
        RecyclerView recyclerView = binding.recyclerView;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        // Nothing is scheduled unless the recycler view uses a GridLayoutManager.
        if (gridLayoutManager != null) {
            // post puts the resize on the view's message queue, so it runs on the UI thread after
            // invoke returns, with the list it was given.
            recyclerView.post(new SpanLayoutRunnable(it, listener, this.spanWidth, gridLayoutManager));
        }
        // Unit is the Kotlin return value of Function1.
        return Unit.INSTANCE;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        invoke(obj);
    }
}
