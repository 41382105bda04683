/*
 * Updates the marker printer through the POS DAO with the given printer id and name.
 */
package app.pos

class SetMarkerPrinterAction(
    private val owner: RestaurantSyncController,
    private val printerId: Long,
    private val markerName: String
) {
    suspend fun invoke() {
        (owner.components.database.posDao().updateMarkerPrinter(printerId, markerName))
    }
}
