package receiving

import androidx.lifecycle.MutableLiveData
import app.item.ItemSelectListener
import mk.ebar.management.data.model.ReceivingStockItem
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.Warehouse

/**
 * One row of the goods-received editor: the item and the typed quantity and price, written back
 * into the item when the receiving is saved. The warehouse spinner's choice goes straight to it.
 */
class StockItemInput(val item: ReceivingStockItem) : UniqueItem {

    val stockItem: ReceivingStockItem get() = item

    val quantity = MutableLiveData(item.quantity.toString())

    val price = MutableLiveData(item.price.toString())

    val selectListener = ItemSelectListener<Warehouse> { warehouse -> item.warehouseId = warehouse.id }

    override val itemIdCode: Long get() = item.id
}
