/*
 * Picks one of two one-argument callbacks by kind and throws for any other kind. Kind 0 maps a
 * restaurant id to localized production-department LiveData; kind 1 relabels statistics by their
 * POS.
 */
package app.pos.ui

import app.receipt3.BaseViewModel
import app.util2.isNonZero
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptStatistics
import mk.ebar.management.data.model.TranslatableModel
import mk.ebar.management.data.model.localizeList

/**
 * One-argument callbacks chosen by [kind], each working on its own [target].
 */
@Suppress("UNCHECKED_CAST")
class ReceiptStatisticsMapper(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // A null restaurant id queries restaurant 0.
            val restaurantId = value as Long?
            val viewModel = target as BaseViewModel
            viewModel.database.productionDepartmentDao().getByRestaurantIdLiveData(restaurantId ?: 0L)
                .localizeList(viewModel.database)
        }
        1 -> {
            val statisticItems = value as List<ReceiptStatistics>
            // Statistics tied to a POS are shown under that POS's localized name.
            for (statistics in statisticItems) {
                if (statistics.posId.isNonZero()) {
                    // Here the target must be a map from POS id to POS; a missing entry or a null
                    // name leaves the category as it was.
                    val model: TranslatableModel? = (target as HashMap<Long?, Pos?>)[statistics.posId]
                    model?.localizedName?.let { name ->
                        statistics.displayCategory = name
                    }
                }
            }
            // The same list comes back, changed in place.
            statisticItems
        }
        else -> throw IllegalArgumentException("kind")
    }
}
