package app.receipt3

class PosEventLogger(val owner: ReceiptPaymentViewModel, private val eventName: String, private val payload: Any?) {

  /**
   * Stores the event under this device's UUID and the session's POS, with the payload saved as Gson JSON.
   */
  suspend fun log() {
    owner.getDatabase().posEventDao().logPosEvent(
      owner.repository.terminalUuid,
      owner.receiptManager.getActivePosId(),
      eventName,
      payload
    )
  }
}
