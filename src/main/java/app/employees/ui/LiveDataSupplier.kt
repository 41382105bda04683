/*
 * Returns the production departments of the repository's restaurant as distinct, localized
 * LiveData on each call. Every variant value takes the same branch.
 */
package app.employees.ui

import app.pos.OrderViewModel
import app.pos.PosRepository
import app.pos.RestaurantSyncController
import app.pos.ui2.RestaurantItemViewModel
import app.util2.AppUtils
import mk.ebar.management.data.model.localizeList

// Several no-argument lambdas sharing one class; the variant picks which one runs.
class LiveDataSupplier(
    private val variant: Int,
    private val callback: Any?,
    private val context: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            else -> {
                // callback must be a RestaurantItemViewModel and context a PosRepository, or these
                // casts throw ClassCastException.
                val viewModel = callback as RestaurantItemViewModel
                // The query reads restaurantId from the context each time it runs.
                AppUtils.distinctLiveData(
                    viewModel.database.productionDepartmentDao
                        .getByRestaurantIdLiveData((context as PosRepository).restaurantId)
                ).localizeList(viewModel.database)
            }
        }
    }
}
