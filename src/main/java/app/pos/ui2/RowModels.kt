package app.pos.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.departments.ProductionDepartmentListener
import app.devices.DeviceViewModel
import app.settings.DeviceItem
import app.settings.RestaurantSettingsViewModel
import app.ui.LifecycleItemAdapter
import mk.ebar.management.R
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.UniqueItem

/** Rows of one layout, bound with the item and the listener (binding variables 7 and 4). */
open class RowModel<T : UniqueItem>(private val layoutResId: Int, listener: app.ui.ItemEventListener<T>) :
    LifecycleItemAdapter<T>(listener) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutResId, parent, false)
}

/** The dashboard's POS terminal rows; a tap goes to the listener with the restaurant's configs. */
class RestaurantRowModel(listener: RestaurantSettingsViewModel) : RowModel<DeviceItem>(R.layout.item_pos_view, listener)

/** The dashboard's production department cards (the kitchen and bar displays of the restaurant). */
class TerminalRowModel(listener: ProductionDepartmentListener) : RowModel<ProductionDepartment>(R.layout.item_warehouse_view, listener)

/** The dashboard's rows of the production departments this terminal syncs with a POS. */
class DeviceRowModel(listener: DeviceViewModel) : RowModel<PosProductionSyncInfo>(R.layout.item_pos_production_sync_view, listener)
