/*
 * A supplier for a lazily created LiveData of one restaurant record. It runs the DAO lookup
 * through the controller's database, wraps the result so repeated equal values are dropped, and
 * then localizes it against the view model's database. The id comes from the repository passed in,
 * and it is read only when invoke runs.
 */
package app.pos.ui2;

import app.pos.MenuRepository;
import app.pos.RestaurantSyncController;

import app.util2.AppUtils;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.data.model.BaseIdModelKt;

public final class LocalizedByIdProvider implements Function0 {

    public final RestaurantSyncController source;

    public final MenuRepository key;

    public final RestaurantItemViewModel fragment;

    public LocalizedByIdProvider(RestaurantSyncController restaurantSyncController, MenuRepository menuRepository, RestaurantItemViewModel restaurantItemViewModel) {
        this.source = restaurantSyncController;
        this.key = menuRepository;
        this.fragment = restaurantItemViewModel;
    }

    @Override
    public final Object invoke() {
        // The query uses the controller's component database, but localization uses the view
        // model's database; the localized result is built on top of the deduplicated source.
        return BaseIdModelKt.localize(AppUtils.distinctLiveData(this.source.getComponents().getDatabase().restaurantDao().getByIdLiveData(this.key.getId())), this.fragment.getDatabase());
    }
}
