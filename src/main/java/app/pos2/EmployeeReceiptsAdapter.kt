/*
 * Lists TableReceipt items as BaseReceiptBinding rows, starting from an empty list, and sends row
 * events to the FragmentItemListener passed to its constructor.
 */
package app.pos2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.BaseReceiptBinding
import mk.ebar.management.data.model.TableReceipt

internal class EmployeeReceiptsAdapter(itemEventsListener: FragmentItemListener)
    : LifecycleItemAdapter<TableReceipt>(itemEventsListener, emptyList()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return BaseReceiptBinding.inflate(inflater, parent, false)
    }
}
