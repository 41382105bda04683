package app.settlement

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.room.Room
import app.pos.RepositoryProvider
import app.pos.ui2.RestaurantItemViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.SettlementType
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.insertPosRestaurant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Issue 6 job 6: the employee settlement's day figures, and a manual settlement from an employee's row on the POS. */
@RunWith(RobolectricTestRunner::class)
class EmployeeSettlementTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /** The shown text (or hint) of the dialog on top; a tap lands on the clickable view holding it. */
    private fun find(text: String) = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.isShown && it is TextView && text in listOf(it.text.toString(), it.hint?.toString()) }
    private fun tap(text: String) { var v = find(text); while (!v.isClickable) v = v.parent as View; v.performClick(); idle() }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun aTapOnAnEmployeesRowOpensTheirSettlementsWhereAPayoutIsAdded() {
        pos.ui.signIn()
        val db = RepositoryProvider.syncer!!.database
        val pos = runBlocking(Dispatchers.IO) {
            db.insertPosRestaurant().also {
                db.receiptDao().insert(Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT, receiptNum = 1,
                    status = ReceiptStatus.CLOSE, totalPrice = 250.0, closedBy = 3, closed = System.currentTimeMillis()))
            }
        }
        val dashboard = Robolectric.buildActivity(Activity::class.java).setup()
        RestaurantItemViewModel.openPosOrders(View(dashboard.get()), pos)
        val screen = Robolectric.buildActivity(PoSOrdersActivity::class.java, shadowOf(dashboard.get()).nextStartedActivity).setup()
        idle()
        (ShadowDialog.getLatestDialog() as app.ui.pin.EmployeeLoginDialog).binding.editTextPin.apply { setText("1234"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        idle()
        screen.get().openMenuAction(R.id.action_manage_daily_settlement_pos)
        idle()
        // Elena's row of the day: a tap on her name reaches the row's clickable card.
        tap("Elena Ristova")
        val settlements = screen.get().supportFragmentManager.fragments.filterIsInstance<EmployeeSettlementFragment>().single()
            .childFragmentManager.fragments.single() as settlement.SettlementFragment
        assertEquals(3L, settlements.employeeId)
        // Her manual settlement: 300 in cash, paid out by the signed-in Elena.
        tap("Payout")
        (find("Amount") as TextView).text = "300"
        tap("OK")
        assertEquals(listOf(3L, 200L, 300.0), settlements.viewModel.settlements.value!!.single().ups.let { listOf(it.userId, it.posId, it.amount) })
        // Leaving as the app does (a pause otherwise starts the background sync's SyncStartTask), and the session ends.
        screen.get().finishSilently()
        screen.pause().stop().destroy()
        dashboard.pause().stop().destroy()
        mk.ebar.management.Screen.endSession()
    }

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
