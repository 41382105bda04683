/*
 * Ranks staff roles by their declaration order and decides, for each role, which discount and
 * cancellation actions are allowed. Every comparison goes through the enum's ordinal-based
 * compareTo, so reordering the constants changes every rank check. The permission methods read a
 * role-specific boolean entry from the restaurant config map, and a missing entry or a role
 * without its own branch yields false.
 */
package mk.ebar.management.data.model

import androidx.annotation.StringRes
import mk.ebar.management.R

enum class Role(@StringRes val nameResId: Int) {
    NONE(2132017720),
    EMPLOYEE(R.string.employee),
    SHIFT_MANAGER(R.string.shift_manager),
    MANAGER(R.string.manager),
    OWNER(R.string.owner);

    /**
     * Inclusive check on declaration order: SHIFT_MANAGER.isAtLeast(EMPLOYEE) is true, while
     * EMPLOYEE.isAtLeast(SHIFT_MANAGER) is false.
     */
    fun isAtLeast(role: Role) = compareTo(role) >= 0

    /** Every staff role may print tickets (the inventory counters' print button). */
    val canPrintTickets: Boolean get() = isAtLeast(EMPLOYEE)

    fun isAtMost(role: Role) = compareTo(role) <= 0

    /**
     * Strict counterpart of isAtMost, and above is the strict counterpart of isAtLeast, so a role
     * is neither bellow nor above itself.
     */
    fun bellow(role: Role) = compareTo(role) < 0

    fun above(role: Role) = compareTo(role) > 0

    /**
     * A null map denies every role. With a map, OWNER and MANAGER pass without reading it, while
     * EMPLOYEE and SHIFT_MANAGER depend on their own entry.
     */
    fun discountEnabled(configs: Map<RestaurantConfigType, RestaurantConfig>?): Boolean {
        configs ?: return false
        return when (this) {
            OWNER, MANAGER -> true
            EMPLOYEE -> configs[RestaurantConfigType.DISCOUNT_EMPLOYEE]?.boolean()
            SHIFT_MANAGER -> configs[RestaurantConfigType.DISCOUNT_MANAGER]?.boolean()
            else -> false
        } ?: false
    }

    fun customerDiscountEnabled(configs: Map<RestaurantConfigType, RestaurantConfig>?): Boolean {
        configs ?: return false
        return when (this) {
            OWNER, MANAGER -> true
            EMPLOYEE -> configs[RestaurantConfigType.CUSTOMER_DISCOUNT_EMPLOYEE]?.boolean()
            SHIFT_MANAGER -> configs[RestaurantConfigType.CUSTOMER_DISCOUNT_MANAGER]?.boolean()
            else -> false
        } ?: false
    }

    /**
     * SHIFT_MANAGER and NONE reach the else branch here, so they get false whatever the config
     * holds.
     */
    fun orderCancelEnabled(configs: Map<RestaurantConfigType, RestaurantConfig>): Boolean {
        return when (this) {
            OWNER -> true
            MANAGER -> configs[RestaurantConfigType.CANCEL_ORDER_MANAGER]?.boolean()
            EMPLOYEE -> configs[RestaurantConfigType.CANCEL_ORDER_EMPLOYEE]?.boolean()
            else -> false
        } ?: false
    }

    fun receiptCancelEnabled(configs: Map<RestaurantConfigType, RestaurantConfig>): Boolean {
        return when (this) {
            // OWNER is not granted this outright; its receipt cancellation also comes from a
            // config entry, so a missing entry denies it.
            OWNER -> configs[RestaurantConfigType.CANCEL_RECEIPT_OWNER]?.boolean()
            MANAGER -> configs[RestaurantConfigType.CANCEL_RECEIPT_MANAGER]?.boolean()
            EMPLOYEE -> configs[RestaurantConfigType.CANCEL_RECEIPT_EMPLOYEE]?.boolean()
            SHIFT_MANAGER -> configs[RestaurantConfigType.CANCEL_RECEIPT_SHIFT_MANAGER]?.boolean()
            else -> false
        } ?: false
    }

    fun reservationCancelEnabled(configs: Map<RestaurantConfigType, RestaurantConfig>): Boolean {
        return when (this) {
            OWNER -> true
            MANAGER -> configs[RestaurantConfigType.CANCEL_RESERVATION_MANAGER]?.boolean()
            EMPLOYEE -> configs[RestaurantConfigType.CANCEL_RESERVATION_EMPLOYEE]?.boolean()
            SHIFT_MANAGER -> configs[RestaurantConfigType.CANCEL_RESERVATION_MANAGER]?.boolean()
            else -> false
        } ?: false
    }
}
