/*
 * Runs one of two follow-ups for an item, chosen by the action code. Action 0 runs after employee
 * authentication. It opens the new-receipts dialog for the message's table, then marks the item's
 * message ids seen in a lifecycle-bound coroutine. Any other action passes the argument, as a
 * Double, to onAdjQuantityChange as the stock item's adjusted quantity.
 */
package pos.ui

import app.order.edit.OrderItemEventsListener
import app.ui.ItemEventListener
import app.util2.launchInLifecycleAuto
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.OrderItemStockItem
import mk.ebar.management.data.model.UniqueItem

class ItemActionLambda(
    private val listener: ItemEventListener<*>,
    private val item: UniqueItem,
    private val action: Int
): (Any?)->Unit {
    override fun invoke(userObj: Any?) {
        if (action == 0) {
            // The profile is only type-checked here; an argument of another type throws
            // ClassCastException.
            userObj as EmployeeProfile
            TableReceiptsDialog.showNewReceiptsDialog(
                (listener as OrderItemsDialogFragment).childFragmentManager,
                (item as SenderAppMessageItem).table.id
            )
            (listener as OrderItemsDialogFragment).launchInLifecycleAuto {
                (listener as OrderItemsDialogFragment).viewModel.value.database.appMessageDao().setSeen(
                    (item as SenderAppMessageItem).messageIds
                )
            }
        }
        else {
            (listener as OrderItemEventsListener).onAdjQuantityChange(item as OrderItemStockItem, (userObj as Double))
        }
    }
}
