/*
 * Wraps one menu group item together with its order item, if any, for the edit list; the group
 * item adapter reads its quantities and flags to decide which rows to redraw.
 */
package app.order.edit

import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.MenuItemGroupWithItems
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.UniqueItem

class GroupItemOrderItem(val group: MenuItemGroupWithItems, val groupItem: MenuItemGroupItem,
                                             val orderItem: OrderItem?, val refOrderItemId: Long?, val isAddition: Boolean) : UniqueItem {

        override val itemIdCode: Long
            get() = groupItem.id
        /**
         * The three quantities are set after construction and are left out of equals and hashCode,
         * so changing them keeps the item's identity and hash.
         */
        var requiredQuantity = 0.0
        var maxQuantity = 0.0
        var filledQuantity: Double = 0.0

        /**
         * A maxQuantity of 0 means no limit: with max 2, filled 1 gives true and filled 2 gives
         * false.
         */
        val isBelowLimit: Boolean
            get() = maxQuantity == 0.0 || filledQuantity < maxQuantity

        val isComplete: Boolean
            get() = isBelowLimit || filledQuantity == 1.0 || (orderItem?.run { quantity > 0 } == true)

        /**
         * False only when the group has exactly one item, requiredQuantity is above 0 and the
         * order item's quantity is above 0; a missing order item counts as quantity 0.
         */
        val isOptional: Boolean
            get() {
                return group.items.size != 1 || requiredQuantity <= 0 || (orderItem?.quantity ?: 0.0) <= 0.0
            }

        val hasChangedStock: Boolean
            get() = orderItem?.stockItems?.any { it.adjQuantity != it.quantity } == true

        override fun equals(other: Any?): Boolean {
            return other === this || (other is GroupItemOrderItem &&
                    other.group == group &&
                    other.groupItem == groupItem &&
                    other.orderItem == orderItem &&
                    other.refOrderItemId == refOrderItemId &&
                    other.isAddition == isAddition)
        }

        override fun hashCode(): Int {
            var result = group.hashCode()
            result = 31 * result + groupItem.hashCode()
            result = 31 * result + (orderItem?.hashCode() ?: 0)
            result = 31 * result + (refOrderItemId?.hashCode() ?: 0)
            result = 31 * result + (if (isAddition) 1231 else 1237)
            return result
        }

        override fun toString(): String {
            return "GroupItemOrderItem(group=$group, groupItem=$groupItem, orderItem=$orderItem, refOrderItemId=$refOrderItemId, isAddition=$isAddition)"
        }


    }
