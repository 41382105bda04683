package app.receipt3

/**
 * Tabs of the receipt screen; the tab button cycles through them in this order.
 */
enum class ViewMode {
    RECEIPT,
    CUSTOMER,
    PRICE
}
