package app.pos

import app.crash.CrashReporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import mk.ebar.management.App
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptTable

class ReceiptRetryJob(
    private val key: String,
    private val table: ReceiptTable,
    private val status: OrderStatus,
    private val orders: List<Order>,
) {
    /**
     * After a one-second wait, the key is removed from pendingOrders on both the normal and the
     * failing path.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            delay(1000)
            // The pending entry is dropped before sending, so a new retry can be queued
            OrderNotifier.mutex.withLock {
                OrderNotifier.pendingOrders.remove(key)
            }
            // A cancelled scope skips the notification, though the pending entry is already gone.
            if (!scope.isActive)
                return
            OrderNotifier.notifyOrderStatus(App.appContext, table, status, orders)
        } catch (e: CancellationException) {
            // Cancelled by trackOrderStatus or clear, which already replaced or dropped the entry.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            CrashReporter.instance.recordException(e)

            // Removed again here so a throw before the first removal still frees the key.
            OrderNotifier.mutex.withLock {
                OrderNotifier.pendingOrders.remove(key)
            }
        }
    }
}
