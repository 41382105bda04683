/*
 * Order details for production, with an item list kept outside the data-class constructor. Because
 * items live in the class body, the generated copy() resets them to empty, so both copy variants
 * reassign items right after copying. clone makes an independent order with fresh ids for the
 * order and for every item. The one-argument copy keeps the order id and shares the same item
 * list. The companion builds a single-item test order.
 */
package mk.ebar.management.data.model

import app.util2.nextId
import app.util2.nowMillis

data class ProductionOrderDetails(
        override val orderId: Long,
        override val orderNum: Int,
        override val created: Long,
        override val status: OrderStatus,
        override val provider: OrderProviderType,
        override val printable: MenuItemPrintDisplay,
        override val quantity: Double,
        override val comment: String,
        override val employeeName: String?,
        override val customerName: String?) : OrderDetails {
    /**
     * Not part of equals, hashCode, toString or copy(), so it must be set after each construction
     * or copy.
     */
    override var items:List<OrderItem> = emptyList()
    fun clone(newQuantity: Double, productId: Long): OrderDetails {
        return this.copy(orderId = nextId(), quantity = newQuantity)
                .also { it.items = items.map { item -> item.copy(nextId()) } }
    }

    override fun copy(newQuantity: Double): OrderDetails {
        return this.copy(quantity = newQuantity)
                .also { it.items = items }
    }

    companion object {
        fun generateTest(name: String = "Тест Продукт"): ProductionOrderDetails {
            return ProductionOrderDetails(
                    orderId = nextId(),
                    orderNum = 1,
                    created = nowMillis(),
                    status = OrderStatus.PREPARING,
                    provider = OrderProviderType.REGULAR,
                    printable = MenuItemPrintDisplay.DEFAULT,
                    quantity = 1.0,
                    comment = "",
                    employeeName = null,
                    customerName = null)
                    .also {
                        val item = OrderItem.generateTest(name)
                        item.stockItems = listOf(OrderItemStockItem(nextId(), nextId(), nextId()))
                        it.items = listOf(item)
                    }
        }
    }
}
