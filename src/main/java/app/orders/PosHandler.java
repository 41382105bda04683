/*
 * Turns a Pos value into LiveData of a Long by starting an OrderSyncCoroutine in the host view
 * model's scope. It resolves the device UUID for the POS and looks up the "manage" scope of the
 * "restaurant" sync context. It then hands both to the coroutine together with the LiveData it
 * returns, which the coroutine is left to fill.
 */
package app.orders;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import app.deviceid.RalveNorManager;
import app.pos.OrderViewModel;
import app.pos.RestaurantSyncController;
import app.query.graph.Scope;
import app.util2.AppUtils;

import mk.ebar.management.data.model.Pos;

public final class PosHandler implements Function1 {

	public final OrderViewModel presenter;

	public final RestaurantSyncController source;

	public final PosOrdersViewModel host;

	public PosHandler(final RestaurantSyncController source, final OrderViewModel presenter, final PosOrdersViewModel host) {
		this.presenter = presenter;
		this.source = source;
		this.host = host;
	}

	@Override
	public final Object invoke(final Object event) {
		final Pos pos = (Pos)event;
		final int version = PosOrdersViewModel.version;
		// With no POS, the result is LiveData holding null and no sync starts.
		if (pos == null) {
			return new MutableLiveData<>(null);
		}

		final String deviceUuid = DeviceUuidResolver.resolveDeviceUuid(pos, this.presenter);

		// Returned empty straight away; observers see a value only once the coroutine sets one.
		final MutableLiveData<Long> outer = new MutableLiveData<Long>();

		final RalveNorManager api = this.source.getComponents().getRalveNor();
		Scope manage = api.syncSetup.findContext("restaurant").findScope("manage");

		AppUtils.launchInViewModelAuto(this.host, new PosOrdersViewModel.OrderSyncCoroutine(this.source, deviceUuid, manage, pos, outer, null));
		return outer;
	}
}
