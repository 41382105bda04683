/*
 * Click listener that starts MarkPreparingCoroutine for the captured order and view model through
 * AppUtils.launchOnIoNamed, under the name "setOrderButtonText-preparing". The click returns
 * without waiting for it, and each click starts another run.
 */
package app.orders;

import android.view.View;

import app.pos.OrderViewModel;
import app.util2.AppUtils;

import mk.ebar.management.data.model.Order;

public final class PreparingClickListener implements View.OnClickListener {

	public final OrderViewModel presenter;

	public final Order order;

	public PreparingClickListener(final OrderViewModel presenter, final Order order) {
		this.presenter = presenter;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		AppUtils.launchOnIoNamed("setOrderButtonText-preparing", new MarkPreparingCoroutine(this.presenter, this.order, null));
	}
}
