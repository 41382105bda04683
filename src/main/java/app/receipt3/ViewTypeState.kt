package app.receipt3

/**
 * Table filter of the receipts screens: all tables, or only those with open receipts.
 */
enum class ViewTypeState {
    ALL,
    OCUPIED
}
