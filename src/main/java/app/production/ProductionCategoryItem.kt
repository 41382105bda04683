/*
 * Wraps one production category as a row showing its name and three tax-type pickers. All three
 * pickers map the same restaurant tax-type LiveData, each to the one type whose id matches the
 * category's stored id for that kind. When a picker's selection changes, its listener compares the
 * picked id with the stored one. Only when they differ does it write the new id through the parent
 * view model's repository, in a background IO job with its own label.
 */
package app.production

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.TaxType
import mk.ebar.management.data.model.UniqueItem
import app.util2.AppUtils
import app.util2.SelectionChangeListener

class ProductionCategoryItem(val parentViewModel: ProductionCategoriesViewModel, val category: ProductionCategory) : UniqueItem {
    /**
     * Starts with the localized name read when the item is built.
     */
    val nameLiveData = MutableLiveData<String>(category.localizedName)
    /**
     * The list is looked up by the category's restaurantId, and all three pickers below map this
     * one source.
     */
    val taxTypes: LiveData<List<TaxType>> =
            parentViewModel.database.taxTypeDao.getByRestaurantIdLiveData(category.restaurantId)
    /**
     * Each picker shows the category's own tax type of its kind, found among the restaurant's tax types.
     */
    val irTaxTypes = SwitchableLiveData<TaxType>(3).apply {
        // If no tax type has the stored id, find yields null for this picker.
        addSourceWithMapper(taxTypes) { types -> types.find { it.id == category.irTaxTypeId } }
    }
    val takeAwayTaxTypes = SwitchableLiveData<TaxType>(3).apply {
        addSourceWithMapper(taxTypes) { types -> types.find { it.id == category.taTaxTypeId } }
    }
    val cateringTaxTypes = SwitchableLiveData<TaxType>(3).apply {
        addSourceWithMapper(taxTypes) { types -> types.find { it.id == category.ctTaxTypeId } }
    }

    val irTaxSelectionListener = object : SelectionChangeListener<TaxType> {
        override fun onSelectionChanged(view: View, taxType: TaxType, restoreSelection: () -> Unit) {
            // For example, with stored id 2, picking 2 writes nothing, while picking 5 writes 5
            // for this category through updateProductionCategoryTaxType.
            if (category.irTaxTypeId != taxType.id) {
                // The ids and repository are copied into locals, so the background block captures
                // only these values.
                val categoryId = category.id
                val taxTypeId = taxType.id
                val repository = parentViewModel.restaurantRepository
                AppUtils.launchOnIoNamed("setProdCateTaxTypeInRestaurant") {
                    repository.updateProductionCategoryTaxType(categoryId, taxTypeId)
                }
            }
        }
    }
    /**
     * The take-away tax type is written in the background unless the chosen id equals taTaxTypeId.
     */
    val takeAwayTaxSelectionListener = object : SelectionChangeListener<TaxType> {
        override fun onSelectionChanged(view: View, taxType: TaxType, restoreSelection: () -> Unit) {
            if (category.taTaxTypeId != taxType.id) {
                val categoryId = category.id
                val taxTypeId = taxType.id
                val repository = parentViewModel.restaurantRepository
                AppUtils.launchOnIoNamed("setProdCateTaxTypeTakeAway") {
                    repository.updateTakeAwayTaxType(categoryId, taxTypeId)
                }
            }
        }
    }
    /**
     * The catering tax type is written in the background unless the chosen id equals ctTaxTypeId.
     */
    val cateringTaxSelectionListener = object : SelectionChangeListener<TaxType> {
        override fun onSelectionChanged(view: View, taxType: TaxType, restoreSelection: () -> Unit) {
            if (category.ctTaxTypeId != taxType.id) {
                val categoryId = category.id
                val taxTypeId = taxType.id
                val repository = parentViewModel.restaurantRepository
                AppUtils.launchOnIoNamed("setProdCateTaxTypeCatering") {
                    repository.updateCateringTaxType(categoryId, taxTypeId)
                }
            }
        }
    }

    /**
     * Two items are equal while their categories are, so a category's changed tax type rebinds its row.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProductionCategoryItem && category == other.category
    }

    /**
     * The row id is the category id, so every item built for one category has the same id.
     */
    override val itemIdCode: Long
        get() = category.id
}
