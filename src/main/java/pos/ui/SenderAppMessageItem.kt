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
    private val lazyLabel = AutoRefreshLiveData(SenderAppMessageLabelFactory(this))
    private val label = type.label
    private val image = type.image
    private val tableName = table.displayName
    private val senderNames = senders.joinToString()

    /**
     * The id comes from the table, so two items for the same table share an id whatever their
     * messages or senders.
     */
    override val itemIdCode: Long
        get() = table.itemIdCode
}
