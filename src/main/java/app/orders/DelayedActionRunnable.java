/*
 * Runnable that performs one deferred UI action chosen by kind: kind 0 finishes a
 * ProductionOrdersActivity, and any other kind sets a view to GONE.
 */
package app.orders;

import android.view.KeyEvent;
import android.view.View;

import mk.ebar.management.ui.pos.ProductionOrdersActivity;

public final class DelayedActionRunnable implements Runnable {

	public final int kind;

	/**
	 * The cast in run depends on kind: for kind 0 this must be a ProductionOrdersActivity,
	 * otherwise a View, or run throws ClassCastException.
	 */
	public final KeyEvent.Callback target;

	public DelayedActionRunnable(final KeyEvent.Callback target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				int zero = ProductionOrdersActivity.ZERO;
				((ProductionOrdersActivity)this.target).finish();
				return;
			}
			default: {
				((View)this.target).setVisibility(View.GONE);
			}
		}
	}
}
