/*
 * Runs one suspending call that fetches the restaurant subscriptions for value.
 */
package app.pos

class ScheduledCleanupAction(val owner: ReceiptManager, val value: Long) {
    suspend fun run() {
        this.owner.graph.getRestaurantSubscriptions(this.value)
    }
}
