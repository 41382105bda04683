package app.pos

import app.query.graph.QueryBuilder
import app.query.graph.syncTable

/**
 * The inventory counters scope's configurator (kind 2) of the app's restaurant sync context
 * (ServerSetupLambda).
 */
class InventoryCountersScopeConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 2) throw IllegalArgumentException("kind")
        (scope as QueryBuilder).syncTable("InventoryCounterItem", listOf("InventoryCounter", "Pos"))
        return Unit
    }
}
