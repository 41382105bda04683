package app.orders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.pos.OrderViewModel
import app.pos.SetReceiptEmployeeLambda
import app.util2.AppUtils
import app.pos2.PosReceiptsFragment
import pos.ui.TableReceiptsDialog
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import java.util.function.Supplier
import mk.ebar.management.App
import app.receipt.OrderActionsListener
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee

/** The order rows' bindings call the view helpers of OrderViews.kt through this name. */
object OrderViews {
    @JvmStatic fun tintByStatus(view: View, status: OrderStatus?) = view.tintByStatus(status)

    @JvmStatic fun setupOrderActions(view: View, order: Order?, actionsListener: OrderActionsListener?) =
        view.setupOrderActions(order, actionsListener)

    @JvmStatic fun bindActionButton(button: Button, order: Order?, canEdit: Boolean?, orderViewModel: OrderViewModel?) =
        button.bindActionButton(order, canEdit, orderViewModel)

    @JvmStatic fun setOrderDescription(view: TextView, order: Order?, employee: RestaurantEmployee?, orderViewModel: OrderViewModel?) =
        view.setOrderDescription(order, employee, orderViewModel)

    /** The receipt gets the employee (its orders keep theirs), on an IO coroutine. */
    @JvmStatic fun setReceiptEmployee(orderViewModel: OrderViewModel, receiptId: Long, employeeId: Long) =
        AppUtils.launchOnIoNamed("setReceiptEmployee") { SetReceiptEmployeeLambda(orderViewModel, receiptId, employeeId, false, null).invoke() }
}

/**
 * Shows an order placed by another employee: the employee's name before the order's text. An
 * error or an unknown employee leaves the text alone.
 */
class OnItemSelectListener(private val view: TextView, private val displayHtml: String) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val name = when (result) {
            is EmployeeProfile -> result.profile.name
            is Profile -> result.name
            else -> null
        }
        val html = if (name.isNullOrEmpty()) displayHtml else "<b>$name</b>: $displayHtml"
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/** The kitchen display's department groups call back through this listener. */
typealias OrderEventsListener = OrdersItemListener

/** ReceiptDetailFragment opens the cancel-orders dialog under this name (tag "cancel_orders"). */
typealias CancelOrdersDialogFragment = OrderDialogFragment

/** The kitchen display's status filter. */
enum class OrderStatusFilter { DEFAULT, ORDERED, PREPARING, READY }

/** The kitchen display's period of orders. */
enum class OrderPeriod { TODAY, YESTERDAY, WEEK }

/** The order dialogs' view models come from the app's factory. */
class ViewModelFactoryProducer(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}

class OrderAgainFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}

/** Backs the repeat-order dialog: the orders offered again, each with the quantity to repeat. */
class OrderDialogViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {
    @JvmField val orders = MutableLiveData<List<OrderAgainItem>>()
    @JvmField val status = OrderListAdapter2()
    val items: MutableLiveData<List<OrderAgainItem>> get() = orders
    val databaseProvider = Supplier { database }
}

/** OrderDialogFragment2 names its view model so. */
typealias ConflictPolicy2 = OrderDialogViewModel

/** The cancel-all of a department group reads the group's orders under this name. */
typealias InputDialog2 = DepartmentOrdersGroup

val DepartmentOrdersGroup.liveData: MutableLiveData<List<Order>> get() = orders

/** Kind 1: the to-go table is known, so its receipts open ready for a take-away order (flag 3). */
class PosReceiptsResultCallbacks(private val fragment: PosReceiptsFragment, private val kind: Int) : (Long) -> Unit {
    override fun invoke(tableId: Long) {
        if (kind != 1 || !fragment.isAdded) return
        TableReceiptsDialog.TableReceiptsDialogFactory.show(fragment.childFragmentManager, tableId, null, 3, fragment)
    }
}

/** The order rows of a receipt's status group report to the group's actions delegate. */
typealias OrderItemClickListener = OrderActionsDelegate

/** The POS screen's view mode (tables or receipts), named so where the employee login switches it. */
typealias PosTab = mk.ebar.management.ui.pos.ViewMode

/** A printer offered for printing a receipt: the POS's own printer address. */
data class PrinterOption(val url: String)
