/*
 * Maps each item to one of six view types by its class and inflates the matching row layout.
 * getItemType and createBinding must stay in step number for number.
 */
package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem

/** The fiscal panel's list: action tiles, the POS status header, the printers' titles and rows. */
@Suppress("UNCHECKED_CAST")
class MixedItemAdapter(listener: FiscalPrinterView) :
    LifecycleItemAdapter<UniqueItem>(listener as app.ui.ItemEventListener<UniqueItem>, emptyList()) {

    /**
     * The first matching check wins, so an item of more than one of these types gets the earlier
     * number. Anything unmatched gets 6.
     */
    override fun getItemType(t: UniqueItem): Int = when (t) {
        is DepartmentHeaderItem -> 1
        is PosHeaderItem -> 2
        is DeviceItem -> 3
        is PosListItem -> 4
        is PosItem -> 5
        else -> 6
    }

    /**
     * viewType is the number from getItemType. Any number other than 1–5 gets the
     * production-department "printer not set" layout.
     */
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, when (viewType) {
            1 -> R.layout.item_device_title
            2 -> R.layout.item_fiscal_action_status
            3 -> R.layout.item_esc_printer_status
            4 -> R.layout.item_fiscal_action
            5 -> R.layout.item_esc_pos_printer_not_set
            else -> R.layout.item_esc_prod_printer_not_set
        }, parent, false)
}
