package pos.ui

import android.content.DialogInterface
import android.os.Handler
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.OrdersKeyListener
import mk.ebar.management.App
import app.ui.binding.ActionPanelBinding
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.UniqueItem

/** The menu list's rows (categories, items, search results) as the menu's click callback sees them. */
typealias MenuListItem = UniqueItem

/**
 * Kind 0: hands the key that opened the menu to the search field, so the first typed character
 * starts the search.
 */
class BindingKeyEventRunnable(private val kind: Int, private val binding: ActionPanelBinding, private val event: KeyEvent) : Runnable {
    override fun run() {
        if (kind == 0) {
            binding.searchField.requestFocus()
            binding.searchField.onKeyDown(event.keyCode, event)
        }
    }
}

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
class ReceiptSavedHandler(private val fragment: PosMenuFragment, private val activity: FragmentActivity, private val receipt: Receipt) : (List<ReceiptOrder>) -> Unit {
    override fun invoke(orders: List<ReceiptOrder>) {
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

/** Keys in the table's receipts dialog go the way of every POS dialog's keys. */
class TableReceiptsKeyListener(owner: TableReceiptsDialog) : DialogInterface.OnKeyListener by OrdersKeyListener(owner)
