package app.receipt

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import app.pos.OrderViewModel
import app.pos.ReceiptOrderManager
import app.ui.binding.DashboardBaseBinding
import app.util2.launchOnIoNamed
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.creaseQuantity as creaseQuantityOf

/** The next quantity of an order when its +/- is pressed, by the restaurant's step rules. */
fun creaseQuantity(configs: Map<RestaurantConfigType, RestaurantConfig>?, quantity: Double, increase: Boolean) =
    configs.creaseQuantityOf(quantity, increase)

/** Confirms removing an order whose quantity reached zero. */
typealias RemoveOrderConfirmListener = CancelOrderClickListener

/** The POS this session works on (order options need one). */
val OrderViewModel.posSession: LiveData<Pos> get() = pos

/** A reservation's guest has arrived: the receipt becomes an open one. */
fun OrderViewModel.setReceiptGuestArrived(receipt: Receipt) =
    launchOnIoNamed("setReceiptGuestArrived") { database.receiptDao().setStatus(receipt.id, ReceiptStatus.OPEN) }

/** Stores a typed quantity; text that is not a number leaves the order as it is. */
fun ReceiptOrderManager.Companion.updateOrderQuantity(orderViewModel: OrderViewModel, order: Order, value: String) {
    value.replace(',', '.').toDoubleOrNull()?.let { orderViewModel.setOrderQuantity(order, it) }
}

/** The info button of the menu rows follows the restaurant's setting (kind 0). */
typealias ShowInfoButtonMapper = ConfigCheckFunction

/** After an article was added the add button takes the focus again, ready for the next one. */
class TaskSuccessHandler(val fragment: ReceiptDetailFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.view?.findViewById<View>(R.id.addButton)?.requestFocus()
    }
}

/** A failed task shows its message. */
class TaskErrorHandler(val context: Context, val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Toast.makeText(context, e.localizedMessage ?: context.getString(R.string.other_error), Toast.LENGTH_LONG).show()
    }
}

/** Logs the receipt the detail page shows once it is resumed. */
class ReceiptObserverAction(val kind: Int) : (Receipt?) -> Unit {
    override fun invoke(receipt: Receipt?) {
        Log.d("ReceiptDetailFragment", "receipt ${receipt?.id} status ${receipt?.status}")
    }
}

/** The text shown while the receipt has no orders. */
val DashboardBaseBinding.emptyPhotoText: View get() = root.findViewById(R.id.emptyPhotoText) ?: View(root.context)

/** The restaurant of the session's POS (0 before one is chosen). */
fun OrderViewModel.restaurantId(): Long = pos.value?.restaurantId ?: 0L

fun app.receipt3.ReceiptViewModel3.openPayment(target: app.ui.FragmentHost, restaurantTableId: Long, employeeId: Long? = null) =
    app.receipt3.ReceiptViewModel3.openPayment(this, target, restaurantTableId, employeeId)

fun app.receipt3.ReceiptViewModel3.openArticleSelection(target: app.ui.FragmentHost, restaurantTableId: Long, employeeId: Long? = null) =
    app.receipt3.ReceiptViewModel3.openArticleSelection(this, target, restaurantTableId, employeeId)

/** The employee's staff table is ready: the reservation (payment) dialog opens on it for that employee. */
typealias ClientListener = InvoiceLoadAction

/** The customer's table is ready: after the employee signs in, the reservation dialog opens for the customer. */
class EditTextClickListener(val fragment: OrderActionsFragment, val customerId: Long, val restaurantId: Long) : (Long) -> Unit {
    override fun invoke(tableId: Long) {
        fragment.createViewModel().pos.authenticateEmployee(fragment.requireActivity()) { profile ->
            app.receipt3.ReservationDialogLauncher(tableId, null, null, customerId, null, fragment)(profile)
        }
    }
}


/** Asks an employee of at least the role to sign in, then runs the handler with the profile. */
fun OrderViewModel.authenticate(activity: androidx.fragment.app.FragmentActivity, messageResId: Int, minRole: mk.ebar.management.data.model.Role,
                                handler: (mk.ebar.management.data.model.EmployeeProfile) -> Unit) =
    requireAuthWithRole(activity, messageResId, minRole) { profile -> profile?.let(handler) }

/** A pulsing icon: the tab's attention sign for new web or QR orders. */
fun animateIcon(view: View) {
    view.startAnimation(android.view.animation.ScaleAnimation(1f, 1.2f, 1f, 1.2f,
        android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 500; repeatMode = android.view.animation.Animation.REVERSE; repeatCount = android.view.animation.Animation.INFINITE
    })
}

/** A ringing icon: it swings sideways by the offset. */
fun animateIconWithOffset(view: View, offset: Float) {
    view.startAnimation(android.view.animation.TranslateAnimation(-offset / 4, offset / 4, 0f, 0f).apply {
        duration = 150; repeatMode = android.view.animation.Animation.REVERSE; repeatCount = android.view.animation.Animation.INFINITE
    })
}

/** After a sign-in the receipt takes the employee, then the group of orders moves to its next status (as EmployeeReceiptFunction). */
class OrdersStatusAuthCallback(val presenter: ReceiptViewModel, val receipt: Receipt, val orders: List<Order>, val status: mk.ebar.management.data.model.OrderStatus) : (mk.ebar.management.data.model.EmployeeProfile) -> Unit {
    override fun invoke(profile: mk.ebar.management.data.model.EmployeeProfile) {
        launchOnIoNamed("setReceiptEmployee") { app.pos.SetReceiptEmployeeLambda(presenter.receiptManager, receipt.id, profile.employee.employeeId, false, null).invoke() }
        ReceiptOrderManager.changeOrdersStatus(presenter.receiptManager, orders, status)
    }
}

/** After a sign-in the group's orders with no employee take his, then the whole group moves to its next status. */
class OrdersStatusMergeCallback(val presenter: ReceiptViewModel, val unassigned: List<Order>, val orders: List<Order>, val status: mk.ebar.management.data.model.OrderStatus) : (mk.ebar.management.data.model.EmployeeProfile) -> Unit {
    override fun invoke(profile: mk.ebar.management.data.model.EmployeeProfile) {
        presenter.receiptManager.setOrdersEmployee(unassigned, profile.employee.employeeId)
        ReceiptOrderManager.changeOrdersStatus(presenter.receiptManager, orders, status)
    }
}
