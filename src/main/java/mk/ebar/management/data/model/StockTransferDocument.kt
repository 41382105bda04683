/*
 * Describes a stock transfer document tied to a restaurant, with creator and updater ids and
 * optional file and seen values.
 */
package mk.ebar.management.data.model

import app.util2.nextId
import app.util2.nowMillis
import java.util.Calendar

data class StockTransferDocument(
  override var id: Long = nextId(),
  val restaurantId: Long,
  val year: Int = Calendar.getInstance().get(Calendar.YEAR),
  val number: String = "",
  val date: Long = nowMillis(),
  val file: String? = null,
  val createdById: Long,
  val updatedById: Long,
  val created: Long = nowMillis(),
  val updated: Long = nowMillis(),
  val seen: Long? = null
) : BaseIdModel()
