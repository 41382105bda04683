/*
 * Merges three LiveData sources held by the item view model with the controller's sync API into
 * one LiveData. PosSyncMapper turns the four latest values into a single result. Identical
 * successive results are filtered out. Each source is read through getValue, so the holders must
 * already carry a LiveData when invoke runs.
 */
package app.pos.ui2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;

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
        // The casts fail if any of these three values is not a LiveData.
        LiveData liveDataSource = (LiveData) restaurantItemViewModel.posProductionSyncs.getValue();
        LiveData liveDataSource2 = (LiveData) restaurantItemViewModel.posStatuses.getValue();
        LiveData liveDataSource3 = (LiveData) restaurantItemViewModel.productionDepartments.getValue();
        // A new PosSyncMapper is created each time invoke runs, and the mediator recomputes
        // whenever any of the four sources emits.
        MediatorLiveData combineFour = AppUtilsKt.combineFour(liveDataSource, liveDataSource2, liveDataSource3, this.viewModel.getSyncApi(), new PosSyncMapper());
        int i = AppUtils.DEFAULT_FLAG;
        // distinctUntilChanged compares each result with the previous one by equality, so
        // observers are notified only when the merged value actually changes.
        return Transformations.distinctUntilChanged(combineFour);
    }
}
