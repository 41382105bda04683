package app.query.graph

import android.os.Handler
import app.orders.OrderActions
import app.pos.ReceiptOrderManager
import app.sync.schema.Relation
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrders

/**
 * One function object for several callbacks; [kind] selects the behaviour and
 * how [first] and [second] are interpreted.
 */
class SwitchFunction(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
) : Function1<Any?, Any?> {

  /**
   * Each kind casts first, second and arg to its own types; a mismatch throws ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? {
    return when (kind) {
      0 -> {
        // Whether the relation is followed for the given edge
        val relation = arg as Relation
        // Relations marked as always synced are followed regardless of the edge.
        if (relation.lazyAllPrimary.value) {
          true
        } else {
          val edge = first as app.query.graph.Relation
          edge.ignoreRel.contains(relation.toEntity.tableName) ||
            (edge.syncLevel != SyncLevel.RETROSPECTIVE && (second as Set<*>).contains(relation))
        }
      }
      1 -> {
        val value = arg as Long
        val manager = (first as OrderActions).posRepository
        val receipt: Receipt = (second as ReceiptOrders).receipt
        val handler: Handler = ReceiptOrderManager.mainHandler
        manager.closeReceipt(receipt, value, false)
        // Returns Unit so the result type matches the other kinds.
        Unit
      }
      else -> throw IllegalArgumentException("kind")
    }
  }
}
