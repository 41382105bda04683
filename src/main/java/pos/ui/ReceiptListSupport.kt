package pos.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.ReceiptsViewModel
import app.util2.AppUtils
import app.util2.IoJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import mk.ebar.management.data.model.CustomerReceipt
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.VirtualTableType
import java.util.WeakHashMap

// The forms ReceiptListDialog (an employee's receipts) uses.

fun <T> LifecycleOwner.asyncInLifecycleAuto(block: suspend CoroutineScope.() -> T): IoJob<T> =
    AppUtils.asyncInLifecycleAuto(this, block)

fun <T> IoJob<T>.execute(): Job = start()

fun <T> SwitchableLiveData<T>.linkSource(source: LiveData<T>) = addSource(source)

fun <S, T> SwitchableLiveData<T>.linkMappedSource(source: LiveData<S>, mapper: (S) -> T?) = addSourceWithMapper(source, mapper)

fun <T> SwitchableLiveData<T>.unlinkSource(forever: Boolean) = unlinkSource(clearValue = forever)

/** The open receipts among an employee's receipts. */
class ReceiptsByEmployee(private val employeeId: Long) : (List<CustomerReceipt>) -> List<CustomerReceipt> {
    override fun invoke(receipts: List<CustomerReceipt>) = receipts.filter { it.employeeId == employeeId }
}

/** A receipt opened for editing is the order-taking dialog on that receipt. */
object ReceiptEditorDialog {
    object Factory {
        fun newInstance(receiptId: Long) = PosMenuFragment().apply { arguments = bundleOf("receipt_id" to receiptId) }
    }
}

/**
 * The dialog's data: the session's POS, the staff virtual table of the POS, and the restaurant's
 * sync subscriptions (its departments and tables come with the root scopes, the virtual tables'
 * receipts with the receipt scopes). loadingState is true while a sync step runs.
 */
class ReceiptListSource(private val session: OrderViewModel, private val device: RestaurantSyncController) {
    val posLiveData: LiveData<Pos> get() = session.pos
    val loadingState = MutableLiveData(false)

    fun currentTableId(): Long = session.activePosId

    fun resolveVirtualTableId(tableNameId: Long, type: VirtualTableType): Long = session.getOrCreateVirtualTable(tableNameId, type)

    fun syncDepartments(restaurantId: Long) = loading { device.getRestaurantSubscriptions(restaurantId) }

    fun syncTables(restaurantId: Long, @Suppress("UNUSED_PARAMETER") flag: Int) = loading { device.getRestaurantSubscriptions(restaurantId) }

    fun syncVirtualDepartments(restaurantId: Long, @Suppress("UNUSED_PARAMETER") virtualTableId: Long) =
        loading { device.subscribeAll(restaurantId, false, false) }

    fun syncVirtualTables(restaurantId: Long, virtualTableId: Long) = syncVirtualDepartments(restaurantId, virtualTableId)

    private fun <R> loading(step: () -> R): R {
        loadingState.postValue(true)
        try {
            return step()
        } finally {
            loadingState.postValue(false)
        }
    }

    companion object {
        val sources = WeakHashMap<ReceiptsViewModel, ReceiptListSource>()
    }
}

val ReceiptsViewModel.dataSource: ReceiptListSource
    get() = ReceiptListSource.sources.getOrPut(this) { ReceiptListSource(orderViewModel, repository) }
