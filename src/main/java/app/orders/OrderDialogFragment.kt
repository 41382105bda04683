/*
 * Dialog that shows the orders whose ids arrive in the "order_ids" long-array argument. onCreate
 * starts a coroutine tied to the view model, which reads those orders from the POS database, drops
 * unsent ones and posts the rest to orderItems as split-receipt items. Each item gets its own
 * amount LiveData starting at 0.0. onStart sizes the dialog window by device type; the window is
 * set up by then, so setLayout can reach it.
 */
package app.orders

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.pos.ui.SplitReceiptItem
import app.receipt3.ReceiptViewModel
import app.ui.BaseBindingDialogFragment
import app.ui.binding.RecyclerBinding2
import app.util2.AppUtils
import mk.ebar.management.R
import mk.ebar.management.data.model.OrderStatus

class OrderDialogFragment : BaseBindingDialogFragment<RecyclerBinding2>(R.layout.recycler) {
    private val viewModel by viewModels<OrderViewModel>(factoryProducer = ViewModelFactoryProducer(0))
    override fun createViewModel(): OrderViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getLongArray("order_ids")?.let { orderIds ->
            val viewModel = viewModel
            val orderIdList = orderIds.toList()
            AppUtils.launchInViewModelAuto(viewModel) {
                val orders = viewModel.pos.posDatabase().orderDao().getByIds(orderIdList)
                viewModel.orderItems.postValue(orders.filter {
                    // Statuses compare by their declared order, so ORDERING and anything declared
                    // before it are left out.
                    it.status > OrderStatus.ORDERING
                }.map { order ->
                    SplitReceiptItem(order, MutableLiveData(0.0))
                })

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Tablets wrap the content in both directions; phones stretch the dialog to full width.
        if (resources.getBoolean(R.bool.tablet)) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }


}
