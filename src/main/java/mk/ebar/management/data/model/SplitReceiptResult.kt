/*
 * Pairs a receipt id with its ReceiptTracking value and compares by value as a data class.
 */
package mk.ebar.management.data.model

public data class SplitReceiptResult(
  public val receiptId: Long,
  public val tracking: ReceiptTracking,
)
