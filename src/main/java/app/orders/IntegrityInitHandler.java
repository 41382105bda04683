/*
 * Maps a tagged id pair to LiveData for a fiscal integrity check. With no usable tag, it clears
 * the host's stored result and returns LiveData holding null. Otherwise it builds a
 * MediatorLiveData, seeds it with the previous result in loading form and feeds it from the active
 * POS's closed-receipt total. IntegrityTotalHandler then turns each new total into a check run.
 */
package app.orders;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.pos.OrderViewModel;
import app.pos.RestaurantSyncController;
import app.receipt3.ReceiptsViewModel2;
import app.util2.AppUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.ReceiptDao;

public final class IntegrityInitHandler implements Function1 {

	public final PosOrdersViewModel host;

	public final OrderViewModel presenter;

	public final RestaurantSyncController source;

	public IntegrityInitHandler(final RestaurantSyncController source, final OrderViewModel presenter, final PosOrdersViewModel host) {
		this.host = host;
		this.presenter = presenter;
		this.source = source;
	}

	@Override
	public final Object invoke(final Object event) {
		final Pair taggedId = (Pair)event;
		final int version = PosOrdersViewModel.version;

		String tag;
		// A null pair, a null second element and an empty string all count as no tag, so no check
		// is set up.
		if (taggedId == null || (tag = (String)taggedId.getSecond()) == null || tag.length() <= 0) {
			tag = null;
		}
		if (tag == null) {
			// Clearing the stored result here means the next init seeds its LiveData with null
			// instead of a stale result.
			this.host.setIntegrityResult(null);
			return new MutableLiveData<>(null);
		}

		Log.d("IntegrityCheck", "Init " + taggedId.getFirst());
		final MediatorLiveData mediatorLiveData = new MediatorLiveData();
		final FiscalIntegrityError integrityResult = this.host.getIntegrityResult();
		// Observers keep seeing the last result, marked as loading, until a new total arrives;
		// with no previous result the value starts at null.
		mediatorLiveData.setValue((integrityResult != null) ? FiscalIntegrityError.withLoading(integrityResult) : null);
		final ReceiptDao dao = this.host.getDatabase().receiptDao();
		final long uniqueId = this.presenter.getActivePosId();
		// Totals cover closed order-type receipts of the active POS in the window from
		// AppUtils.previousFiveAmFromNow to nextFiveAmFromNow; distinctUntilChanged stops an
		// unchanged total from restarting the check.
		final LiveData totals = Transformations.distinctUntilChanged(dao.getClosedReceiptsTotal(uniqueId, AppUtils.previousFiveAmFromNow(), AppUtils.nextFiveAmFromNow(), ReceiptsViewModel2.RECEIPT_TYPE_ORDER));
		final IntegrityTotalHandler integrityTotalHandler = new IntegrityTotalHandler(this.host, mediatorLiveData, tag, this.source, this.presenter);
		// Each distinct total goes to the handler, which cancels any running check and may start a
		// new one.
		mediatorLiveData.addSource(totals, value -> integrityTotalHandler.invoke(value));
		return mediatorLiveData;
	}
}
