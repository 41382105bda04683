package receiving

import android.view.View
import android.widget.Button
import app.pos.ui.StockTypePickerDialog
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.ReceivingStockItem

/** A goods-received row's stock type button: picks one of the restaurant's stock types for the item. */
class StockTypeClickListener(
    val button: Button,
    val restaurantId: Long,
    val stockItem: ReceivingStockItem,
    val database: AppDatabase
) : View.OnClickListener {

    override fun onClick(view: View) {
        StockTypePickerDialog(button.context, restaurantId) { stockType ->
            stockItem.stockType = stockType.id
            button.text = stockType.localizedName
        }
    }
}
