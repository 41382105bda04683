/*
 * For kind 0, cancels the orders the InputDialog2 holds that are still ORDERED or PREPARING. The
 * entered string goes to a BulkUpdateOrdersTask that runs on IO against the
 * ProductionOrdersActivity's department. Other kinds do nothing and return Unit.
 */
package app.orders

import app.pos.BulkUpdateOrdersTask
import app.util2.launchOnIoNamed
import app.util2.nonEmptyOrNull
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.ui.pos.ProductionOrdersActivity

class OrderCancelAction(private val kind: Int, private val receiver: Any, private val argument: Any) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Kind 0 casts to String, InputDialog2 and ProductionOrdersActivity.
        when (kind) {
            0 -> {
                val message = value as String
                (receiver as InputDialog2).run {
                    // If the dialog's list is unset, nothing is launched. Orders in any other
                    // status are left untouched.
                    liveData.value?.filter { it.status == OrderStatus.ORDERED || it.status == OrderStatus.PREPARING }?.nonEmptyOrNull()?.let {
                        val repository = (argument as ProductionOrdersActivity).viewModel.department
                        launchOnIoNamed("changeOrdersStatus") { BulkUpdateOrdersTask(repository, it, OrderStatus.CANCELED, message)() }
                    }
                }
            }
        }
        return Unit
    }
}
