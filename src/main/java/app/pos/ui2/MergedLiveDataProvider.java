package app.pos.ui2;

import androidx.lifecycle.A_2;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.z_2;

import app.pos.RestaurantSyncController;

import app.util2.AppUtils;
import app.util2.AppUtilsKt;

import kotlin.jvm.functions.Function0;

public final class MergedLiveDataProvider implements Function0 {

    public final RestaurantItemViewModel fragment;

    public final RestaurantSyncController viewModel;

    public MergedLiveDataProvider(RestaurantItemViewModel restaurantItemViewModel, RestaurantSyncController restaurantSyncController) {
        this.fragment = restaurantItemViewModel;
        this.viewModel = restaurantSyncController;
    }

    @Override
    public final Object invoke() {
        RestaurantItemViewModel restaurantItemViewModel = this.fragment;
        // The casts fail if any of these three values is not a z_2.
        z_2 liveDataSource = (z_2) restaurantItemViewModel.posProductionSyncs.getValue();
        z_2 liveDataSource2 = (z_2) restaurantItemViewModel.posStatuses.getValue();
        z_2 liveDataSource3 = (z_2) restaurantItemViewModel.productionDepartments.getValue();
        // Merges three view-model sources with the controller's sync API, mapped through
        // PosSyncMapper.
        A_2 combineFour = AppUtilsKt.combineFour(liveDataSource, liveDataSource2, liveDataSource3, this.viewModel.getSyncApi(), new PosSyncMapper());
        int i = AppUtils.DEFAULT_FLAG;
        return Z_2.a(combineFour);
    }
}
