/*
 * Runnable that calls X0 on the captured StaggeredGridLayoutManager and then f0(0) on the
 * binding's ordersList, in that order, each time it runs.
 */
package app.orders;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.binding.ProductionOrdersBinding;

import mk.ebar.management.ui.pos.ProductionOrdersActivity;

public final class ScrollToTopRunnable implements Runnable {

	public final StaggeredGridLayoutManager layoutManager;

	public final ProductionOrdersBinding binding;

	public ScrollToTopRunnable(final StaggeredGridLayoutManager layoutManager, final ProductionOrdersBinding binding) {
		this.layoutManager = layoutManager;
		this.binding = binding;
	}

	@Override
	public final void run() {
		int zero = ProductionOrdersActivity.ZERO;
		this.layoutManager.X0();
		this.binding.ordersList.f0(0);
	}
}
