/*
 * Holds optional cash-in, cash-out and sum figures, flagged when estimated.
 */
package app.printer

data class FiscalCashState(
    val cashIn: Double?,
    val cashOut: Double?,
    val cashSum: Double?,
    val isEstimated: Boolean,
)
