/*
 * Dialog that lists orders which can be ordered again. onCreate loads the orders whose ids come in
 * the "order_ids" argument, keeps those with status above ORDERING, and posts them as rows that
 * start at quantity zero. onStart sizes the window from a boolean resource, and the base class
 * reaches the same view model through createViewModel.
 */
package app.orders

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.ui.BaseBindingDialogFragment
import app.ui.binding.ActionListBaseBinding
import app.util2.AppUtils
import mk.ebar.management.R
import mk.ebar.management.data.model.OrderStatus

class OrderDialogFragment2 : BaseBindingDialogFragment<ActionListBaseBinding>(R.layout.dialog_order_queue) {
    val viewModel: ConflictPolicy2 by viewModels(factoryProducer = OrderAgainFactoryProducer())
    override fun createViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an "order_ids" array, nothing is loaded and the item list keeps whatever the
        // view model already holds.
        arguments?.getLongArray("order_ids")?.let { ids ->
            val model = viewModel
            AppUtils.launchInViewModelAuto(model) {
                val orders = model.databaseProvider.get().orderDao().getByIds(ids.asList())
                // Example: orders at ORDERING or any lower status are dropped, so only orders
                // already past ordering become rows.
                val offered = orders.filter { it ->
                    it.status > OrderStatus.ORDERING
                }
                // postValue is used because it can be called from whatever thread the launched
                // block runs on.
                model.items.postValue(offered.map { OrderAgainItem(it, MutableLiveData(0.0)) })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When the sidebar flag is true, the dialog wraps its content in both directions;
        // otherwise it fills the screen width.
        if (resources.getBoolean(R.bool.dialog_sidebar)) {
            dialog?.window?.setLayout(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            dialog?.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
