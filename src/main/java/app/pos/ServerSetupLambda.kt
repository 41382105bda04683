/*
 * Routes several server setup tasks through one Function1 and casts the argument to whatever the
 * kind expects, so a mismatched argument throws ClassCastException. The scope builder fills a
 * FilterDataResult in place. It sets the User and RestaurantEmployee relation patterns and empty
 * filter criteria, then adds a series of named scopes, each bound to an entity column and passed
 * to its own configurator. It returns Unit, which invoke hands back.
 */
package app.pos

import app.printer.DepartmentPrintMapper
import app.printer.ReceiptLookupFunction
import app.printer.ServiceCallbacks
import app.query.graph.FilterDataResult
import app.query.graph.addRelation
import app.relations.RelationSetupLambda
import app.graph.path.TableRelationPattern
import io.ktor.server.websocket.WebSockets

/**
 * The kind picks the behaviour: 0 tests whether an Int equals 1, 1 sets WebSocket options, and
 * anything else (4) builds the restaurant sync context's scopes.
 */
class ServerSetupLambda(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> (value as Int) == 1
            1 -> invoke((value as WebSockets.WebSocketOptions))
            // Kinds 2 and 3 were Ktor's own lambdas (nothing in the project creates them).
            2, 3 -> throw IllegalArgumentException("kind")
            else -> invoke((value as FilterDataResult)) as Any
        }
    }

    private fun invoke(configurer: WebSockets.WebSocketOptions) {
        // 30000 ms is 30 seconds, and a frame size of Long.MAX_VALUE sets no practical limit.
        configurer.timeoutMillis = 30000L
        configurer.maxFrameSize = java.lang.Long.MAX_VALUE
        // Server frames go out unmasked, as RFC 6455 requires for server-to-client frames.
        configurer.masking = false
    }

    private fun invoke(filterData: FilterDataResult) {
        // This is always empty, so the User pattern gets null instead of a list.
        val relationsWithGroups = emptyArray<String>().toList()
        val relations = mutableListOf(
            TableRelationPattern(
                "User",
                if (relationsWithGroups.isEmpty()) null else relationsWithGroups
            )
        )
        filterData.relations = relations
        relations.add(
            TableRelationPattern(
                "RestaurantEmployee",
                listOf("restaurantId")
            )
        )

        filterData.filterCriteria = emptyList()

        // Each scope below adds a named relation and sets its condition from an entity name and
        // one of its columns. It then passes the relation to a configurator built with a number.
        val manage = filterData.addRelation("manage")
        // Unlike the other scopes, manage gets no condition of its own.
        ManageScopeConfigurator(2).invoke(manage)

        val sessions = filterData.addRelation("sessions")
        sessions.setCondition("Session", "lastUsed")
        SessionsScopeConfigurator(3).invoke(sessions)

        val receipts = filterData.addRelation("receipts")
        receipts.setCondition("Receipt", "updated")
        ReceiptsScopeConfigurator(3).invoke(receipts)

        val employeeLogs = filterData.addRelation("employeeLogs")
        employeeLogs.setCondition("EmployeeLog", "time")
        RelationSetupLambda(1).invoke(employeeLogs)

        val receiptLogs = filterData.addRelation("receiptLogs")
        receiptLogs.setCondition("ReceiptLog", "time")
        ReceiptLogsScopeConfigurator(2).invoke(receiptLogs)

        val posEvents = filterData.addRelation("posEvents")
        posEvents.setCondition("PosEvent", "time")
        DepartmentPrintMapper(4).invoke(posEvents)

        val messages = filterData.addRelation("messages")
        messages.setCondition("AppMessage", "time")
        ServiceCallbacks(4).invoke(messages)

        val settlements = filterData.addRelation("settlements")
        settlements.setCondition("UserPosSettlement", "time")
        ReceiptLookupFunction(6).invoke(settlements)

        val inventoryCounters = filterData.addRelation("inventoryCounters")
        inventoryCounters.setCondition("InventoryCounterItem", "time")
        InventoryCountersScopeConfigurator(2).invoke(inventoryCounters)

        val inventory = filterData.addRelation("inventory")
        // Inventory uses its created column where most scopes use time.
        inventory.setCondition("Inventory", "created")
        InventoryScopeConfigurator(2).invoke(inventory)

        val identificationLog = filterData.addRelation("identificationLog")
        identificationLog.setCondition("IdentificationLog", "time")
        IdentificationLogScopeConfigurator(3).invoke(identificationLog)
    }
}
