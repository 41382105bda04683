/*
 * Supplies a LiveData of the production departments whose POS entries still need syncing for this
 * terminal. The terminal is identified by the controller's terminal UUID, and the result is
 * wrapped so that repeated equal values are suppressed.
 */
package app.pos.ui2;

import app.pos.RestaurantSyncController;

import app.util2.AppUtils;

import kotlin.jvm.functions.Function0;

public final class PosSyncLoader implements Function0 {

    public final RestaurantItemViewModel fragment;

    public final RestaurantSyncController viewModel;

    public PosSyncLoader(RestaurantItemViewModel restaurantItemViewModel, RestaurantSyncController restaurantSyncController) {
        this.fragment = restaurantItemViewModel;
        this.viewModel = restaurantSyncController;
    }

    @Override
    public final Object invoke() {
        // The UUID is read when invoke runs, so the query uses the terminal identity current at
        // that moment.
        return AppUtils.distinctLiveData(this.fragment.getDatabase().productionDepartmentDao().getPosToSyncByDeviceLiveData(this.viewModel.getTerminalUuid()));
    }
}
