/*
 * Two checks guard the soft delete: the DAO's order count for the receipt must be zero, and the
 * summed quantity of the orders currently held in the receipt-orders LiveData must not exceed
 * zero.
 */
package app.receipt3

import app.crash.CrashReporter
import app.pos.ReceiptManager
import mk.ebar.management.data.model.Order

// Soft-deletes the receipt only when it has no orders and no ordered quantity.
public class EmptyReceiptDeleter(public final val vm: ReceiptsViewModel2, public final val receiptId: Long) {
  public suspend fun invoke() {
    try {
      val repo: ReceiptManager = vm.posModel
      if (repo.getDatabase().receiptDao().getReceiptOrdersCountSingle(receiptId) > 0L) return

      val orders: List<Order>? = repo.getReceiptOrders(receiptId).value as List<Order>?
      val sum: Double = orders?.sumOf { it.quantity } ?: 0.0

      if (sum > 0.0) return

      repo.getDatabase().receiptDao().softDelete(receiptId)
    } catch (e: Throwable) {
      CrashReporter.getInstance().recordException(e)
    }

  }
}
