/*
 * Shows an order item's stock entries and empty rows with a layout chosen per row: getItemType
 * maps each row to a view type and createBinding inflates the matching binding.
 */
package app.order.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.CaptionBinding
import app.ui.binding.CheckableItemBinding
import app.ui.binding.ContentBaseBinding
import app.ui.binding.StockLabelBaseBinding
import mk.ebar.management.data.model.UniqueItem

internal class StockItemAdapter(itemEventsListener: OrderItemEventsListener) : LifecycleItemAdapter<UniqueItem>(itemEventsListener, emptyList()) {

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
            // Type 1 is a checkbox, 2 a slider or dropdown and 3 an empty order row; 0 and any
            // other type fall to the caption layout.
            return when (viewType) {
                1 -> {
                    CheckableItemBinding.inflate(inflater, parent, false)
                }
                2 -> {
                    StockLabelBaseBinding.inflate(inflater, parent, false)
                }
                3 -> {
                    ContentBaseBinding.inflate(inflater, parent, false)
                }
                else -> {
                    CaptionBinding.inflate(inflater, parent, false)
                }
            }
        }

        override fun getItemType(item: UniqueItem): Int {
            item as UniqueItemBase
            // A stock row without a product item, or whose product item is none of checkbox,
            // slider or dropdown, gets type 0 and shows as a caption.
            return if (item is StockItemRow) {
                val pi = item.stockItem.productItem
                when {
                    pi != null && pi.isCheckbox -> 1
                    pi != null && (pi.isSlider || pi.isDropdown) -> 2
                    else -> 0
                }
            } else if (item is EmptyOrderRow) {
                3
            } else {
                0
            }
        }

        override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
            oldItem as UniqueItemBase
            newItem as UniqueItemBase

            // Stock rows match when all their stock fields match, and empty rows when they share a
            // group item id; a stock row against an empty row is never equal, so its view is
            // rebound.
            return if (oldItem is StockItemRow && newItem is StockItemRow) {
                oldItem.stockItem.run {
                    adjQuantity == newItem.stockItem.adjQuantity &&
                            quantity == newItem.stockItem.quantity &&
                            orderItemId == newItem.stockItem.orderItemId &&
                            productItem == newItem.stockItem.productItem &&
                            stockTypeId == newItem.stockItem.stockTypeId &&
                            stockType == newItem.stockItem.stockType
                }
            } else if (oldItem is EmptyOrderRow && newItem is EmptyOrderRow) {
                oldItem.orderItem.groupItem.id == newItem.orderItem.groupItem.id
            } else {
                false
            }
        }
    }
