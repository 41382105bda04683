/*
 * Packs several unrelated one-argument callbacks into one Function1. The methodId picks the
 * behaviour, and each branch casts the receiver and the argument to the types it expects. Branch 0
 * maps a Pos to the live list of checked-in employees of its restaurant. Branch 2 picks the tax
 * type that matches a production category. Every other id fills an EditProductDialog's item rows.
 * If the receiver or argument has the wrong type for the chosen id, the cast fails with
 * ClassCastException.
 */
package app.receipts.ui

import androidx.lifecycle.MutableLiveData
import app.production.ProductionCategoryItem
import app.item.ProductListItem
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ProductItemStockItem
import mk.ebar.management.data.model.TaxType
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog
import java.util.ArrayList

class ReceiptsLambdaDispatcher : Function1<Any?, Any?> {
    private val receiver: Any
    private val methodId: Int

    constructor(receiver: Any, methodId: Int) {
        this.receiver = receiver
        this.methodId = methodId
    }

    override fun invoke(item: Any?): Any? {
        val receiver = this.receiver
        when (methodId) {
            0 -> {
                // A null Pos queries restaurant id 0.
                val restaurantId = (item as Pos?)?.restaurantId ?: 0L
                val viewModel = receiver as TableReceiptsViewModel
                return viewModel.database.getRestaurantEmployeeDao()
                    .getCheckedInEmployeesByRestaurantIdLiveData(restaurantId)
            }

            // Ktor's own step (its hidden member), never created by the project.
            1 -> throw IllegalArgumentException("kind")

            2 -> {
                val taxTypes = item as List<TaxType>
                val taxTypeId = (receiver as ProductionCategoryItem).category.ctTaxTypeId
                // A linear scan returns the first tax type whose id equals the category's
                // ctTaxTypeId, or null when nothing matches or the list is empty.
                for (taxType in taxTypes) {
                    if (taxType.id == taxTypeId) {
                        return taxType
                    }
                }
                return null
            }

            else -> {
                // A null list returns Unit without touching itemRows. Otherwise each stock item
                // becomes a row whose quantity, min, max and step are held as string LiveData.
                val itemTypes = item as List<ProductItemStockItem>?
                if (itemTypes == null) {
                    return Unit
                }
                val allItems = (receiver as EditProductDialog).itemRows
                val rows = ArrayList<ProductListItem>(itemTypes.size)
                for (itemType in itemTypes) {
                    val productItem = ProductListItem(
                        itemType.stockType, MutableLiveData(itemType.productItem.quantity.toString()),
                        MutableLiveData(itemType.productItem.minQuantity.toString()),
                        MutableLiveData(itemType.productItem.maxQuantity.toString()),
                        MutableLiveData(itemType.productItem.quantityStep.toString())
                    )
                    rows.add(productItem)
                }
                // The rows replace the dialog's whole list in one assignment, so an empty input
                // list clears it.
                allItems.value = rows
                return Unit
            }
        }
    }
}
