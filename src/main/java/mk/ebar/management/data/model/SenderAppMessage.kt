/*
 * Carries an app message with its type, time, optional seen value, table and sender name,
 * identified by its message id.
 */
package mk.ebar.management.data.model

data class SenderAppMessage(
        val messageId: Long,
        val type: AppMessageType,
        val message: String,
        val time: Long,
        val seen: Long?,
        val table: RestaurantTable?,
        val senderName: String?) : UniqueItem{

    override val itemIdCode: Long
        get() = messageId
}
