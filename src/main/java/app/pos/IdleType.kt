package app.pos

/**
 * What the employee is doing on a screen; each kind has its own auto-logout delay in the
 * restaurant's config (menu, order, receipt close), DEFAULT uses the general one.
 */
enum class IdleType {
    DEFAULT,
    MENU,
    ORDER,
    RECEIPT,
}
