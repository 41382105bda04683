/*
 * Switches to a message source whenever the POS changes and maps those messages into receipt list
 * entries, with comparators that order items and messages newest first.
 */
package pos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.database.SwitchableLiveData
import app.orders.PosOrdersActions
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import mk.ebar.management.data.model.SenderAppMessage

class ReceiptListViewModel(pos: ReceiptManager, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    /**
     * switchMap drops the previous POS's source and subscribes to the one built for the new value.
     */
    val summaryFlow = pos.pos.switchMap { PosOrdersActions(this, 1)(it) as LiveData<List<SenderAppMessage>> }

    val itemsLiveData = SwitchableLiveData<List<ReceiptListEntry>>(3).apply {
        addSourceWithMapper(summaryFlow) { messages -> SummaryListMapper(0)(messages) as List<ReceiptListEntry>? }
    }

    /**
     * The arguments are swapped so that later message times sort first.
     */
    class DescendingEntryComparator : Comparator<SenderAppMessageItem> {
        override fun compare(o1: SenderAppMessageItem, o2: SenderAppMessageItem): Int {
            return compareValues(o2.messageTime, o1.messageTime)
        }
    }

    /**
     * Gives the same newest-first order for raw messages, by their time.
     */
    class MessageTimeDescComparator : Comparator<SenderAppMessage> {
        override fun compare(o1: SenderAppMessage, o2: SenderAppMessage): Int {
            return compareValues(o2.time, o1.time)
        }
    }

}
