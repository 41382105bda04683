/*
 * Updates the fiscal printer through the POS DAO with the given printer id and name.
 */
package app.pos

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetFiscalPrinterAction(
    private val owner: RestaurantSyncController,
    private val printerId: Long,
    private val printerName: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is never read; this constructor only delegates to the primary one.
     */
    constructor(owner: RestaurantSyncController, printerId: Long, printerName: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner, printerId, printerName)

    /**
     * Lets the action run as a suspend block on a CoroutineScope; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        (owner.components.database.posDao().updateFiscalPrinter(printerId, printerName))
    }
}
