package app.pos

import app.production.EmployeeListFragment
import app.util2.AppUtils
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.UserProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * One callback class for several small callbacks; [kind] selects which one runs on [target].
 */
class RoutingFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * Any kind other than 0, 1 or 2 does nothing. A value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null Pos compares as a null UUID, so it matches a service whose deviceUuid is
                // null.
                val pos = value as Pos?
                pos?.deviceUUID == (target as RestaurantSyncController).deviceUuid
            }
            1 -> {
                (target as PoSOrdersActivity).invalidateOptionsMenu()
                Unit
            }
            2 -> {
                // A null profile does nothing. Otherwise the employee lookup for this restaurant
                // is subscribed with a kind 4 PrintingCallback.
                val profile = value as UserProfile?
                if (profile == null) {
                    Unit
                } else {
                    val fragment = target as EmployeeListFragment
                    AppUtils.subscribe(
                        mk.ebar.management.data.AppDatabase.getInstance(fragment.requireContext()).restaurantEmployeeDao()
                            .getEmployeeByRestaurantIdSingle(fragment.restaurantId, profile.user.id),
                        PrintingCallback(fragment, 4)
                    )
                    Unit
                }
            }
            // The other kind (a serializer descriptor builder) was kotlinx-serialization's own lambda.
            else -> Unit
        }
    }
}
