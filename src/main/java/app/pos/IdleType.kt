package app.pos

/**
 * Where the POS waits for the user; each kind has its own auto-logout timeout.
 */
enum class IdleType {
    DEFAULT,
    MENU,
    RECEIPT
}
