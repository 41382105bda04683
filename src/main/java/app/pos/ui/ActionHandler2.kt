/*
 * Runs one of several callbacks chosen by kind, casting target and the single argument to the
 * types that branch expects. Kind 0 reloads a customer dialog at the given page. Kind 1 looks up
 * the last inventory counter item before a cut-off. Kind 2 throws. Any other kind returns the last
 * entries for a POS as LiveData.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData
import app.inventory.ui.InventoryCounterInfo
import app.receipt3.ReceiptsViewModel2
import app.util2.AppUtils
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.getLastLiveData

class ActionHandler2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
     override fun invoke(p1: Any?): Any? = when (kind) {
         0 -> {
             val page = p1 as Int
             val dialog = target as ReceiptCustomerDialogFragment
             val text = dialog.searchText.value
             dialog.reloadCustomers(page)
             Unit
         }
         1 -> {
             p1 as Long
             val info = target as InventoryCounterInfo
             val customerId = info.inventoryCounter.id
             // The DAO receives the time from AppUtils.nextFiveAmAfter applied to the given value,
             // not the raw value.
             val time = AppUtils.nextFiveAmAfter(p1)
             info.database.inventoryCounterItemDao().getLastByCounterId(customerId, time)
         }
         2 -> throw IllegalArgumentException("kind")
        else -> {
            // A POS whose id is null also takes the empty-list path below.
            val pos = p1 as Pos?
            val source = ReceiptsViewModel2.PROVIDER_ORDER
            // without a POS there is nothing to observe, so an empty list is emitted
            val updatesFlow = pos?.id?.let {
                (target as ReceiptsViewModel2).database.getLastLiveData(it)
            } ?: MutableLiveData(
                emptyList<Any?>()
            )

            updatesFlow
        }
    }
}
