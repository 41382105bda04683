/*
 * Builds the editor's rows by matching an order's items against its menu item groups. Groups and
 * their items are sorted by display index. Each group item yields one row per matching order item,
 * or a single row with a null order item when none match, and groups without items are dropped.
 * Every row of a group then receives the group's summed quantity and its min and max quantities.
 * Order items matching no group item go into an extra group, and a null argument yields an empty
 * list.
 */
package app.order.edit

import app.pos.OrderViewModel
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.MenuItemGroupWithItems
import mk.ebar.management.data.model.OrderItem

class OrderItemGrouper(val pos: OrderViewModel) :
    Function2<List<OrderItem>?, List<MenuItemGroupWithItems>?, List<GroupOrderItems>> {

    override fun invoke(
        orderItems: List<OrderItem>?,
        groups: List<MenuItemGroupWithItems>?
    ): List<GroupOrderItems> {
        // Holds the id of the most recent main-product order item with positive quantity, in
        // sorted order across all groups. Every non-main row built after it copies this value as
        // its reference.
        var itemId: Long? = null
        if (orderItems != null && groups != null) {
            // Matched items are removed from this copy, so whatever remains belongs to no group
            // item.
            val allOrderItems = orderItems.toMutableList()

            val groupedItems = groups
                .sortedWith(OrderEditViewModel.GroupDisplayIndexComparator())
                .mapNotNull {
                    val rows = it.items
                        .sortedWith(OrderEditViewModel.GroupItemDisplayIndexComparator())
                        .map { menuItemGroupItem ->
                            // A main product refers to no item; other items refer to the last ordered main product
                            val refItemId = if (menuItemGroupItem.mainProduct) null else itemId
                            // Filters the original list, so removals from allOrderItems never
                            // affect matching.
                            val matchingOrderItems = orderItems.filter {
                                it.groupItemId == menuItemGroupItem.id
                            }
                            val values: List<GroupItemOrderItem> = when {
                                // An unordered group item still gets one row with a null order
                                // item, which the click handler treats as a request to add one.
                                matchingOrderItems.isEmpty() -> {
                                    listOf(
                                        GroupItemOrderItem(
                                            it,
                                            menuItemGroupItem,
                                            null,
                                            refItemId,
                                            false
                                        )
                                    )
                                }
                                else -> {
                                    allOrderItems.removeAll(matchingOrderItems)
                                    // Only a main product ordered with quantity above zero moves
                                    // itemId; a zero-quantity one leaves the earlier reference in
                                    // place. This row's own refItemId was computed before the
                                    // update.
                                    if (menuItemGroupItem.mainProduct) {
                                        val firstOrNull =
                                            matchingOrderItems.firstOrNull { orderItem -> orderItem.quantity > 0.0 }
                                        if (firstOrNull != null) {
                                            itemId = firstOrNull.id
                                        }
                                    }
                                    matchingOrderItems.map { orderItem ->
                                        GroupItemOrderItem(
                                            it,
                                            menuItemGroupItem,
                                            orderItem,
                                            refItemId,
                                            false
                                        )
                                    }
                                }
                            }
                            values
                        }.flatten()
                    // Only a group with no items produces no rows, and mapNotNull drops it.
                    if (rows.isEmpty())
                        return@mapNotNull null

                    // For example, rows with quantities 1.0 and 2.0 plus an empty row sum to 3.0.
                    val quantityFilled = rows.fold(0.0) { acc: Double, groupItem: GroupItemOrderItem ->
                        acc + (groupItem.orderItem?.quantity ?: 0.0)
                    }

                    // All rows of one group share the same filled, required and maximum
                    // quantities. The click handler reads maxQuantity from each row.
                    rows.forEach { groupItem ->
                        groupItem.filledQuantity = quantityFilled
                        groupItem.requiredQuantity = it.group.minQuantity
                        groupItem.maxQuantity = it.group.maxQuantity
                    }
                    GroupOrderItems(
                        it,
                        ArrayList(rows),
                        quantityFilled
                    )
                }

            if (allOrderItems.isEmpty()) {
                return groupedItems
            }

            // Order items that belong to no group are collected in an extra group
            val first = groupedItems.firstOrNull()?.group ?: groups.firstOrNull() ?: return groupedItems
            // The synthetic group takes its menuItemId from that first group; its other
            // constructor values are fixed.
            val menuItemGroup = MenuItemGroup(
                0L,
                (first).group.menuItemId,
                0L,
                99
            )
            // The group's display name is a string resource read through the view model's context.
            val string = pos.context.getString(2132017638)
            menuItemGroup.setLocalizedName(string)
            val otherGroup = MenuItemGroupWithItems(menuItemGroup, emptyList())
            val mapped = allOrderItems.map { orderItem ->
                val menuItemGroupItem = MenuItemGroupItem(
                    0,
                    orderItem.productId,
                    otherGroup.group.id
                )
                menuItemGroupItem.product = orderItem.product
                // Unlike grouped rows, these keep each item's own refOrderItemId and pass true as
                // the last argument.
                GroupItemOrderItem(
                    otherGroup,
                    menuItemGroupItem,
                    orderItem,
                    orderItem.refOrderItemId,
                    true
                )
            }
            // The extra group's filled total is the plain sum of the leftover quantities.
            val filterSum = allOrderItems.sumOf { it.quantity }
            return groupedItems + GroupOrderItems(
                otherGroup,
                ArrayList(mapped),
                filterSum
            )
        }
        return emptyList()
    }
}
