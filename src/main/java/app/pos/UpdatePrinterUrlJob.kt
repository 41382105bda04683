/*
 * A suspending job that stores a new URL for a printer through the production department DAO.
 */
package app.pos

class UpdatePrinterUrlJob(
    private val repository: RestaurantSyncController,
    private val printerId: Long,
    private val url: String
) {
    suspend operator fun invoke() {
        repository.components.database.productionDepartmentDao().updatePrinterUrl(
            printerId,
            url
        )
    }
}
