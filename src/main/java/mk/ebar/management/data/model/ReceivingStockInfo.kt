package mk.ebar.management.data.model

import androidx.room.Embedded

/**
 * sender and employee come from the aliased sender_name and emp_name columns. The embedded
 * receiving takes the rest.
 */
data class  ReceivingStockInfo(
        val sender: String,
        val employee: String?,
        @Embedded
        val receiving: ReceivingStock
) : Localizable {
    /** The sender's name: sender holds its restaurant's name id (R.name), which localizing turns into the text. */
    var senderName: String = sender
    override val nameId: Long get() = sender.toLongOrNull() ?: 0L
    override fun setLocalizedName(value: String) { senderName = value }
}
