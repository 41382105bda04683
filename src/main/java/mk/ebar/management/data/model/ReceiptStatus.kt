/*
 * Lists the receipt states, and the three TRANSFER values alone set isTransfering.
 */
package mk.ebar.management.data.model

enum class ReceiptStatus(val isTransfering: Boolean = false) {
    OPEN, CLOSE, CANCELED, RESERVATION,
    TRANSFER(true),
    TRANSFER_CLOSE(true),
    TRANSFER_RESERVATION(true)
}
