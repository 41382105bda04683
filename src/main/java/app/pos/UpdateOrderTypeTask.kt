package app.pos

/** Turns the in-restaurant order type on or off for one POS (its TA and CT twins are SetOrderTypeTaxEnabledCoroutine and SetOrderTypeCtJob). */
class UpdateOrderTypeTask(
    private val owner: PosRepository,
    private val posId: Long,
    private val enabled: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: PosRepository, posId: Long, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, posId, enabled)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.getDatabase().posDao().updateOrderTypeIrEnabled(posId, enabled)
    }
}
