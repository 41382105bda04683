/*
 * Enumerates the settlement options DEFAULT, CURRENT and ALL.
 */
package mk.ebar.management.data.model

enum class MultiPosSettlementOption {
    DEFAULT, CURRENT, ALL
}
