package app.employees.ui

import androidx.lifecycle.switchMap
import app.lambdas.RepositoryLambda
import app.pos.OrderViewModel
import app.pos.PosRepository
import app.pos.RestaurantSyncController
import app.pos.ui2.RestaurantItemViewModel
import app.util2.AppUtils
import mk.ebar.management.data.model.localizeList

// Several no-argument lambdas sharing one class; the variant picks which one runs.
class LiveDataSupplier(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // The second value's type depends on the variant: a sync controller for 0, a repository
        // otherwise.
        return when (variant) {
            0 -> {
                val viewModel = first as OrderViewModel
                viewModel.source.switchMap(RepositoryLambda(second as RestaurantSyncController, 1))
            }
            else -> {
                val viewModel = first as RestaurantItemViewModel
                // Departments belong to the repository's restaurant, and localization uses the
                // view model's database.
                AppUtils.distinctLiveData(
                    viewModel.database.productionDepartmentDao
                        .getByRestaurantIdLiveData((second as PosRepository).restaurantId)
                ).localizeList(viewModel.database)
            }
        }
    }
}
