/*
 * Reacts to each closed-receipt total by first cancelling the Job stored on the host. A null total
 * then clears the result, while any other total launches a new IntegrityCheckLoop coroutine in the
 * host view model's scope. That Job is stored back on the host, and results are written to the
 * shared MediatorLiveData.
 */
package app.orders;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import app.pos.OrderViewModel;
import app.pos.RestaurantSyncController;
import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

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
		// This host slot holds the running check's Job, and cancelling it stops the previous check
		// before a new total replaces it.
		final Job integrityJob = this.host.getReceiptPrinter();
		if (integrityJob != null) {
			integrityJob.cancel(null);
		}

		final MediatorLiveData liveData = this.liveData;
		// A null total means there is nothing to check, so both the stored result and the LiveData
		// are cleared and no check starts.
		if (total == null) {
			this.host.setIntegrityResult(null);
			liveData.setValue(null);
			return Unit.INSTANCE;
		}

		// The new Job goes into the same slot that was cancelled above, so the next total can
		// cancel it in turn.
		this.host.setReceiptPrinter(AppUtils.launchInViewModel(this.host, "integrity_check", new PosOrdersViewModel.IntegrityCheckLoop(this.tag, this.host, liveData, this.source, this.presenter, total, null)));
		return Unit.INSTANCE;
	}
}
