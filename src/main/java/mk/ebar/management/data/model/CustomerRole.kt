/*
 * Distinguishes guest customers from members; no other role exists.
 */
package mk.ebar.management.data.model

enum class CustomerRole {
    GUEST, MEMBER
}
