/*
 * Kinds of receipt payment; the DAO filters and sums payments by these.
 */
package mk.ebar.management.data.model

enum class ReceiptPaymentType {
    CASH,
    CARD,
    BANK,
    CREDITS,
}
