package app.order.edit

import app.ui.ItemEventListener
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.UniqueItem

/** The rows of the order-item editor (stock items, empty rows) share the receipts screens' base. */
typealias UniqueItemBase = app.receipts.ui.UniqueItemBase

/** Clicks on a modifier group's items. */
typealias GroupItemEventsListener = ItemEventListener<UniqueItem>

/** Switches an optional item off (quantity 0), the reverse of PosMapperFunction's kind 2. */
class InputDialog2 : (OrderItem) -> OrderItem {
    override fun invoke(item: OrderItem): OrderItem = item.copy(quantity = 0.0).copyFrom(item)
}
