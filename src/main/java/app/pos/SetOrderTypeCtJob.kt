/*
 * Turns the CtEnabled flag on or off for one order id through the POS DAO.
 */
package app.pos

class SetOrderTypeCtJob(
    private val owner: PosRepository,
    private val orderId: Long,
    private val enabled: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded and the primary constructor is used.
     */
    constructor(owner: PosRepository, orderId: Long, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, orderId, enabled)

    /**
     * Run as a scope lambda, it ignores the scope and applies the update.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        owner.getDatabase().posDao().updateOrderTypeCtEnabled(orderId, enabled)
    }
}
