package app.pos

class SetOrderTypeCtJob(
    private val owner: PosRepository,
    private val orderId: Long,
    private val enabled: Boolean,
) {
    /**
     * Writes the flag for this order directly; nothing is read first.
     */
    suspend operator fun invoke() {
        owner.getDatabase().posDao().updateOrderTypeCtEnabled(orderId, enabled)
    }
}
