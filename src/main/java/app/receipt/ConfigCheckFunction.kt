package app.receipt

import mk.ebar.management.data.model.isShowMenuItemInfoEnabled
import app.pos.ui.SplitReceiptItem

/**
 * kind picks the check, and any kind other than 0 or 1 was a library's own step (Ktor's) and throws.
 */
class ConfigCheckFunction(private val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when(kind) {
      0 -> {
        (p1 as Map<mk.ebar.management.data.model.RestaurantConfigType, mk.ebar.management.data.model.RestaurantConfig>?).isShowMenuItemInfoEnabled()
      }

      // True when every value is non-null and equals its order quantity, and an empty list gives
      // true.
      1 -> {
        (p1 as List<Pair<SplitReceiptItem, Double?>>).all { it.second != null && it.first.order.quantity == it.second }
      }

      else -> throw IllegalArgumentException("kind")
    }
  }
}
