package app.pos.ui

import android.net.Uri
import mk.ebar.management.data.model.ProductionCategory
import app.collections.CollectionUtils
import app.production.ProductionCategoriesViewModel
import app.production.ProductionCategoryItem

// Shared callback; caseIndex selects which handler runs on the target.
class SetupCallbackAdapter(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts target and p1 to its own types, so pairing a caseIndex with the wrong
     * objects throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val uri = p1 as Uri
                (target as PosSetupViewModel).fiscalValue.postValue(uri.toString())
                Unit
            }
            // kind 1 (a new receiving for the picked user) fed a receiving form that the app no longer has
            1 -> throw IllegalArgumentException("kind")
            2 -> throw IllegalArgumentException("kind")
            3 -> throw IllegalArgumentException("kind")
            else -> {
                val list = p1 as List<*>
                val destination = ArrayList<ProductionCategoryItem>(CollectionUtils.sizeOrDefault(list, 10))
                for (item in list as Iterable<ProductionCategory>) {
                    // Keeps the list order, and every item shares the same view model.
                    destination.add(ProductionCategoryItem(target as ProductionCategoriesViewModel, item))
                }
                destination
            }
        }
    }
}
