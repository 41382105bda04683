package app.pos

import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.isIdentificationLogEnabled

/**
 * Runs when the active POS or the restaurant's config changes. Once both are known it subscribes
 * the restaurant's sync scopes, the full history the first time; a later change of either
 * subscribes again, an unchanged pair does nothing.
 */
class ObserveOrdersJob(
    private val handled: Ref.BooleanRef,
    private val manager: ReceiptManager,
    private val restaurantId: Long,
    private val previousPos: Ref.ObjectRef<Any?>,
    private val previousConfig: Ref.ObjectRef<Any?>,
    private val firstRun: Ref.BooleanRef,
) : (Any?, Any?) -> Unit {
    override fun invoke(pos: Any?, config: Any?) {
        if (pos == null || config == null) return
        if (handled.element && pos == previousPos.element && config == previousConfig.element) return
        handled.element = true
        previousPos.element = pos
        previousConfig.element = config
        val full = firstRun.element
        firstRun.element = false
        @Suppress("UNCHECKED_CAST")
        val configs = config as Map<RestaurantConfigType, RestaurantConfig>
        manager.graph.subscribeAll(restaurantId, full, configs.isIdentificationLogEnabled())
    }
}
