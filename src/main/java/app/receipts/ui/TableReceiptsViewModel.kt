/*
 * Builds the live data behind the POS receipts screen. Database queries keyed on the selected POS
 * feed a combined list of group headers and rows, along with a table list, a staff card, messages
 * and config flags. Each time posList emits, switchMap replaces every query with one for the new
 * POS. openReceipt turns a tapped row into either the employee's receipt list dialog or the
 * table's receipts dialog, after it picks the receipt id and course. Nested comparators order rows
 * by creation time, by origin or by newest activity.
 */
package app.receipts.ui

import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.employees.ui.ConfigMapper
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.pos.ui.UriOrPosLambda
import app.receipt3.PosViewModel
import app.receipt3.ViewTypeState
import app.ui.LifecycleBinder
import app.util2.combineSix
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.database.QueryLiveData
import app.tables.TableItem
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.EmployeeProfileCheckIn
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.AppMessage
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptTable
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.TableReceipt
import pos.ui.MenuMapper
import pos.ui.ReceiptListDialog
import app.receipt3.newInstance
import pos.ui.TableReceiptsDialog
import mk.ebar.management.App
import androidx.lifecycle.ViewModelProvider

open class TableReceiptsViewModel(
    pos: ReceiptManager,
    repo: RestaurantSyncController
) : PosViewModel(pos, repo) {

    private val tableFilter = SwitchableLiveData<ViewTypeState>().apply { value = ViewTypeState.ALL }

    /** The filter (all or occupied tables) under the name the fragment binds it by. */
    val filterState: SwitchableLiveData<ViewTypeState> get() = tableFilter

    /** The screen's context, for the group titles. */
    fun activityRef(): Context = orderViewModel.context

    // The titles of the receipt groups above the tables.
    val webOrders: String get() = activityRef().getString(R.string.receipts_group_web)
    val takeAway: String get() = activityRef().getString(R.string.take_away)
    val staffOrders: String get() = activityRef().getString(R.string.title_staff)
    val creditOrders: String get() = activityRef().getString(R.string.receipts_group_credit)
    val posTransfers: String get() = activityRef().getString(R.string.receipts_group_pos_transfer)
    val reservations: String get() = activityRef().getString(R.string.receipts_group_reservations)
    val otherReceipts: String get() = activityRef().getString(R.string.title_orders)

    /**
     * Every table and receipt query below goes through QueryLiveData with the database and the
     * Receipt, RestaurantTable and Order table names, so those three lists are built the same way.
     */
    private fun <T> query(loader: (AppDatabase) -> T): LiveData<T> =
        QueryLiveData.create(100L, loader, database, arrayOf("Receipt", "RestaurantTable", "Order"))

    /** The POS's tables with their active receipts. */
    private val visibleTables: LiveData<List<TableReceipt>> = posList.switchMap { p ->
        query { db -> p?.let { db.restaurantTableDao().getWithActiveReceiptsForPosLiveData(it.id) } ?: emptyList() }
    }

    /**
     * As in the other POS queries, a null POS yields an empty list instead of a query. switchMap
     * drops the query for the previous POS when posList changes.
     */
    private val qrOrders: LiveData<List<ReceiptTable>> = posList.switchMap { p ->
        query { db -> p?.let { db.receiptDao().getQrOrdersByPosId(it.id) } ?: emptyList() }
    }

    private val receiptsSourceLive: LiveData<List<ReceiptTable>> = posList.switchMap { p ->
        query { db -> p?.let { db.receiptDao().getSpecialReceiptsByPosId(it.id) } ?: emptyList() }
    }

    /**
     * With no POS selected, this asks for restaurant id 0L rather than returning an empty list.
     */
    private val checkedInEmployees: LiveData<List<EmployeeProfileCheckIn>> = posList.switchMap { p ->
        database.restaurantEmployeeDao().getCheckedInEmployeesByRestaurantIdLiveData(p?.restaurantId ?: 0L)
    }

    /** The group headers, each followed by its rows. */
    val tablesSource = combineSix(visibleTables, qrOrders, receiptsSourceLive, tableFilter, checkedInEmployees, orderViewModel.profile,
        TableReceiptListBuilder(this, orderViewModel))

    /** What the grid shows. */
    @JvmField val combinedTables: LiveData<List<Any>?> = tablesSource

    /** The POS's tables (none yet: the create-order placeholder shows). */
    val tables: LiveData<List<TableItem>?> = visibleTables.map { list ->
        list.map { TableItem(RestaurantTable(it.tableId, 0L, it.tableGroup, it.tableFloor.toLongOrNull() ?: 0L, it.tableName), false) }
    }

    /** The staff card: one row per checked-in employee with the total of their staff receipts. */
    val employeeReceipts: LiveData<List<TableReceipt>> = app.util2.combineThree(receiptList, checkedInEmployees, orderViewModel.profile) { a, b, c ->
        @Suppress("UNCHECKED_CAST")
        (app.receipt3.TableReceiptBuilder().invoke(a, b, c) as List<TableReceipt>)
    }

    /**
     * Returns the same LiveData as tablesSource and combinedTables, so all three names share one
     * combined list.
     */
    fun receipts() = tablesSource

    /**
     * Both flags read pos.configs, each through its own mapper, and keep the Boolean? that the
     * mapper returns.
     */
    val hasReceiptConfigs: SwitchableLiveData<Boolean> = SwitchableLiveData<Boolean>().apply {
        addSourceWithMapper(pos.configs) { ConfigMapper(1)(it) as Boolean? }
    }
    val isPosEnabled: SwitchableLiveData<Boolean> = SwitchableLiveData<Boolean>().apply {
        addSourceWithMapper(pos.configs) { MenuMapper(1)(it) as Boolean? }
    }

    /**
     * UriOrPosLambda rebuilds the message source each time posList emits, and messages passes each
     * list through MessageMapperFunction.
     */
    val sourceMessages: LiveData<List<AppMessage>> = posList.switchMap { UriOrPosLambda(this, 1)(it) as LiveData<List<AppMessage>> }
    val messages = SwitchableLiveData<List<AppMessage>>().apply {
        addSourceWithMapper(sourceMessages) { MessageMapperFunction()(it) }
    }

    val loading = MutableLiveData(false)

    /** The name the ordering handlers open a table's receipt by. */
    fun showReceipt(fragment: UniformReceiptsFragment, receipt: TableReceipt, employee: RestaurantEmployee, nextCourse: Int) =
        openReceipt(fragment, receipt, employee, nextCourse)

    fun openReceipt(fragment: UniformReceiptsFragment, receipt: TableReceipt, employee: RestaurantEmployee, nextCourse: Int) {

        // With exactly one receipt, that id is used. Otherwise the id at the employee's index in
        // employeeIds is used: receiptIds [10, 11] with employeeIds [5, 7] and employee 7 gives
        // 11. An absent employee (index -1) or an empty receipt list gives null.
        val receiptId = if (receipt.receiptIds.size == 1) {
            receipt.receiptIds.first()
        } else {
            receipt.receiptIds.getOrNull(receipt.employeeIds.indexOf(employee.employeeId))
        }

        // A non-positive course becomes 1 only when the row has no receipt yet. For example,
        // nextCourse 0 with receiptIds [10] stays 0.
        val course = if (nextCourse <= 0 && receipt.receiptIds.isEmpty()) 1 else nextCourse

        // Staff rows open by their first employee id, so employeeIds must not be empty here, or
        // first() throws NoSuchElementException.
        if (receipt.isStaff) {
            // Staff receipts open the employee's receipt list
            ReceiptListDialog.newInstance(
                receipt.employeeIds.first(),
                null,
                nextCourse
            )
                .also { dialog ->
                    LifecycleBinder.bindFragment(dialog, fragment)
                    dialog.show(fragment.childFragmentManager, "employee_receipts")
                }
        } else {
            // Factory.show may return null, and then no dismiss listener is attached. Otherwise
            // ReceiptCheckoutFunction is added, to run when the dialog is dismissed.
            TableReceiptsDialog.Factory.show(fragment.childFragmentManager, receipt.tableId, receiptId, course, fragment)?.apply {
                dismissListeners.add(ReceiptCheckoutFunction(receipt, fragment, this@TableReceiptsViewModel))
            }
        }
    }

    /**
     * Orders rows by created, ascending.
     */
    class ReceiptCreatedDateComparator : Comparator<TableReceipt> {
        override fun compare(o1: TableReceipt, o2: TableReceipt) = compareValues(o1.created, o2.created)
    }

    /**
     * Same ascending order by created as ReceiptCreatedDateComparator.
     */
    class ReceiptCreatedComparator : Comparator<TableReceipt> {
        override fun compare(o1: TableReceipt, o2: TableReceipt)
                = compareValues(o1.created, o2.created)
    }

    /**
     * Ranks each origin by its position in PROVIDER_TYPES, so QR comes before WEB, REGULAR and
     * RESERVATION. An origin missing from that list gets index -1 and sorts ahead of QR.
     */
    class ReceiptOriginComparator : Comparator<ReceiptTable> {
        override fun compare(o1: ReceiptTable, o2: ReceiptTable) = compareValues(PROVIDER_TYPES.indexOf(o1.receipt.origin), PROVIDER_TYPES.indexOf(o2.receipt.origin))
    }

    /** Newest first. */
    class ReceiptTimeComparator : Comparator<TableReceipt> {
        override fun compare(o1: TableReceipt, o2: TableReceipt): Int {
            // A row with receipts is keyed on created times 10, and an empty row on checkIn. For
            // example, created 5 gives 50, which sorts ahead of checkIn 40, because b is compared
            // with a for newest first.
            val a = if (o1.receiptIds?.isNotEmpty() == true) o1.created * 10 else o1.checkIn
            val b = if (o2.receiptIds?.isNotEmpty() == true) o2.created * 10 else o2.checkIn
            return compareValues(b, a)
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
        /**
         * This list's order sets the rank that ReceiptOriginComparator uses.
         */
        @JvmField val PROVIDER_TYPES = listOf(
            OrderProviderType.QR,
            OrderProviderType.WEB,
            OrderProviderType.REGULAR,
            OrderProviderType.RESERVATION
        )
        val RECEIPT_INVOICE_TYPES = listOf(
            ReceiptInvoiceType.CASH,
            ReceiptInvoiceType.POS
        )
    }
}
