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
)
