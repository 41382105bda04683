/*
 * Groups one message type from one table for display, with the label, image, table name and joined
 * sender names worked out once at construction; itemIdCode comes from the table.
 */
package pos.ui

import app.pos.AutoRefreshLiveData
import mk.ebar.management.data.model.AppMessageType
import mk.ebar.management.data.model.RestaurantTable

data class SenderAppMessageItem(
    val table : RestaurantTable,
    val type : AppMessageType,
    val messageIds : List<Long>,
    val senders : List<String>,
    val messageTime : Long
) : ItemMarker {
    /**
     * Gets its values from a TimeColorSupplier given this item.
     */
    val lazyLabel = AutoRefreshLiveData<Int>(TimeColorSupplier(this))
    val label = type.label
    val image = type.image
    val tableName = table.displayName
    /**
     * joinToString's default separator gives "Ann, Bo" for two senders.
     */
    val senderNames = senders.joinToString()

    override val itemIdCode: Long
        get() = table.itemIdCode
}
