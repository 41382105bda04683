/*
 * Builds a counter with two counts on the view model's selected day and maps it through
 * CounterMapper. It then awaits the summary, which is the last count's state less the first one's.
 * Editing the first count's state in the database changes the same summary LiveData without
 * mapping again.
 */
package app.inventory.ui

import pos.ui.await
import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import pos.ui.signIn
import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.InventoryCounterItem
import mk.ebar.management.data.model.Pos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The POS's inventory counters: the day's usage is the last count less the first. */
@RunWith(RobolectricTestRunner::class)
class InventoryCountersTest {

    @Test
    fun countsOfTheDayGiveTheUsageAndAnEditedCountChangesIt() {
        signIn()
        val viewModel = App.viewModelFactory.create(PosViewModel::class.java)
        val database = viewModel.database
        val counter = InventoryCounter(name = 0L, restaurantId = 1, warehouseId = null, productionDepartmentId = null,
            posId = 1, stockTypeId = 1, quantity = 10.0)
        // Both counts are timed on the selected day; the second comes 60 000 ms later, which makes
        // it the last.
        val day = viewModel.selectedDate.value!!
        val first = InventoryCounterItem(counterId = counter.id, employeeId = 7, state = 3.0, stockQuantity = 10.0).copy(time = day)
        runBlocking(Dispatchers.IO) {
            database.insertRestaurant(1, 7)
            database.posDao().insert(Pos(id = 1, restaurantId = 1, name = 0L))
            database.inventoryCounterDao().insert(counter)
            database.inventoryCounterItemDao().insert(first)
            database.inventoryCounterItemDao().insert(first.copy(id = first.id + 1, state = 5.0, time = day + 60_000))
        }
        // Worked example: the last state, 5, less the first, 3, gives 2.
        val info = CounterMapper(viewModel)(listOf(counter)).single()
        assertEquals(2.0, info.summary.await { it == 2.0 })

        // The counter screen edits a count's state in place.
        runBlocking(Dispatchers.IO) { database.inventoryCounterItemDao().updateState(first.id, 1.0) }
        // After the edit, 5 less 1 gives 4.
        assertEquals(4.0, info.summary.await { it == 4.0 })
    }
}
