/*
 * Value type that holds a receipt table, an order status, the related orders and the Job tied to
 * them.
 */
package app.pos

import kotlinx.coroutines.Job
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptTable

data class ReceiptNotification(val receiptTable: ReceiptTable, val status: OrderStatus, val orders: List<Order>, val job: Job)
