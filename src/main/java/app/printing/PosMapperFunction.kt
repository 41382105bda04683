/*
 * Maps one argument by kind: 0 gives a Pos's localized name, 1 passes a Long to StringHelper.wrap
 * with a single quote on each side, 2 copies an OrderItem with quantity 1.0 and then applies
 * copyFrom(item); other kinds give Unit.
 */
package app.printing

import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.Pos

class PosMapperFunction(
    val kind : Int,
   ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val model = p1 as Pos
                model.getLocalizedName()
            }
            1 -> StringHelper.wrap(
                        p1 as Long,
                        "'",
                        "'",
                    )

            2 -> {
                val item = p1 as OrderItem

                item.copy(quantity = 1.0).copyFrom(item)
            }
            else -> Unit
        }
    }
}
