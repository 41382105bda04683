package app.receipt3

import androidx.lifecycle.switchMap
import app.database.SwitchableLiveData
import app.dialogs.attachToFragment
import app.orders.MappingFunction
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.pos.ui.ActionHandler2
import app.pos.ui.ListFilter
import app.pos.ui.PosOrdersHandler
import pos.ui.ReceiptFunction0
import pos.ui.ReceiptListDialog
import pos.ui.TableReceiptsDialog
import app.pos.ui2.RestaurantFilter
import app.pos2.PosReceiptsFragment
import app.settlement.DispatchFunction0
import app.sync.StreamingLogSupplier
import app.sync2.LazyInvoker
import app.util2.ReceiptModel
import app.util2.combineSix
import app.util2.combineThree
import app.util2.mapLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.ktor.server.http.content.a_2
import io.ktor.server.http.content.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mk.ebar.management.data.model.AppMessage
import mk.ebar.management.data.model.NameSupplier
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.App
import androidx.lifecycle.ViewModelProvider

open class ReceiptsViewModel2(posModel: ReceiptManager, app: RestaurantSyncController) : PosViewModel(posModel, app) {
  /**
   * The filter starts at ALL, so a value exists before anything switches it.
   */
  public final val filterType: SwitchableLiveData<ViewTypeState> = (SwitchableLiveData<ViewTypeState>(3)).apply { setValue(ViewTypeState.ALL) }

  public var lastSelection: Any

  public final val pendingUpdates: MutableMap<Any, Any>

  /**
   * The lazy delegates build their value on first access, not during construction.
   */
  public final val modelDelegate: Lazy<ReceiptModel>

  public final val filterDelegate: Lazy<List<Long>?>

  public final val staffIdDelegate: Lazy<StateFlow<Long?>>

  public final val noDataTextDelegate: Lazy<StateFlow<String>>

  public final val hasDataDelegate: Lazy<StateFlow<Boolean>>

  public final val syncIconDelegate: Lazy<StateFlow<Boolean>>

  public final val refreshTriggerDelegate: Lazy<MutableStateFlow<AutoCloseable>>

  public final val printNotificationDelegate: Lazy<Flow<Int?>>

  public final val hasPosConfig: SwitchableLiveData<Boolean>

  public final val hasAnyPosConfig: SwitchableLiveData<Boolean>

  public final val currentUserId: MediatorLiveData<Long?>

  public final val messages: SwitchableLiveData<List<AppMessage>>

  public final val syncInProgress: MutableLiveData<Boolean>

  public final val receipts: MediatorLiveData<List<Any>>

  public final val cachedReceipts: MediatorLiveData<List<Any>>

  init {
    val posReceipts = posModel.selectedPos.switchMap(PosOrdersHandler(posModel, 1))
    // Starts as an empty list, so it is non-null before any selection is made.
    this.lastSelection = emptyList<Any>()
    this.pendingUpdates = LinkedHashMap<Any, Any>()
    this.modelDelegate = lazy(StreamingLogSupplier(posModel, 2))
    this.filterDelegate = lazy(ReceiptFunction0(this, 1))
    this.staffIdDelegate = lazy(NameSupplier(this, 1))
    this.noDataTextDelegate = lazy(ResourceStringProvider(this))
    this.hasDataDelegate = lazy(a_2(this, 2))
    this.syncIconDelegate = lazy(b_2(this, 1))
    this.refreshTriggerDelegate = lazy(LazyInvoker(this, 5))
    this.printNotificationDelegate = lazy(DispatchFunction0(this, 2))
    this.hasPosConfig = (SwitchableLiveData<Boolean>(3)).apply {
      this@apply.addSourceWithMapper(posModel.restaurantConfigs, RestaurantFilter(2))
    }
    this.hasAnyPosConfig = (SwitchableLiveData<Boolean>(3)).apply {
      this@apply.addSourceWithMapper(posModel.restaurantConfigs, MappingFunction(2))
    }
    this.currentUserId = posModel.selectedPos.switchMap(ActionHandler2(this, 3))
    // messages is fed from currentUserId, so currentUserId has to be assigned before it.
    this.messages = (SwitchableLiveData<List<AppMessage>>(3)).apply {
      this@apply.addSourceWithMapper(currentUserId, ListFilter(5))
    }
    this.syncInProgress = MutableLiveData<Boolean>(false)
    // Both receipts and cachedReceipts combine this same checked-in employee source, so they see
    // one employee list.
    val checkedInEmployees = mapLiveData(posModel.selectedPos, CheckedInEmployeesMapper(this))
    this.receipts = combineThree(receiptList, checkedInEmployees, posModel.currentEmployeeId, TableReceiptBuilder())
    this.cachedReceipts = combineSix(posReceipts, allPosRestaurantOrders, this.currentRestaurantId, filterType, checkedInEmployees, posModel.currentEmployeeId, TableGroupsCombiner(this, posModel))
  }

  public fun getModel(): ReceiptModel {
    return this.modelDelegate.value
  }

  @get:JvmName("modelRef")
  val model: ReceiptModel get() = modelDelegate.value

  // Staff receipts open the employee's receipt list; other receipts open the table's receipts dialog.
  public final fun openReceipt(fragment: PosReceiptsFragment, receiptOrder: TableReceipt, employee: RestaurantEmployee, count: Int) {
    var receiptId: Long? = null
    // A single receipt id is used whatever the employee.
    if (receiptOrder.receiptIds.size == 1) {
      receiptId = receiptOrder.receiptIds.first()
    } else {
      // With several receipts, the receipt is the one at the same index as the employee in
      // employeeIds; e.g. employeeIds [7, 9] and receiptIds [100, 200] with employee 9 give 200.
      // An absent employee gives null.
      receiptId = receiptOrder.receiptIds.getOrNull(receiptOrder.employeeIds.indexOf(employee.employeeId))
    }
    var tableCount = count
    // A non-positive count with no receipt ids falls back to 1 for the table dialog.
    if (count <= 0 && receiptOrder.receiptIds.isNullOrEmpty()) {
      tableCount = 1
    }
    if (receiptOrder.isStaff) {
      val instance: ReceiptListDialog.Companion = ReceiptListDialog.Companion
      // Staff receipts must carry at least one employee id; first() throws on an empty list.
      var employeeId: Long = receiptOrder.employeeIds.first()
      val receiptListDialog = instance.newInstance(employeeId, null, count)
      attachToFragment(receiptListDialog, fragment)
      receiptListDialog.show(fragment.childFragmentManager, "employee_receipts")
    } else {
      val receiptsDialog = TableReceiptsDialog.Factory.show(fragment.childFragmentManager, receiptOrder.tableId, receiptId, tableCount, fragment)
      // The dismiss listener is attached only when show returned a dialog.
      if (receiptsDialog != null) {
        receiptsDialog.dismissListeners.add(ReceiptConfirmAction(receiptOrder, fragment, this))
      }
    }
  }

  public companion object {
      val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
    @JvmField
    public final val PROVIDER_ORDER: List<OrderProviderType> = listOf(
      OrderProviderType.QR, OrderProviderType.WEB, OrderProviderType.REGULAR, OrderProviderType.RESERVATION
    )

    @JvmField
    public final val RECEIPT_TYPE_ORDER: List<ReceiptInvoiceType> = listOf(ReceiptInvoiceType.CASH, ReceiptInvoiceType.POS)
  }
}
