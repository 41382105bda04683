/*
 * Typed quantity text is applied to an order. Unparsable or non-positive text keeps the current
 * quantity. The value is then rounded by the configured fraction rule, and anything below 0.001 is
 * raised to 0.001.
 */
package app.orders

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.roundQuantityToFractionMin

class OrderQuantityAction(private val order: Order
, private val presenter: BaseOrderPresenter) : (String) -> Unit {
    public override fun invoke(text: String) {
        val quantity = text.toDoubleOrNull()?.takeIf { it > 0.0 } ?: order.quantity
        val rounded = presenter.posRepository.configs.value.roundQuantityToFractionMin(quantity)
        presenter.posRepository.setOrderQuantity(order, if (rounded < 0.001) 0.001 else rounded)
    }
}
