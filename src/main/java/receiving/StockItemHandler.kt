package receiving

import androidx.lifecycle.LiveData
import app.pos.BaseRepository
import app.ui.ItemEventListener
import mk.ebar.management.data.model.Warehouse

/** What the goods-received editor's rows bind to: the restaurant's warehouses and the row removal. */
interface StockItemHandler : ItemEventListener<StockItemInput> {
    val warehousesLive: LiveData<List<Warehouse>>
    val repository: BaseRepository
    val restaurantId: Long

    fun removeItem(input: StockItemInput?)
}
