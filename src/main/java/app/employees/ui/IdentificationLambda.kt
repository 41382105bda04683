package app.employees.ui

import androidx.lifecycle.MutableLiveData
import app.collections.CollectionUtils3
import androidx.lifecycle.map
import app.orders.PosOrdersViewModel
import mk.ebar.management.data.model.localize
import app.item.ProductListItem
import app.util2.AppUtils
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.StockType
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class IdentificationLambda(private val target: Any?, private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                val database = obj as AppDatabase
                val rfidSerial = target as Long?
                // Identifications of the given RFID card, or all of them when no card is selected
                return rfidSerial?.let { AppUtils.takeIfValid(it) }
                    ?.let { database.identificationDao.getUserIdentificationsByRfid(database, it.toLong()) }
                    ?: database.identificationDao.getAllUserIdentifications(database)
            }
            1 -> {
                val id = obj as Long?
                return if (id == null) {
                    // A null id gives a new MutableLiveData and skips the detail query entirely.
                    MutableLiveData<Any?>()
                } else {
                    // The restaurant's name, translated.
                    val database = (target as PosOrdersViewModel).database
                    AppUtils.distinctLiveData(database.restaurantDao().getByIdLiveData(id).localize(database).map { it.localizedName })
                }
            }
            else -> {
                val type = obj as StockType
                val stockItems = (target as EditProductDialog).stockItems
                // When the current list is null, null is passed back rather than a one-item list.
                val list = stockItems.value as List<*>?
                stockItems.value = (list?.let {
                    // The added product row carries the chosen stock type and "1" in each of its
                    // four value fields.
                    CollectionUtils3.plus(it, ProductListItem(type, MutableLiveData("1"), MutableLiveData("1"), MutableLiveData("1"), MutableLiveData("1"))) as List<ProductListItem>
                })
                // The list update is a side effect, so the result is only Unit.
                return Unit
            }
        }
    }

}

/** The product's stock rows under the name this lambda uses. */
private val EditProductDialog.stockItems get() = itemRows
