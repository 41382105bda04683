package app.orders;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import app.pos.OrderViewModel;
import app.pos.RestaurantSyncController;
import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import V6.E0_2;

/**
 * Runs for each new closed-receipts total. It cancels any earlier integrity job and, unless the
 * total is null, starts a fresh check loop.
 */
public final class IntegrityTotalHandler implements Function1 {

	public final PosOrdersViewModel host;

	public final MediatorLiveData liveData;

	public final String tag;

	public final RestaurantSyncController source;

	public final OrderViewModel presenter;

	public IntegrityTotalHandler(final PosOrdersViewModel host, final MediatorLiveData liveData, final String tag, final RestaurantSyncController source, final OrderViewModel presenter) {
		this.host = host;
		this.liveData = liveData;
		this.tag = tag;
		this.source = source;
		this.presenter = presenter;
	}

	@Override
	public final Object invoke(final Object p0) {
		final Double total = (Double)p0;
		final int version = PosOrdersViewModel.version;
		Log.d("IntegrityCheck", "Total: " + total + '.');
		final E0_2 integrityJob = this.host.receiptPrinter;
		if (integrityJob != null) {
			integrityJob.cancel(null);
		}

		final MediatorLiveData liveData = this.liveData;
		// A null total clears the stored result and passes null on, without starting a loop.
		if (total == null) {
			this.host.integrityResult = null;
			liveData.i(null);
			return Unit.INSTANCE;
		}

		this.host.receiptPrinter = AppUtils.launchInViewModel(this.host, "integrity_check", new PosOrdersViewModel.IntegrityCheckLoop(this.tag, this.host, liveData, this.source, this.presenter, total, null));
		return Unit.INSTANCE;
	}
}
