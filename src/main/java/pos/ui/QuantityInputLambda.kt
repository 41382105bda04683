/*
 * Applies typed quantity text to an order. Text that fails to parse, or gives 0 or less, falls
 * back to the current quantity. Either value is rounded by roundQuantityToFractionMin, raised to
 * at least 0.001 and passed to updateQuantity.
 */
package pos.ui

import app.regex.AmountParser
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.roundQuantityToFractionMin

class QuantityInputLambda(private val order: Order, private val inst: BaseOrderItemHandler): (Any?) -> Unit {
    override fun invoke(input: Any?) {

        ((input as String).let {
            AmountParser.parseAmount(it)
                ?.takeIf { it > 0.0 }
        } ?: order.quantity).let {
            inst.posRepository.updateQuantity(
                order,
                inst.posRepository.configs.value.roundQuantityToFractionMin(it)
                    .let { rounded -> if (rounded < 0.001) 0.001 else rounded }
            )
        }

    }
}
