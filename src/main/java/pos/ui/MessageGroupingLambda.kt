/*
 * Builds the rows of the message list, or reports a failure. With action 0, messages are split on
 * whether seen is null. Unseen ones are merged per table and type and sorted with
 * DescendingEntryComparator. Seen ones follow a SenderAppMessageLabel, one row each, newest first.
 * Any other action casts the input to Exception, records it in Crashlytics and returns Unit.
 */
package pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import mk.ebar.management.data.model.SenderAppMessage
import pos.ui.ReceiptListViewModel.DescendingEntryComparator
import pos.ui.ReceiptListViewModel.MessageTimeDescComparator

class MessageGroupingLambda(val action: Int): (Any?) -> Any? {
    override fun invoke(userObj: Any?): Any? {
        return if(action == 0){
            // Key true holds the unseen messages (seen == null). A missing key gives an empty
            // list, so that section is skipped.
            val bySeen = (userObj as List<SenderAppMessage>).groupBy { it.seen == null }
            // For example, table T has two unseen WAITER_CALL messages from sender A and one
            // unseen RECEIPT_CALL. That gives two rows. The first row carries both ids, the sender
            // list [A] deduplicated through the HashSet, and the later of the two times. Messages
            // with a null table are dropped in both sections.
            val items = mutableListOf<ItemMarker>()
            // Unseen messages: one entry per table and message type
            (bySeen[true] ?: emptyList())
                .takeIf { it.isNotEmpty() }
                ?.also { unseen ->
                    items.addAll(
                        unseen.groupBy { it.table }
                            .flatMap { (key, value) ->
                                if(key != null) value.groupBy { it.type }.map { (type, messages) ->
                                    SenderAppMessageItem(
                                        key,
                                        type,
                                        messages.map { it.messageId },
                                        messages.mapNotNullTo(HashSet()) { entry -> entry.senderName }.toList(),
                                        messages.maxOf { it.time }
                                    )
                                } else emptyList()
                            }
                            .sortedWith(DescendingEntryComparator())
                    )
                }
            // Seen messages: after a label, one entry per message
            (bySeen[false] ?: emptyList())
                .takeIf { it.isNotEmpty() }
                ?.also {
                    // The label is added only when the seen list is non-empty, and always after
                    // every unseen row.
                    items.add(SenderAppMessageLabel(0))
                    // Seen messages are not merged. A null sender name is kept as an empty string
                    // here, while the unseen branch drops it.
                    it.sortedWith(MessageTimeDescComparator()).forEach { current ->
                        current.table?.also { table ->
                            items.add(
                                SenderAppMessageItem(
                                    table,
                                    current.type,
                                    listOf(current.messageId),
                                    listOf(current.senderName ?: ""),
                                    current.time
                                )
                            )
                        }
                    }
                }
            // Unseen rows come first, then the label and the seen rows.
            items
        } else {
            FirebaseCrashlytics.getInstance().recordException(userObj as Exception)
            Unit
        }
    }

}
