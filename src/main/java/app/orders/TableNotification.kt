/*
 * Holds a list of message ids with one notification id, compared by value.
 */
package app.orders

data class TableNotification(val messageIds: List<Long>, val notificationId: Int)
