/*
 * The notifier is kept in step with the current unseen messages while the notifier's mutex is
 * held. Messages are compared by id against the list from the previous run. Messages no longer
 * unseen are deleted, newly unseen ones are added, and the ref is then replaced.
 */
package app.orders

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock
import orders.AlertsMonitor as AppMessageNotifier
import mk.ebar.management.data.model.AppMessage

class UnseenMessagesSync(private val notifier: AppMessageNotifier
, private val messages: List<AppMessage>, private val messagesRef: Ref.ObjectRef<List<AppMessage>>) {
    public suspend fun run() {
        notifier.mutex.withLock {
            val unseenMessages = messages.filter { it.seen == null }
            val previousIds = messagesRef.element.map { it.id }
            val currentIds = unseenMessages.map { it.id }
            // For example, if the previous ids were {a, b} and the unseen ids are now {b, c}, then
            // a is deleted, c is added, and the ref becomes [b, c].
            val previousMessages = messagesRef.element.filter { !currentIds.contains(it.id) }
            val newMessages = unseenMessages.filter { !previousIds.contains(it.id) }
            notifier.deleteMessages(previousMessages)
            notifier.addMessages(newMessages)
            messagesRef.element = unseenMessages.toList()
        }
    }
}
