/*
 * Schedules the order idle auto logout on the given receipt manager.
 */
package app.pos

class MarkReceiptOrderCoroutine(val controller: ReceiptManager) {
	suspend operator fun invoke() {
		controller.apply {
			scheduleAutoLogout(IdleType.ORDER)
		}
	}
}
