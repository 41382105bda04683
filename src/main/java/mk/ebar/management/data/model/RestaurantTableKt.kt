@file:JvmName("RestaurantTableKt")

package mk.ebar.management.data.model

// Receipt statuses listed for tables by default
internal val SHOWABLE_RECEIPT_STATUS = listOf(ReceiptStatus.OPEN, ReceiptStatus.RESERVATION)
