/*
 * Records whether a menu item prints on receipts, on tickets, on both or on neither, and maps each
 * flag to a one-letter key.
 */
package mk.ebar.management.data.model

enum class MenuItemPrintDisplay(val receipt: Boolean, val ticket: Boolean) {
    DEFAULT(false, false), RECEIPT(true, false), MARKER(false, true), BOTH(true, true);

    /**
     * Example: BOTH gives RECEIPT_KEY here, and MARKER gives DEFAULT_KEY.
     */
    val receiptKey: String by lazy {
        if (receipt) {
            RECEIPT_KEY
        } else {
            DEFAULT_KEY
        }
    }

    val ticketKey: String by lazy {
        if (ticket) {
            TICKET_KEY
        } else {
            DEFAULT_KEY
        }
    }

    companion object {
        const val DEFAULT_KEY = "d"
        const val RECEIPT_KEY = "r"
        const val TICKET_KEY = "t"
    }
}
