package app.pos

import app.printing.PrintingCallback
import app.production.EmployeeListFragment
import app.util2.AppUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.UserProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * One callback class for several small callbacks; [kind] selects which one runs on [target].
 */
@OptIn(InternalSerializationApi::class)
class RoutingFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * Any kind other than 0, 1 or 2 takes the last branch. A value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null Pos compares as a null UUID, so it matches a service whose deviceUuid is
                // null.
                val pos = value as Pos?
                pos?.deviceUUID == (target as SyncService).deviceUuid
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
                        fragment.database.restaurantEmployeeDao()
                            .getEmployeeByRestaurantIdSingle(fragment.restaurantId, profile.user.id),
                        PrintingCallback(fragment, 4)
                    )
                    Unit
                }
            }
            else -> {
                val builder = value as ClassSerialDescriptorBuilder
                // Elements are indexed in the order they are added, so "type" is 0 and "value" is
                // 1.
                builder.element("type", String.serializer().descriptor)
                val serializer = target as l7.d_2
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        n7.l_2.a_2.a
                    )
                )
                builder.annotations = serializer.b
                Unit
            }
        }
    }
}
