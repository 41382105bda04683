/*
 * Maps a POS to a live list of the checked-in employees of its restaurant; a null POS queries
 * restaurant id 0.
 */
package app.receipt3

import mk.ebar.management.data.model.Pos

class CheckedInEmployeesMapper(val viewModel: ReceiptsViewModel2) : (Pos?) -> Any? {

    override fun invoke(pos: Pos?): Any? = viewModel.database.restaurantEmployeeDao()
        .getCheckedInEmployeesByRestaurantIdLiveData(pos?.restaurantId ?: 0L)

}
