/*
 * Schedules the owner's auto logout with the RECEIPT idle type.
 */
package app.pos

class RefreshReceiptsAction(
    private val owner: ReceiptManager
) {
    suspend fun invoke() {
        (owner.scheduleAutoLogout(IdleType.RECEIPT))
    }
}
