package app.pos

import app.query.graph.QueryBuilder
import app.query.graph.syncTable

/*
 * The app's sync scope configurators (ServerSetupLambda, the restaurant context). Each takes the
 * scope's QueryBuilder and adds the tables the scope syncs.
 */

/** Kind 2: the manage scope - the restaurant's settings, terminals, menus, products and staff. */
class ManageScopeConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 2) throw IllegalArgumentException("kind")
        with(scope as QueryBuilder) {
            listOf("RestaurantConfig", "RestaurantConfigTxt", "Commissioner", "Warehouse", "Pos", "PosMenu",
                "RestaurantMenu", "MenuCategory", "MenuItemGroupItem", "ProductionCategory",
                "ProductionDepartment", "PosProduction", "Product", "ProductItem", "StockType", "TaxType", "RestaurantTable",
                "InvoiceTitle", "RestaurantEmployee", "RestaurantCustomer", "Shift", "ShiftEmployee", "UserIdProgram",
                "Identification", "InventoryCounter", "ReceivingStock", "ReceivingStockItem", "StockTransferDocument", "StockTransfer",
                "City", "Country").forEach { syncTable(it) }
            // A menu's items and their groups reach it through their category (their shortest path, over a name's translation, finds none)
            syncTable("MenuItem", listOf("MenuCategory"))
            syncTable("MenuItemGroup", listOf("MenuItem"))
            // The restaurant's own row (a path naming the context's table is its self-relation) and those it commissions,
            // which the rows above point at: a terminal loading the scope from a POS holds no restaurant row before. A commissioned
            // restaurant's billing reaches it through its commissioner too (a legal-entity customer made on a device goes to the cloud).
            syncTable("Restaurant", listOf("Restaurant"), listOf("Commissioner:commissionerId"))
            syncTable("RestaurantBilling", listOf("Restaurant"), listOf("Restaurant", "Commissioner:commissionerId"))
            syncTable("User", listOf("RestaurantEmployee:employeeId"), listOf("RestaurantCustomer:costumerId"))
            syncTable("Profile", listOf("User"))
            syncTable("IdentificationUser", listOf("Identification"))
            syncTable("Translation", *listOf("Pos", "Warehouse", "RestaurantMenu", "MenuCategory", "MenuItem:name", "MenuItem:descriptionId",
                "MenuItemGroup", "ProductionCategory", "ProductionDepartment", "StockType", "InvoiceTitle", "UserIdProgram",
                "InventoryCounter", "Restaurant", "City", "Country").map { listOf(it) }.toTypedArray(), listOf("Restaurant", "Commissioner:commissionerId"))
        }
        return Unit
    }
}

/** Kind 3: the sessions scope - the staff's sign-ins. */
class SessionsScopeConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 3) throw IllegalArgumentException("kind")
        (scope as QueryBuilder).syncTable("Session", listOf("User", "RestaurantEmployee:employeeId"))
        return Unit
    }
}

/** Kind 3: the receipts scope - receipts (by their table's POS), their orders, items and payments. */
class ReceiptsScopeConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 3) throw IllegalArgumentException("kind")
        with(scope as QueryBuilder) {
            syncTable("Receipt", listOf("RestaurantTable", "Pos"))
            syncTable("Order", listOf("Receipt"))
            syncTable("OrderItem", listOf("Order"))
            syncTable("OrderItemStockItem", listOf("OrderItem"))
            syncTable("ReceiptPayment", listOf("Receipt"))
        }
        return Unit
    }
}

/** Kind 2: the receipt log scope. */
class ReceiptLogsScopeConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 2) throw IllegalArgumentException("kind")
        (scope as QueryBuilder).syncTable("ReceiptLog", listOf("Restaurant"))
        return Unit
    }
}

/** Kind 2: the inventory scope - the warehouses' stock. */
class InventoryScopeConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 2) throw IllegalArgumentException("kind")
        (scope as QueryBuilder).syncTable("Inventory", listOf("Warehouse"))
        return Unit
    }
}

/** Kind 3: the identification log scope - the card readings. */
class IdentificationLogScopeConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 3) throw IllegalArgumentException("kind")
        (scope as QueryBuilder).syncTable("IdentificationLog", listOf("Identification", "UserIdProgram"))
        return Unit
    }
}
