/*
 * Holds the receipt screen's view mode and its employee and receipt LiveData. It also provides
 * three tab-title providers that label a CustomerReceipt by number, customer name or formatted
 * total price.
 */
package app.receipt3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.orders.PriceTextFormatter
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.ui.TabTitleProvider
import app.util2.AppUtils
import app.util2.bindSource
import fiscal.protocol.ChangesLabel
import mk.ebar.management.data.model.CustomerReceipt
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.UniqueItem

class ReceiptsViewModel(pos: OrderViewModel, repo: RestaurantSyncController) :
    BaseViewModel(pos, repo) {

    val viewMode = MutableLiveData<ViewMode>(ViewMode.RECEIPT)


    /**
     * Each SwitchableLiveData is built with 1. Of the three, only closedReceipts gets a source
     * here, mapped from pos.profile by ReceiptsSourceMapper.
     */
    val employeeProfiles = SwitchableLiveData<EmployeeProfile>(1)
    val openReceipts = SwitchableLiveData<List<CustomerReceipt>>(1)
    val closedReceipts = SwitchableLiveData<List<CustomerReceipt>>(1)

    init {
        closedReceipts.bindSource(pos.profile, ReceiptsSourceMapper())
    }



    val numberTitle = object : TabTitleProvider<UniqueItem> {
        override fun getTabTitle(context: Context, item: UniqueItem): String {
            // Every provider casts item to CustomerReceipt, so any other UniqueItem throws
            // ClassCastException.
            val receipt = item as CustomerReceipt
            // A receipt without a positive number shows "#..."; otherwise its number is shown with
            // a # prefix.
            return if (receipt.receiptNum > 0) ChangesLabel.withPrefix(receipt.receiptNum, "#") else "#..."
        }
    }
    val customerTitle = object : TabTitleProvider<UniqueItem> {
        override fun getTabTitle(context: Context, item: UniqueItem): String {
            val receipt = item as CustomerReceipt
            // A null or empty customer name falls back to the unvisited_customer string.
            return receipt.customerName?.takeIf { it.isNotEmpty() } ?: context.getString(
                mk.ebar.management.R.string.unvisited_customer
            )
        }
    }
    val priceTitle = object : TabTitleProvider<UniqueItem> {
        override fun getTabTitle(context: Context, item: UniqueItem): String {
            val receipt = item as CustomerReceipt
            // The total passes through AppUtils.toIntIfWholeChecked before the shared
            // moneyFormatter formats it.
            return PriceTextFormatter.moneyFormatter.format(
                AppUtils.toIntIfWholeChecked(
                    receipt.totalPrice
                )
            )
        }
    }
}
