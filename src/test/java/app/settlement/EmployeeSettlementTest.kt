/*
 * Covers the employee settlement in three ways. The first two tests open a POS through openPos,
 * enter PIN 1234 and open the daily settlement from the menu, then work it through Screen. One
 * taps an employee's row and adds a payout; the other toggles the chosen POS and checks that the
 * view model and the stored preferences agree. The third builds an in-memory AppDatabase, writes
 * rows with raw SQL and runs RevenueLoader directly, with no screen. Each POS test ends with
 * leavePos.
 */
package app.settlement

import androidx.room.Room
import app.pos.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.SettlementType
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.leavePos
import mk.ebar.management.ui.pos.openPos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The employee settlement's day figures, and a manual settlement from an employee's row on the POS. */
@RunWith(RobolectricTestRunner::class)
class EmployeeSettlementTest {
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun aTapOnAnEmployeesRowOpensTheirSettlementsWhereAPayoutIsAdded() {
        // The block writes to the POS database before the screen opens: a closed receipt of 250
        // from employee 3 gives her a row in today's settlement.
        val screen = openPos {
            receiptDao().insert(Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT, receiptNum = 1,
                status = ReceiptStatus.CLOSE, totalPrice = 250.0, closedBy = 3, closed = System.currentTimeMillis()))
        }
        // PIN entry must land on PoSOrdersActivity, and the cast fails the test otherwise.
        val activity = screen.type("PIN", "1234").enter("PIN").current as PoSOrdersActivity
        activity.openMenuAction(R.id.action_manage_daily_settlement_pos)
        screen.settle()
        // Elena's row of the day: a tap on her name reaches the row's clickable card.
        screen.tap("Elena Ristova")
        // The settlement fragment must host exactly one child, a SettlementFragment; single()
        // fails if the tap opened none or several.
        val settlements = activity.supportFragmentManager.fragments.filterIsInstance<EmployeeSettlementFragment>().single()
            .childFragmentManager.fragments.single() as settlement.SettlementFragment
        // Employee 3 is the one who made and closed the receipt above.
        assertEquals(3L, settlements.employeeId)
        // Her manual settlement: 300 in cash, paid out by the signed-in Elena.
        screen.tap("Payout").type("Amount", "300").tap("OK")
        // The payout must be stored as one settlement for user 3 on POS 200 with amount 300.0. The
        // three values are compared as one list, so a mismatch shows all of them.
        assertEquals(listOf(3L, 200L, 300.0), settlements.viewModel.settlements.value!!.single().ups.let { listOf(it.userId, it.posId, it.amount) })
        screen.leavePos()
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun thePosesChosenForTheSettlementAreKeptForTheNextOne() {
        // Without a block, openPos uses the POS's fixture data as it is.
        val screen = openPos()
        val activity = screen.type("PIN", "1234").enter("PIN").current as PoSOrdersActivity
        activity.openMenuAction(R.id.action_manage_daily_settlement_pos)
        screen.settle()
        val settlement = activity.supportFragmentManager.fragments.filterIsInstance<EmployeeSettlementFragment>().single()
        // POS 200 is read on Dispatchers.IO, off the main thread.
        val kasa1 = runBlocking(Dispatchers.IO) { RepositoryProvider.syncer!!.database.posDao().getById(200) }!!
        fun chooseKasa1(checked: Boolean) {
            // Clicks entry 0 of the choice, Kasa 1, with the given checked state, as the POS
            // choice would, with no dialog passed.
            SettlementChoiceListener(listOf(kasa1), settlement).onClick(null, 0, checked)
            screen.settle()
        }
        // This POS is chosen at first; unchecked in the POS choice it is taken out, checked again it is back.
        assertEquals(listOf(200L), settlement.viewModel.selectedEmployeeIds.value)
        chooseKasa1(false)
        // The pair compares the view model's selection with the ids saved in preferences, so both
        // must drop to empty.
        assertEquals(emptyList<Long>() to emptyList<Long>(), settlement.viewModel.run { selectedEmployeeIds.value to repository.preferences().selectedIds() })
        chooseKasa1(true)
        // Checking it again must bring 200 back in both places, and the saved ids are what the
        // next settlement keeps.
        assertEquals(listOf(200L) to listOf(200L), settlement.viewModel.run { selectedEmployeeIds.value to repository.preferences().selectedIds() })
        screen.leavePos()
    }

    @Test
    fun closedCashReceiptsOfTheDaySumUpPerTable() {
        // Main-thread queries are allowed because the loader is called on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        val sqlite = db.openHelper.writableDatabase
        sqlite.execSQL("PRAGMA foreign_keys = OFF")
        // Table 3 belongs to POS 2, the POS handed to the category below.
        sqlite.execSQL("INSERT INTO RestaurantTable (id, posId, `group`, floor, name, code, virtual, active) VALUES (3, 2, '', 0, 'T1', 'T1', 0, 1)")
        val now = System.currentTimeMillis()
        // Every receipt has employee 5, table 3, and closed, created and updated set to now; only
        // the id, status, total and invoice type vary.
        fun receipt(id: Long, status: Int, total: Double, invoiceType: Int) = sqlite.execSQL(
            "INSERT INTO Receipt (id, employeeId, commissionerId, tableId, orderType, origin, receiptNum, discount, invoiceType, status, fiscalPrintStatus," +
                " markerPrintStatus, fiscalDocNum, totalPrice, sealPrice, closed, created, updated, comment, customersCount, closedBy, canceledBy)" +
                " VALUES ($id, 5, 1, 3, 0, 0, $id, 0, $invoiceType, $status, 0, 0, 0, $total, 0, $now, $now, $now, '', 1, 5, 0)")
        // Receipts 1 and 2 are closed cash receipts (status 1): 100 + 50 = 150.
        receipt(1, 1, 100.0, SettlementType.CASH_REVENUE.invoiceType.ordinal)
        receipt(2, 1, 50.0, SettlementType.CASH_REVENUE.invoiceType.ordinal)
        // Receipt 3 has status 0, so it counts as open and its 70 is not summed.
        receipt(3, 0, 70.0, SettlementType.CASH_REVENUE.invoiceType.ordinal)
        // Receipt 4 uses the invoice revenue's invoice type, so its 900 stays out of the cash
        // figures and adds no row.
        receipt(4, 1, 900.0, SettlementType.INVOICE_REVENUE.invoiceType.ordinal)

        // The category is built from 2, 5, CASH_REVENUE and now, which match the table's POS, the
        // receipts' employee and the day of the receipts.
        val rows = RevenueLoader(SelectedEmployeeSettlementCategory(2, 5, SettlementType.CASH_REVENUE, now, db)).invoke(db)

        assertEquals(1, rows.size)
        assertEquals(CategoryKind.TABLE, rows[0].type)
        // 150 is receipts 1 and 2 only: receipt 3 is open and receipt 4 has another invoice type.
        assertEquals(150.0, rows[0].value, 0.0)
        assertEquals(2, rows[0].closedReceipts)
        assertEquals(1, rows[0].openReceipts)
        db.close()
    }
}
