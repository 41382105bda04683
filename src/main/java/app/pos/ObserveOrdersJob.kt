package app.pos

import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

/**
 * Runs when the active POS or the restaurant's config changes: the POS's sync (PosSyncCallback,
 * with the holders observeOrders keeps for it: subscribed once, the last device and sync URL, the
 * local-network-only mode) connects the sync endpoint that serves the POS and subscribes the
 * restaurant's scopes.
 */
class ObserveOrdersJob(
    handled: Ref.BooleanRef,
    manager: ReceiptManager,
    restaurantId: Long,
    previousPos: Ref.ObjectRef<Any?>,
    previousConfig: Ref.ObjectRef<Any?>,
    firstRun: Ref.BooleanRef,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val callback = PosSyncCallback(handled, manager, restaurantId, previousPos as Ref.ObjectRef<String?>,
        previousConfig as Ref.ObjectRef<String?>, manager.graph.components.ralveNor, firstRun)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(pos: Any?, config: Any?) = callback(pos as Pos?, config as Map<RestaurantConfigType, RestaurantConfig>?)
}
