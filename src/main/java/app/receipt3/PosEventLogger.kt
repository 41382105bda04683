package app.receipt3

import mk.ebar.management.api.model.getGson

class PosEventLogger(val owner: ReceiptPaymentViewModel, private val eventName: String, private val payload: Any?) {

  /**
   * Stores the event under the client and device IDs, with the payload saved as Gson JSON.
   */
  suspend fun log() {
    owner.getDatabase().posEventDao().logPosEvent(
      owner.repository.clientId,
      owner.receiptManager.plusDeviceId(),
      eventName,
      getGson().toJson(payload)
    )
  }
}
