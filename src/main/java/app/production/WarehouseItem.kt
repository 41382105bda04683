/*
 * List item for a warehouse. isCurrentDevice is true when the warehouse's deviceUUID equals the
 * repository's device UUID, and the localized name is held as observable data. equals and hashCode
 * use the name plus deviceUUID, while itemIdCode is the warehouse id, so two items can share an id
 * yet differ in equality.
 */
package app.production

import androidx.lifecycle.MutableLiveData
import java.util.Objects
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.Warehouse

class WarehouseItem(val viewModel: WarehouseListViewModel, val warehouse: Warehouse) :
    UniqueItem {

    init {
        viewModel.database
    }

    val isCurrentDevice = warehouse.deviceUUID == viewModel.repository.deviceUuid

    val localizedName = MutableLiveData(warehouse.localizedName)

    override fun equals(other: Any?): Boolean {
        return other is WarehouseItem &&
                warehouse.name == other.warehouse.name &&
                warehouse.deviceUUID == other.warehouse.deviceUUID
    }

    override fun hashCode(): Int {
        return Objects.hash(warehouse.name, warehouse.deviceUUID)
    }

    override val itemIdCode: Long
        get() = warehouse.id
}
