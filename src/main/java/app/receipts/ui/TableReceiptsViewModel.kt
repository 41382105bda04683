package app.receipts.ui

import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import app.common.CarouselPageChangeCallback
import app.common.ErrorMessageByCodeCoroutine
import app.database.SwitchableLiveData
import app.employees.ui.ConfigMapper
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.pos.ui.UriOrPosLambda
import app.receipt3.PosViewModel
import app.receipt3.ViewTypeState
import app.shared.CarouselTimeCoroutine
import app.shared.ChangeFontScaleCoroutine
import app.shared.TableReceiptsCoroutine
import app.ui.LifecycleBinder
import app.util2.combine
import app.util2.mapAsync
import mk.ebar.management.data.model.AppMessage
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptTable
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.TableReceipt
import pos.ui.MenuMapper
import pos.ui.ReceiptListDialog
import pos.ui.TableReceiptsDialog
import mk.ebar.management.App
import androidx.lifecycle.ViewModelProvider

open class TableReceiptsViewModel(
    pos: ReceiptManager,
    repo: RestaurantSyncController
) : PosViewModel(pos, repo) {

    /**
     * The table filter starts at ALL.
     */
    private val tableFilter = SwitchableLiveData<ViewTypeState>().apply { value = ViewTypeState.ALL }

    /**
     * Each of these is built on first access to its value.
     */
    private val receiptsLazy = lazy(TableReceiptsCoroutine(pos, 1))

    private val tablesLazy = lazy(
        CarouselTimeCoroutine(
            this@TableReceiptsViewModel, 1
        )
    )
    private val ordersLazy = lazy(
        ChangeFontScaleCoroutine(
            this@TableReceiptsViewModel, 1
        )
    )
    private val paymentsLazy = lazy(
        WelcomePhoneCoroutine(
            this@TableReceiptsViewModel
        )
    )
    private val originLazy = lazy(
        TimedCarouselCoroutine(
            this@TableReceiptsViewModel, 0
        )
    )
    private val employeeLazy = lazy(
        RefreshNotePasswordCoroutine(
            this@TableReceiptsViewModel
        )
    )
    private val statusLazy = lazy(
        CarouselPageChangeCallback(
            this@TableReceiptsViewModel, 1
        )
    )
    private val summaryLazy = lazy(
        ErrorMessageByCodeCoroutine(
            this@TableReceiptsViewModel, 2
        )
    )

    /**
     * The first call creates the receipts source.
     */
    fun receipts() = receiptsLazy.value

    val hasReceiptConfigs: SwitchableLiveData<Boolean> = SwitchableLiveData<Boolean>().apply {
        addSource(pos.configs, ConfigMapper(1))
    }
    val isPosEnabled: SwitchableLiveData<Boolean> = SwitchableLiveData<Boolean>().apply {
        addSource(pos.configs, MenuMapper(1))
    }

    val sourceMessages = posList.switchMap(UriOrPosLambda(this, 1))
    val messages = SwitchableLiveData<List<AppMessage>>().apply {
        addSource(sourceMessages, MessageMapperFunction(0))
    }

    /**
     * Nothing is loading until something sets this to true.
     */
    val loading = MutableLiveData(false)

    private val visibleTables = mapAsync(posList, DataSource(this, 0))

    /**
     * Combine table sources.
     */
    private val combinedTables = combine(
            tableList,
            visibleTables,
            pos.currentState,
            SwitchableFunction1()
    )

    private val receiptsSourceLive = posList.switchMap(SettlementDismissListener(pos, 0))

    /**
     * Combines the receipt, employee, filter and table sources.
     */
    val tablesSource = combine(
            receiptsSourceLive,
            employeeList,
            receiptCount,
            tableFilter,
            visibleTables,
            pos.currentState,
            ListenerFunction(this, pos)
    )

    fun openReceipt(fragment: UniformReceiptsFragment, receipt: TableReceipt, employee: RestaurantEmployee, nextCourse: Int) {

        // Use the only receipt, or the one at the employee's index in employeeIds; an employee not
        // found there gives -1 and a null receiptId.
        val receiptId = if (receipt.receiptIds.size == 1) {
            receipt.receiptIds.first()
        } else {
            receipt.receiptIds.getOrNull(receipt.employeeIds.indexOf(employee.employeeId))
        }

        // A table with no receipts and a course of zero or below opens at course 1; e.g.
        // nextCourse 0 with no receiptIds gives 1.
        val course = if (nextCourse <= 0 && receipt.receiptIds.isEmpty()) 1 else nextCourse

        if (receipt.isStaff) {
            // Staff receipts open the employee's receipt list
            ReceiptListDialog.newInstance(
                receipt.employeeIds.first(),
                null,
                nextCourse
            )
                .also { dialog ->
                    LifecycleBinder.bind(dialog, fragment)
                    // The dialog is shown under the tag "employee_receipts".
                    dialog.show(fragment.childFragmentManager, "employee_receipts")
                }
        } else {
            // newInstance can return null, and then no checkout listener is attached.
            TableReceiptsDialog.newInstance(fragment.childFragmentManager, receipt.tableId, receiptId, course, fragment)?.apply {
                listeners.add(ReceiptCheckoutFunction(receipt, fragment, this@TableReceiptsViewModel))
            }
        }
    }

    /**
     * Oldest first, by created.
     */
    class ReceiptCreatedDateComparator : Comparator<TableReceipt> {
        override fun compare(o1: TableReceipt, o2: TableReceipt) = compareValues(o1.created, o2.created)
    }

    /**
     * Oldest first, by created.
     */
    class ReceiptCreatedComparator : Comparator<TableReceipt> {
        override fun compare(o1: TableReceipt, o2: TableReceipt)
                = compareValues(o1.created, o2.created)
    }

    class ReceiptOriginComparator : Comparator<ReceiptTable> {
        /**
         * Origins sort by their position in PROVIDER_TYPES; an origin not in that list gets -1 and
         * sorts before QR.
         */
        override fun compare(o1: ReceiptTable, o2: ReceiptTable) = compareValues(PROVIDER_TYPES.indexOf(o1.receipt.origin), PROVIDER_TYPES.indexOf(o2.receipt.origin))
    }

    /** Newest first. */
    class ReceiptTimeComparator : Comparator<TableReceipt> {
        /**
         * Tables with receipts rank by created * 10 and empty ones by checkIn; e.g. created 100
         * ranks as 1000 against a checkIn of 500. Comparing b to a puts the larger first.
         */
        override fun compare(o1: TableReceipt, o2: TableReceipt): Int {
            val a = if (o1.receiptIds?.isNotEmpty() == true) o1.created * 10 else o1.checkIn
            val b = if (o2.receiptIds?.isNotEmpty() == true) o2.created * 10 else o2.checkIn
            return compareValues(b, a)
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
        /**
         * The order of this list is the sort order used by ReceiptOriginComparator.
         */
        val PROVIDER_TYPES = listOf(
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
