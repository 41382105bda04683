/*
 * Lists FiscalPrinterItem rows through LifecycleItemAdapter, starting with an empty list and
 * inflating each row from item_fd_printer, with row events going to the given handler.
 */
package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.LifecycleItemAdapter
import app.ui.binding.ImageBinding
import mk.ebar.management.R

class FiscalPrinterAdapter(itemEventsListener: ConnectorEventHandler
) : LifecycleItemAdapter<FiscalPrinterItem>(itemEventsListener, emptyList()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ImageBinding = DataBindingUtil.inflate(inflater, R.layout.item_fd_printer, parent, false)
}
