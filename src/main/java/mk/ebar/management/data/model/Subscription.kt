/*
 * Five constants whose declaration order fixes their ordinals, starting with NONE.
 */
package mk.ebar.management.data.model

enum class Subscription {
    NONE,
    FREE,
    BASIC,
    PREMIUM,
    CUSTOM
}
