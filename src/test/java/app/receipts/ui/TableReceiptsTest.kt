/*
 * Checks that TableReceiptsViewModel turns a POS's tables and their open receipts into table
 * items, and that setting filterState to OCUPIED narrows the list. The test signs in through
 * signedInFactory and writes one POS, two tables and one receipt into the session database on IO.
 * It then feeds the POS and a manager profile into the view model's sources, since combinedTables
 * only emits once both are set. Results are read through the tables helper, which pumps the main
 * looper until a value arrives.
 */
package app.receipts.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.receipt3.ViewTypeState
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.Role
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The POS's tables by group with their open receipts; the occupied filter keeps the tables with a receipt. */
@RunWith(RobolectricTestRunner::class)
class TableReceiptsTest {
    /**
     * Observing forever makes the LiveData active so its sources compute. The main looper is idled
     * up to 100 times, with a 20 ms sleep whenever the value is still null, and a value that never
     * arrives reads as an empty list. Each table item becomes "name:count", so T1 with one receipt
     * reads "T1:1".
     */
    private fun LiveData<List<Any>?>.tables(): List<String> {
        observeForever { }
        repeat(100) { ShadowLooper.idleMainLooper(); if (value != null) return@repeat; Thread.sleep(20) }
        return value.orEmpty().filterIsInstance<UniformReceiptsTableItem>().map { it.receipt.tableName + ":" + it.receipt.receiptIds.size }
    }

    @Test
    fun tablesShowTheirOpenReceiptsAndTheFilterKeepsTheOccupied() {
        val vm = signedInFactory().create(TableReceiptsViewModel::class.java)
        val pos = Pos(restaurantId = 1L, name = 0L)
        io {
            vm.database.posDao().insertOrIgnore(pos)
            // Table ids are the names' hashCode, so the receipt below can point at T1 through the
            // same expression without reading the row back.
            for (name in listOf("T1", "T2")) vm.database.restaurantTableDao().insertOrIgnore(RestaurantTable(id = name.hashCode().toLong(), posId = pos.id, group = "", floor = 0L, name = name))
            // Only T1 gets a receipt, so T2 stays free and the filter step can tell the two apart.
            vm.database.receiptDao().insertOrIgnore(Receipt(tableId = "T1".hashCode().toLong(), orderType = ReceiptOrderType.IN_RESTAURANT))
        }
        vm.posList.setSource(MutableLiveData(pos))
        vm.orderViewModel.profile.setSource(MutableLiveData(EmployeeProfile(RestaurantEmployee(1L, 9L, Role.MANAGER, "en"), Profile(9L, "Ana", null))))
        // Sorted so the check does not depend on the order in which the items are emitted.
        assertEquals(listOf("T1:1", "T2:0"), vm.combinedTables.tables().sorted())
        vm.filterState.value = ViewTypeState.OCUPIED
        // The filter change is applied through the main looper, so the looper is idled before the
        // list is read again.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("T1:1"), vm.combinedTables.tables())
    }
}
