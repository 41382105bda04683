/*
 * Writes a receipt's cancel timestamp together with a print status chosen by the canceled flag.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.PrintStatus

class SetReceiptCanceledAction(
    private val canceled: Boolean,
    private val manager: ReceiptManager,
    private val receiptId: Long,
    private val timestamp: Long,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(canceled: Boolean, manager: ReceiptManager, receiptId: Long, timestamp: Long, continuation: kotlin.coroutines.Continuation<*>?) : this(canceled, manager, receiptId, timestamp)

    /**
     * Satisfies the suspend function type by running the scope extension with scope as receiver,
     * so the action can be passed as a coroutine block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scope.run { invoke() }

    /**
     * This name keeps the extension apart from the override above on the JVM, where both would
     * otherwise have the same signature.
     */
    @JvmName("invokeIn")
    suspend fun CoroutineScope.invoke() {
        val receiptDao = manager.getDatabase().receiptDao
        // Both branches pass the same id and timestamp; true sets TO_BE_PRINTED, false sets
        // PRINTED.
        if (canceled) {
            receiptDao.setReceiptCanceled(
                receiptId,
                timestamp,
                PrintStatus.TO_BE_PRINTED,
            )
        } else {
            receiptDao.setReceiptCanceled(
                receiptId,
                timestamp,
                PrintStatus.PRINTED,
            )
        }
    }
}
