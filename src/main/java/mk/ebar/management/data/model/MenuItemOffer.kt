/*
 * Enumerates the kinds of offer a menu item can carry.
 */
package mk.ebar.management.data.model

enum class MenuItemOffer {
    NONE, DISCOUNT, PROMO, POPUP
}
