/*
 * Declares seven fixed order provider kinds, REGULAR through TRANSFER.
 */
package mk.ebar.management.data.model

enum class OrderProviderType {
    REGULAR,
    WEB,
    QR,
    RESERVATION,
    PROMOTION,
    CREDIT,
    TRANSFER
}
