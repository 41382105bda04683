package app.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.orders.OrderActions
import app.orders.ReceiptOrdersAdapter2
import app.ui.BaseBindingFragment
import app.ui.binding.RecyclerListBindingBase
import mk.ebar.management.App
import mk.ebar.management.R

/** The list of the POS's active receipts and their orders (fragment_receipts), with the orders' actions. */
class OrderListFragment : BaseBindingFragment<RecyclerListBindingBase>(R.layout.fragment_receipts, null) {

    private val viewModel: OrderListViewModel by viewModels { App.viewModelFactory }

    override fun createViewModel(): OrderListViewModel = viewModel

    /** The rows' adapter, made with each view (its actions need the attached fragment) and released with it. */
    @JvmField
    var adapter: ReceiptOrdersAdapter2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val orderViewModel = viewModel.orderViewModel
        adapter?.release()
        adapter = ReceiptOrdersAdapter2(orderViewModel, OrderActions(this, this, orderViewModel))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
        adapter = null
    }
}
