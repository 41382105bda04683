/*
 * Screen callbacks behind one Function1 chosen by kind: production categories of a restaurant, a
 * print-permission check, and DeviceItem lists that keep per-POS LiveData across refreshes. An
 * unknown kind throws IllegalArgumentException.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData
import app.settings.DeviceItem
import app.pos.ui2.RestaurantItemViewModel
import kotlin.jvm.functions.Function2
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.localizeList

class ScreenLambda(val source: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A null restaurant id queries with 0L.
        0 -> source.let { it as DashboardViewModel }.let { viewModel ->
            viewModel.database.productionCategoryDao()
                .getByRestaurantIdLiveData(p1.let { it as Long? } ?: 0L).localizeList(viewModel.database)
        }
        // A null POS makes printerUrl null, so the check is false; a true result needs a non-blank
        // URL and a role of at least SHIFT_MANAGER.
        1 -> !p1.let { it as Pos? }?.printerUrl.isNullOrBlank()
                && source.let { it as EmployeeProfile }.employee.role.isAtLeast(Role.SHIFT_MANAGER)
        2 -> source.let { it as RestaurantItemViewModel }.let { viewModel ->
            p1.let { it as List<Pos> }.map {
                // Reuses the LiveData of an existing item with the same POS id, so observers
                // survive a list refresh; new POS ids get a fresh MutableLiveData.
                val observable = viewModel.posList
                    .firstOrNull { item -> item.pos.id == it.id }?.liveData ?: MutableLiveData()
                DeviceItem(it, observable)
            }.also { viewModel.posList = it }
        }
        else -> throw IllegalArgumentException("kind")
    }
}
