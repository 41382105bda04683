/*
 * Records a quantity of one stock type moved from a sending warehouse to a receiving warehouse
 * under a document. Price defaults to zero, and both timestamps default to the time of creation.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils

public data class StockTransfer(
  public override var id: Long = AppUtils.nextId(),
  public val receivingWarehouseId: Long,
  public val sendingWarehouseId: Long,
  public val documentId: Long,
  // Stock id
  public val stockType: Long,
  // Amount transferred
  public val quantity: Int,
  public val price: Double = 0.0,
  public val created: Long = AppUtils.nowMillis(),
  public val updated: Long = AppUtils.nowMillis(),
) : BaseIdModel()
