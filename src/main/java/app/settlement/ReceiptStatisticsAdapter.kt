/*
 * Lists employee receipt statistics rows. The CacheStore handles row clicks and supplies the
 * nested revenue adapter that each row binds.
 */
package app.settlement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kotlin.collections.emptyList

import mk.ebar.management.R
import mk.ebar.management.data.model.ReceiptStatistics

import app.ui.LifecycleItemAdapter
import app.ui.binding.ReceiptStatisticsBinding

class ReceiptStatisticsAdapter(val listener: CacheStore) : LifecycleItemAdapter<ReceiptStatistics>(listener, emptyList()) {

    override fun createBinding(viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<ReceiptStatisticsBinding>(layoutInflater, R.layout.item_employee_settlement_summary, parent, false, null)
    }

    /**
     * After the base bindings, one binding variable gets the store's getEmployeeRevenuesAdapter
     * result. With EmployeeSettlementFragment as the store, every row shares that one instance.
     */
    override fun bindItemVariables(viewBinding: ViewDataBinding, item: ReceiptStatistics, position: Int) {
        super.bindItemVariables(viewBinding, item, position)
        viewBinding.setVariable(2, listener.getEmployeeRevenuesAdapter())
    }
}
