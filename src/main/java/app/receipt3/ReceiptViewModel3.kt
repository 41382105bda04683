/*
 * View model for the receipt screens. It holds the selected tab, switchable live data for tables
 * and receipts, and unpaid receipts filtered against the current employee profile. It also
 * provides three tab title providers. Its companion helpers ask the employee to authenticate
 * before opening the payment or article selection dialogs.
 */
package app.receipt3

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.orders.PriceTextFormatter
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.ui.FragmentHost
import app.ui.TabTitleProvider
import app.util2.combineTwo
import app.util2.toIntIfWholeChecked
import fiscal.protocol.ChangesLabel
import mk.ebar.management.data.model.CustomerReceipt
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.R
import pos.ui.PosMenuFragment

class ReceiptViewModel3(pos: OrderViewModel, repo: RestaurantSyncController): BaseViewModel(pos, repo) {
    val selectedTab = MutableLiveData(ViewMode.RECEIPT)

    val tables = SwitchableLiveData<RestaurantTable>()
    val activeReceipts = SwitchableLiveData<List<CustomerReceipt>>()
    val paidReceipts = SwitchableLiveData<List<CustomerReceipt>>()
    val unpaidReceipts = SwitchableLiveData<List<CustomerReceipt>>()
    /**
     * Derived from unpaidReceipts and pos.profile through EmployeeReceiptFilter.
     */
    val filteredReceipts = unpaidReceipts.combineTwo(pos.profile, EmployeeReceiptFilter())

    class ReceiptNumberTabTitle : TabTitleProvider<UniqueItem> {
        override fun getTabTitle(context: Context, item: UniqueItem): String {
            // Each title provider casts its item and throws ClassCastException for anything other
            // than a CustomerReceipt.
            val receipt = item as CustomerReceipt
            // A receipt number above zero is formatted with the "#" label. Zero or a negative
            // number shows "#...".
            return if (receipt.receiptNum > 0) ChangesLabel.format(receipt.receiptNum, "#") else "#..."
        }
    }
    val numberTitleProvider = ReceiptNumberTabTitle()

    class CustomerNameTabTitle : TabTitleProvider<UniqueItem> {
        override fun getTabTitle(context: Context, item: UniqueItem): String {
            val receipt = item as CustomerReceipt
            // A null or empty customer name falls back to the localized placeholder string.
            return receipt.customerName?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.new_customer_placeholder)
        }
    }
    val nameTitleProvider = CustomerNameTabTitle()

    class ReceiptTotalTabTitle : TabTitleProvider<UniqueItem> {
        override fun getTabTitle(context: Context, item: UniqueItem): String {
            val receipt = item as CustomerReceipt
            return PriceTextFormatter.moneyFormatter.format(receipt.totalPrice.toIntIfWholeChecked())
        }
    }
    val totalTitleProvider = ReceiptTotalTabTitle()

    companion object {
        // The employee is authenticated on the host's activity. ReservationDialogLauncher gets the
        // table, the optional employee and three null arguments.
        fun openPayment(vm: ReceiptViewModel3, target: FragmentHost, restaurantTableId: Long, employeeId: Long? = null) =
            vm.pos.authenticateEmployee(target.requireActivity(),
                ReservationDialogLauncher(restaurantTableId, employeeId, null, null, null, target))

        fun openArticleSelection(vm: ReceiptViewModel3, target: FragmentHost, restaurantTableId: Long, employeeId: Long? = null) {
            vm.pos.authenticateEmployee(target.requireActivity()) { profile ->
                val itemsDialog = PosMenuFragment()
                itemsDialog.arguments = Bundle().apply {
                    putLong("restaurant_table_id", restaurantTableId)
                    // An explicit employeeId wins. Without one, the authenticated employee's own
                    // userId is used.
                    putLong("employee_id", employeeId ?: profile.profile.userId)
                }

                // The dialog is bound to the host before it is shown in the host's child fragment
                // manager.
                itemsDialog.bindFragment(target)
                itemsDialog.show(target.childFragmentManager, "select_article_dialog")
            }
        }
    }
}
