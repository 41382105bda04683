package app.settlement

import androidx.room.Room
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.SettlementType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The employee settlement's day figures by table: the closed receipts of the day at one POS, cash only. */
@RunWith(RobolectricTestRunner::class)
class EmployeeSettlementTest {
    @Test
    fun closedCashReceiptsOfTheDaySumUpPerTable() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        val sqlite = db.openHelper.writableDatabase
        sqlite.execSQL("PRAGMA foreign_keys = OFF")
        sqlite.execSQL("INSERT INTO RestaurantTable (id, posId, `group`, floor, name, code, virtual, active) VALUES (3, 2, '', 0, 'T1', 'T1', 0, 1)")
        val now = System.currentTimeMillis()
        fun receipt(id: Long, status: Int, total: Double, invoiceType: Int) = sqlite.execSQL(
            "INSERT INTO Receipt (id, employeeId, commissionerId, tableId, orderType, origin, receiptNum, discount, invoiceType, status, fiscalPrintStatus," +
                " markerPrintStatus, fiscalDocNum, totalPrice, sealPrice, closed, created, updated, comment, customersCount, closedBy, canceledBy)" +
                " VALUES ($id, 5, 1, 3, 0, 0, $id, 0, $invoiceType, $status, 0, 0, 0, $total, 0, $now, $now, $now, '', 1, 5, 0)")
        receipt(1, 1, 100.0, SettlementType.CASH_REVENUE.invoiceType.ordinal)
        receipt(2, 1, 50.0, SettlementType.CASH_REVENUE.invoiceType.ordinal)
        receipt(3, 0, 70.0, SettlementType.CASH_REVENUE.invoiceType.ordinal)
        receipt(4, 1, 900.0, SettlementType.INVOICE_REVENUE.invoiceType.ordinal)

        val rows = RevenueLoader(SelectedEmployeeSettlementCategory(2, 5, SettlementType.CASH_REVENUE, now, db)).invoke(db)

        assertEquals(1, rows.size)
        assertEquals(CategoryKind.TABLE, rows[0].type)
        assertEquals(150.0, rows[0].value, 0.0)
        assertEquals(2, rows[0].closedReceipts)
        assertEquals(1, rows[0].openReceipts)
        db.close()
    }
}
