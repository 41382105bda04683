/*
 * Describes a restaurant's stock item type with its tax type, unit, sell price and allergen and
 * ingredient flags.
 */
package mk.ebar.management.data.model

import app.util2.nextId

data class StockType(
  override var id: Long = nextId(),
  val restaurantId: Long,
  val taxTypeId: Long,
  override var name: Long,
  val uom: UnitOfMeasure,
  val sellPrice: Double = 0.0,
  val allergen: Boolean = false,
  val ingredient: Boolean = false
) : DelTranslatablelIdModel()
