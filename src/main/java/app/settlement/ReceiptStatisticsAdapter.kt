package app.settlement

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.collections.emptyList

import mk.ebar.management.data.model.ReceiptStatistics

import app.ui.LifecycleItemAdapter
import app.ui.binding.ReceiptStatisticsBinding

class ReceiptStatisticsAdapter(val listener: CacheStore) : LifecycleItemAdapter<ReceiptStatistics>(listener, emptyList()) {

    override fun createBinding(viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup): b0.l_2 {
        return b0.f_2.b<ReceiptStatisticsBinding>(layoutInflater, 2131624083, parent, false, null)
    }

    override fun bindViewBinding(viewBinding: b0.l_2, item: ReceiptStatistics, position: Int) {
        super.bindViewBinding(viewBinding, item, position)
        // This runs after super so the default item binding is in place. Every row gets the same
        // adapter instance from the listener.
        viewBinding.r(2, listener.getEmployeeRevenuesAdapter())
    }
}
