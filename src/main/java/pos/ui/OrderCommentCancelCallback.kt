/*
 * Runs one of three checks chosen by kind: 0 tests a Pos against the controller's device UUID, 1
 * runs a callback, any other kind filters a Pos list.
 */
package pos.ui

import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.Pos

class OrderCommentCancelCallback(private val kind: Int, private val target: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val pos = p1 as Pos?
                return (pos?.deviceUUID == (target as RestaurantSyncController).deviceUuid)
            }
            1 -> {
                p1 as Long
                (target as () -> Unit).invoke()
                return Unit
            }
            else -> {
                p1 as List<Pos>
                // Keeps active Pos entries whose id differs from the target Pos.
                return p1.filter { it.id != (target as Pos).id && it.active }
            }
        }
    }
}
