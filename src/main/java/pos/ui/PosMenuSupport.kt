package pos.ui

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App
import app.ui.binding.ActionPanelBinding
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.UniqueItem

/** The menu list's rows (categories, items, search results) as the menu's click callback sees them. */
typealias MenuListItem = UniqueItem

/** Kind 0 replays the key that opened the menu into its search field. */
internal typealias BindingKeyEventRunnable = DispatchRunnable

/** While the menu loads its list is dimmed and takes no touches; the end is shown on the next frame. */
class MenuLoadingObserver(private val handler: Handler, private val fragment: PosMenuFragment, private val binding: ActionPanelBinding) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        handler.removeCallbacksAndMessages(null)
        if (value) {
            binding.menuList.alpha = 0.5f
            binding.menuList.isEnabled = false
        } else {
            handler.post {
                if (fragment.isAdded) {
                    binding.menuList.alpha = 1f
                    binding.menuList.isEnabled = true
                }
            }
        }
    }
}

/** After F7 saved the orders, the menu closes and the table's receipts show the receipt. */
class ReceiptSavedHandler(private val fragment: PosMenuFragment, private val activity: FragmentActivity, private val receipt: Receipt) : (List<Order>) -> Unit {
    override fun invoke(orders: List<Order>) {
        if (fragment.isAdded) fragment.dismiss()
        if (activity.isFinishing) return
        TableReceiptsDialog.TableReceiptsDialogFactory.show(activity.supportFragmentManager, receipt.tableId, receipt.id)
    }
}

/** A failed save refreshes the menu and shows the error (ToastOrUpdateFunction's kind 0). */
class SaveErrorHandler(private val kind: Int, private val fragment: PosMenuFragment, private val activity: FragmentActivity) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        ToastOrUpdateFunction(kind, fragment, activity).invoke(e)
    }
}

/** The table's receipts dialog gets its view model from the app's factory. */
class ViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}

/** Keys in the table's receipts dialog: F4 a new order for the table, the others to its open receipt pages. */
typealias TableReceiptsKeyListener = KeyEventDispatcher

/** F8's failed save is handled as F7's. */
typealias ReceiptErrorHandler = SaveErrorHandler

/** What runs once a receipt's time, table and customers are loaded (handed the receipt). */
typealias PosTab = (Any?) -> Any?

/** The reservation dialog loads its receipt with ReceiptLoadLambda under this name. */
typealias ReceiptLoader = ReceiptLoadLambda

/** Some callers import the table receipts dialog's factory from the package. */
typealias TableReceiptsDialogFactory = TableReceiptsDialog.TableReceiptsDialogFactory

/** The menu (order taking) dialog, as its merged handlers name it. */
typealias BaseReceiptFilterBinding = PosMenuFragment

/** The POS panel's toggle (all or occupied tables) is ReceiptsLiveDataMapper's kind 0. */
typealias OnItemSelectListener = ReceiptsLiveDataMapper

/** The signed-in employee changed: the POS panel's actions follow the employee's role. */
class DeviceInfo(private val dialog: SelectPosReceiptsDialog) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        dialog.updateMenuItems()
    }
}

/** The rows of the waiter-call list: message groups and their labels. */
typealias ReceiptListEntry = ItemMarker

/** Kind 0 groups the POS's app messages into the rows of the waiter-call list. */
typealias SummaryListMapper = MessageGroupingLambda
