/*
 * Immutable data class that holds a single membership discount value.
 */
package mk.ebar.management.data.model.identification

data class MembershipConfig(val discount: Double)
