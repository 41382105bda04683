package app.pos

class SetFiscalPrinterAction(
    private val owner: RestaurantSyncController,
    private val printerId: Long,
    private val printerName: String
) {
    /**
     * Stores the printer id and name together in one POS DAO update.
     */
    suspend fun invoke() {
        (owner.components.database.posDao().updateFiscalPrinter(printerId, printerName))
    }
}
