package io.ktor.network.sockets

import app.query.graph.QueryBuilder
import app.query.graph.syncTable

/**
 * Not Ktor's: the inventory counters scope's configurator (kind 2) of the app's restaurant sync
 * context (app.pos.ServerSetupLambda), parked in this package by the shrinker.
 */
class d_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 2) throw IllegalArgumentException("kind")
        (scope as QueryBuilder).syncTable("InventoryCounterItem", listOf("InventoryCounter", "Pos"))
        return Unit
    }
}
