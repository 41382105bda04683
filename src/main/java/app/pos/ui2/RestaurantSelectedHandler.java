/*
 * Reacts to a selected restaurant id. A positive or other nonzero id opens the POS orders screen
 * with that restaurant id and the POS id captured at construction. A null or zero id clears the
 * last POS stored in the settings instead. Every path returns Unit.
 */
package app.pos.ui2;

import android.content.Intent;
import android.util.Log;

import app.crash.CrashReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class RestaurantSelectedHandler implements Function1 {

    public final RestaurantFragment fragment;

    public final long posId;

    public RestaurantSelectedHandler(RestaurantFragment restaurantFragment, long posId) {
        this.fragment = restaurantFragment;
        this.posId = posId;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException if the value is anything but a Long or null.
        Long restaurantId = (Long) value;
        RestaurantFragment restaurantFragment = this.fragment;
        // Null and zero both mean no restaurant; for example, an id of 0 skips the launch and
        // resets the last POS.
        if (restaurantId != null && restaurantId.longValue() != 0) {
            try {
                Log.d("RestaurantsFragment", "onResume startActivity PoSOrdersActivity " + this.posId);
                Intent intent = new Intent(restaurantFragment.requireContext(), PoSOrdersActivity.class);
                intent.putExtra("restaurantId", restaurantId.longValue());
                intent.putExtra("posId", this.posId);
                restaurantFragment.startActivity(intent);
            } catch (Exception e) {
                // Any failure from requireContext or startActivity is reported and dropped, and
                // Unit is still returned.
                CrashReporter.getInstance().recordException(e);
            }
            return Unit.INSTANCE;
        }
        // The stored last POS becomes 0, so it no longer points to a POS.
        restaurantFragment.getViewModel().settingsSource.getSettings().setLastPos(0L);
        return Unit.INSTANCE;
    }
}
