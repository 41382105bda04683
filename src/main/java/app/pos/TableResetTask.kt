/*
 * Asks the client of ralveNorProvider to remove six named scopes for one table id.
 */
package app.pos

class TableResetTask(private val ralveNorProvider: RestaurantSyncController, private val tableId: Long) {

    suspend fun run() {
        ralveNorProvider.ralveNor.client.removeScopes(tableId, "receipts", "employeeLogs", "receiptLogs", "posEvents", "messages", "identificationLog")
    }

}
