/*
 * Row wrapper around a group order item whose list identity code is always zero.
 */
package app.order.edit

class EmptyOrderRow : UniqueItemBase {

    val orderItem: GroupItemOrderItem

    constructor(orderItem: GroupItemOrderItem) {
        this.orderItem = orderItem
    }

    override val itemIdCode: Long get() {
        return 0
    }
}
