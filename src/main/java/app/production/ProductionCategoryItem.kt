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

/**
 * This is the row model for one production category, with a tax-type picker for each sale kind.
 * Equality uses only the category name, while the id is the category id.
 */
class ProductionCategoryItem(val parentViewModel: ProductionCategoriesViewModel, val category: ProductionCategory) : UniqueItem {
    val nameLiveData = MutableLiveData<String>(category.localizedName)
    val taxTypes: LiveData<List<TaxType>> =
            parentViewModel.database.taxTypeDao.getByRestaurantIdLiveData(category.restaurantId)
    /**
     * All three pickers wrap the same restaurant tax-type source with a mapper that adds nothing.
     */
    val irTaxTypes = SwitchableLiveData<TaxType>(3).apply {
        addSourceWithMapper(taxTypes) { null }
    }
    val takeAwayTaxTypes = SwitchableLiveData<TaxType>(3).apply {
        addSourceWithMapper(taxTypes) { null }
    }
    val cateringTaxTypes = SwitchableLiveData<TaxType>(3).apply {
        addSourceWithMapper(taxTypes) { null }
    }

    /**
     * The write happens only when the chosen tax type differs from the category's. The ids are
     * captured before the background write is launched.
     */
    val irTaxSelectionListener = object : SelectionChangeListener<TaxType> {
        override fun onSelectionChanged(view: View, taxType: TaxType, restoreSelection: () -> Unit) {
            if (category.irTaxTypeId != taxType.id) {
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
     * Two items with the same category name are equal even if their ids differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProductionCategoryItem && category.name == other.category.name
    }

    override val itemIdCode: Long
        get() = category.id
}
