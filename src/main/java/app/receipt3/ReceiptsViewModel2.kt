/*
 * Backs the POS receipts screen by turning the selected POS in posLiveData into database-backed
 * LiveData through switchMap: tables with active receipts, QR orders, special receipts, checked-in
 * employees and messages. Choosing another POS therefore re-runs every query. cachedReceipts joins
 * six of these sources with the filter and the profile through TableGroupsCombiner, and
 * visibleReceipts pairs that result with the filter's ordinal for the grid. openReceipt picks the
 * receipt id for a tapped table and opens either the employee receipt list or the table receipts
 * dialog. Property initializers run in order, so posLiveData and filterType already exist when the
 * init block wires sources to them.
 */
package app.receipt3

import androidx.lifecycle.switchMap
import app.database.SwitchableLiveData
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
import androidx.lifecycle.LiveData
import android.content.Context
import app.database.QueryLiveData
import app.pos2.PosReceiptsGroup
import app.pos2.TablesReceiptsGroups
import app.ui.LifecycleBinder
import app.util2.combineTwo
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.EmployeeProfileCheckIn
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptTable

/**
 * Both constructor arguments go straight to PosViewModel; orderViewModel, database and
 * receiptList, read below, are not declared in this class.
 */
open class ReceiptsViewModel2(posModel: ReceiptManager, app: RestaurantSyncController) : PosViewModel(posModel, app) {
  /**
   * Starts at ALL before any source emits, so cachedReceipts and visibleReceipts both have a
   * filter value from the first emission.
   */
  public final val filterType: SwitchableLiveData<ViewTypeState> = (SwitchableLiveData<ViewTypeState>(3)).apply { setValue(ViewTypeState.ALL) }

  public var lastSelection: Any

  /**
   * A LinkedHashMap, so iterating it yields entries in insertion order.
   */
  public final val pendingUpdates: MutableMap<Any, Any>

  /**
   * The supplier runs on the first read of model or getModel(); if it returns something other than
   * a ReceiptModel, that first read throws ClassCastException.
   */
  public final val modelDelegate: Lazy<ReceiptModel>

  public final val filterDelegate: Lazy<Any?>

  public final val staffIdDelegate: Lazy<Any?>

  public final val noDataTextDelegate: Lazy<String>

  public final val hasDataDelegate: Lazy<Any?>

  public final val syncIconDelegate: Lazy<Any?>

  public final val refreshTriggerDelegate: Lazy<Any?>

  public final val printNotificationDelegate: Lazy<Any?>

  /** The POS whose receipts are shown: the one the fragment names, else the active one. */
  val posLiveData = SwitchableLiveData<Pos?>()

  public final val hasPosConfig: SwitchableLiveData<Boolean>

  public final val hasAnyPosConfig: SwitchableLiveData<Boolean>

  public final val currentUserId: LiveData<List<AppMessage>>

  public final val messages: SwitchableLiveData<List<AppMessage>>

  public final val syncInProgress: MutableLiveData<Boolean>

  public final val receipts: MediatorLiveData<List<Any>>

  public final val cachedReceipts: MediatorLiveData<List<Any>>

  init {
    // Whenever the POS changes, the previous table query is dropped and a new one starts; a null
    // POS yields an empty list without querying.
    val posReceipts = posLiveData.switchMap { pos -> tablesOfPos(pos) }
    this.lastSelection = emptyList<Any>()
    this.pendingUpdates = LinkedHashMap<Any, Any>()
    this.modelDelegate = lazy { StreamingLogSupplier(posModel, 2)() as ReceiptModel }
    this.filterDelegate = lazy(ReceiptFunction0(this, 1))
    this.staffIdDelegate = lazy(NameSupplier(this, 1))
    this.noDataTextDelegate = lazy(ResourceStringProvider(this))
    this.hasDataDelegate = lazy { null } // the shrunk build lost this initializer; nothing reads it
    this.syncIconDelegate = lazy { null } // the shrunk build lost this initializer; nothing reads it
    this.refreshTriggerDelegate = lazy(LazyInvoker(this, 5))
    this.printNotificationDelegate = lazy(DispatchFunction0(this, 2))
    this.hasPosConfig = (SwitchableLiveData<Boolean>(3)).apply {
      // Recomputed on every emission of restaurantConfigs; the mapper's result is cast to
      // Boolean?.
      this@apply.addSourceWithMapper(posModel.restaurantConfigs) { RestaurantFilter(2)(it) as Boolean? }
    }
    this.hasAnyPosConfig = (SwitchableLiveData<Boolean>(3)).apply {
      this@apply.addSourceWithMapper(posModel.restaurantConfigs) { MappingFunction(2)(it) as Boolean? }
    }
    // Re-subscribed for each POS; messages below observes this source, so it must be assigned
    // before messages is built.
    this.currentUserId = posLiveData.switchMap { ActionHandler2(this, 3)(it) as LiveData<List<AppMessage>> }
    this.messages = (SwitchableLiveData<List<AppMessage>>(3)).apply {
      this@apply.addSourceWithMapper(currentUserId) { ListFilter(5)(it) as List<AppMessage>? }
    }
    // Starts false, so observers see "not syncing" before any sync is reported.
    this.syncInProgress = MutableLiveData<Boolean>(false)
    // Shared by receipts and cachedReceipts, so a check-in change makes both recompute.
    val checkedInEmployees = posLiveData.switchMap { CheckedInEmployeesMapper(this)(it) as LiveData<List<EmployeeProfileCheckIn>> }
    // A fresh TableReceiptBuilder is created for each combined emission, so no state carries over
    // between emissions.
    this.receipts = combineThree(receiptList, checkedInEmployees, posModel.profile) { a, b, c -> TableReceiptBuilder().invoke(a, b, c) as List<Any> }
    // The QR and special-receipt queries are separate switchMaps on posLiveData, so each of them
    // is also rebuilt when the POS changes.
    this.cachedReceipts = combineSix(posReceipts, posLiveData.switchMap { qrOrdersOfPos(it) }, posLiveData.switchMap { specialReceiptsOfPos(it) }, filterType, checkedInEmployees, posModel.profile, TableGroupsCombiner(this, posModel))
  }

  public fun getModel(): ReceiptModel {
    return this.modelDelegate.value
  }

  /**
   * The property's getter would compile to getModel() and clash with the function above, so it is
   * renamed on the JVM; both read the same lazy value, so the supplier runs only once.
   */
  @get:JvmName("modelRef")
  val model: ReceiptModel get() = modelDelegate.value

  // Staff receipts open the employee's receipt list; other receipts open the table's receipts dialog.
  public final fun openReceipt(fragment: PosReceiptsFragment, receiptOrder: TableReceipt, employee: RestaurantEmployee, count: Int) {
    var receiptId: Long? = null
    // With a single receipt, that id is used whichever employee was tapped.
    if (receiptOrder.receiptIds.size == 1) {
      receiptId = receiptOrder.receiptIds.first()
    } else {
      // Otherwise the receipt sits at the same index as the employee: with employeeIds [7, 9] and
      // receiptIds [31, 32], employee 9 gives index 1 and receipt 32; an absent employee gives
      // indexOf -1, so getOrNull returns null.
      receiptId = receiptOrder.receiptIds.getOrNull(receiptOrder.employeeIds.indexOf(employee.employeeId))
    }
    var tableCount = count
    // Only an empty receipt list with a count of zero or less forces one table; count 0 with
    // receipts present stays 0.
    if (count <= 0 && receiptOrder.receiptIds.isNullOrEmpty()) {
      tableCount = 1
    }
    // Staff rows use the first employee id and the original count rather than tableCount; an empty
    // employeeIds makes first() throw.
    if (receiptOrder.isStaff) {
      val instance: ReceiptListDialog.Companion = ReceiptListDialog.Companion
      var employeeId: Long = receiptOrder.employeeIds.first()
      val receiptListDialog = instance.newInstance(employeeId, null, count)
      LifecycleBinder.bindFragment(receiptListDialog, fragment)
      receiptListDialog.show(fragment.childFragmentManager, "employee_receipts")
    } else {
      val receiptsDialog = TableReceiptsDialog.Factory.show(fragment.childFragmentManager, receiptOrder.tableId, receiptId, tableCount, fragment)
      // Show may return null, in which case no dismiss listener is attached.
      if (receiptsDialog != null) {
        receiptsDialog.dismissListeners.add(ReceiptConfirmAction(receiptOrder, fragment, this))
      }
    }
  }

  /** The receipt manager (the POS session's repository). */
  val repo: ReceiptManager get() = orderViewModel

  /**
   * posModel and repo return the same inherited orderViewModel.
   */
  val posModel: ReceiptManager get() = orderViewModel

  /** The shown list and the filter's position (the grid scrolls to the top when the filter changes). */
  val visibleReceipts: LiveData<Pair<List<Any>, Int>> by lazy {
    // A null list becomes empty and a null filter gives ordinal 0, so the pair is never null.
    combineTwo(cachedReceipts, filterType) { list, filter -> (list ?: emptyList()) to (filter?.ordinal ?: 0) }
  }

  // The titles of the receipt groups above the tables.
  val webTitle: String get() = model.getString(R.string.receipts_group_web)
  /**
   * Each title is looked up through model on every read and is not cached.
   */
  val staffTitle: String get() = model.getString(R.string.title_staff)
  val takeAwayTitle: String get() = model.getString(R.string.take_away)
  val reservationTitle: String get() = model.getString(R.string.receipts_group_reservations)
  val creditTitle: String get() = model.getString(R.string.receipts_group_credit)
  val posTransferTitle: String get() = model.getString(R.string.receipts_group_pos_transfer)
  val ordersTitle: String get() = model.getString(R.string.title_orders)

  /** The receipt groups by title, kept so that each group's LiveData survives a rebuild. */
  internal val groupCache = mutableMapOf<String, PosReceiptsGroup>()

  /** The floor/table groups of the last build. */
  var tableGroups: List<TablesReceiptsGroups> = emptyList()

  /**
   * Shared by the three POS queries, which pass the same Receipt and RestaurantTable table names,
   * the database and 100L to QueryLiveData.create and differ only in their loader.
   */
  private fun <T> query(tables: Array<String>, loader: (AppDatabase) -> T): LiveData<T> =
    QueryLiveData.create(100L, loader, database, tables)

  /** The tables with active receipts of the POS's restaurant. */
  private fun tablesOfPos(pos: Pos?): LiveData<List<TableReceipt>> =
    query(arrayOf("Receipt", "RestaurantTable")) { db -> pos?.let { db.restaurantTableDao().getWithActiveReceiptsForPosLiveData(it.id) } ?: emptyList() }

  /**
   * Like the other loaders, a null POS returns an empty list instead of querying.
   */
  private fun qrOrdersOfPos(pos: Pos?): LiveData<List<ReceiptTable>> =
    query(arrayOf("Receipt", "RestaurantTable")) { db -> pos?.let { db.receiptDao().getQrOrdersByPosId(it.id) } ?: emptyList() }

  private fun specialReceiptsOfPos(pos: Pos?): LiveData<List<ReceiptTable>> =
    query(arrayOf("Receipt", "RestaurantTable")) { db -> pos?.let { db.receiptDao().getSpecialReceiptsByPosId(it.id) } ?: emptyList() }

  /** Deletes the receipt when it has no orders left. */
  suspend fun deleteReceipt(receiptId: Long) = EmptyReceiptDeleter(this, receiptId).invoke()

  /** The context the titles are read in. */
  fun requireContext(): Context = model

  /**
   * Oldest first: created 5 sorts before created 9.
   */
  class ReceiptCreatedComparator : Comparator<TableReceipt> {
    override fun compare(o1: TableReceipt, o2: TableReceipt) = compareValues(o1.created, o2.created)
  }

  /** Newest first, by created. */
  class ReceiptCreatedOrderComparator : Comparator<TableReceipt> {
    /**
     * Arguments are swapped relative to ReceiptCreatedComparator, which reverses the order.
     */
    override fun compare(o1: TableReceipt, o2: TableReceipt) = compareValues(o2.created, o1.created)
  }

  /** Origins in PROVIDER_ORDER's order. */
  class ReceiptOriginComparator : Comparator<ReceiptTable> {
    /**
     * An origin missing from PROVIDER_ORDER gets indexOf -1 and so sorts before QR.
     */
    override fun compare(o1: ReceiptTable, o2: ReceiptTable) =
      compareValues(PROVIDER_ORDER.indexOf(o1.receipt.origin), PROVIDER_ORDER.indexOf(o2.receipt.origin))
  }

  /**
   * ORDER_PROVIDER_TYPES and PROVIDER_ORDER hold the same four types in the same order, but they
   * are separate list instances.
   */
  public companion object {
    @JvmField
    val ORDER_PROVIDER_TYPES: List<OrderProviderType> = listOf(
      OrderProviderType.QR, OrderProviderType.WEB, OrderProviderType.REGULAR, OrderProviderType.RESERVATION
    )
    /**
     * Returns the ORDER_PROVIDER_TYPES instance itself, not a copy.
     */
    val orderProviderTypes: List<OrderProviderType> get() = ORDER_PROVIDER_TYPES
      /**
       * Reads App.viewModelFactory on every access, so it reflects whatever App holds at that
       * moment.
       */
      val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
    @JvmField
    public final val PROVIDER_ORDER: List<OrderProviderType> = listOf(
      OrderProviderType.QR, OrderProviderType.WEB, OrderProviderType.REGULAR, OrderProviderType.RESERVATION
    )

    /**
     * CASH is listed before POS.
     */
    @JvmField
    public final val RECEIPT_TYPE_ORDER: List<ReceiptInvoiceType> = listOf(ReceiptInvoiceType.CASH, ReceiptInvoiceType.POS)
  }
}
