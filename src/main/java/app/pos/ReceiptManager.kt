/*
 * Holds a POS screen's live session state: the loaded POS, the signed-in employee profile, the
 * restaurant config and an in-memory order list per receipt. It hands receipt and order edits to
 * named background jobs. observeOrders attaches the POS, POS-list and config sources, so pos and
 * restaurantConfig stay empty until it has run; observeEmployees feeds the profile. Orders being
 * composed live in receiptOrders and are edited through updateOrder and updateOrderItem, and
 * createOrder builds an order's items from the menu item's option groups and appends it there.
 * Sign-in goes through requireAuth, and scheduleAutoLogout arms main-looper timers that drop the
 * sign-in or raise an idle flag.
 */
package app.pos

import app.database.QueryLiveData
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.database.BooleanPreference
import app.database.ExceptionReporter
import app.database.SwitchableLiveData
import app.util2.AppUtils
import app.util2.combineThree
import app.util2.setValueIfChanged
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.MenuItemPrintDisplay
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.OrderItemStockItem
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PosEvent
import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.ReceiptTracking
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.VirtualTableType
import mk.ebar.management.data.model.employeeAutoLogout
import mk.ebar.management.data.model.employeeAutoLogoutOnClose
import mk.ebar.management.data.model.employeeAutoLogoutOnMenu
import mk.ebar.management.data.model.employeeAutoLogoutOnOrder
import mk.ebar.management.data.model.getRestaurantConfigByIdLiveData
import mk.ebar.management.data.model.idleTimeout
import mk.ebar.management.data.model.localize
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.localized
import mk.ebar.management.data.model.toConfigMap
import mk.ebar.management.services.BackgroundSyncService
import mk.ebar.management.utils.LocalizedException

/** The POS screens and the Java code name the session's receipt manager OrderViewModel. */
typealias ReceiptManager = OrderViewModel

/**
 * Extends ReceiptOrderManager and passes the same graph to it; code below reads graph.settings,
 * graph.components, graph.terminalUuid, graph.currentEmployeeId and graph.syncUris() from this
 * reference.
 */
class OrderViewModel(
    context: Context,
    val graph: RestaurantSyncController,
) : ReceiptOrderManager(context, graph) {

    var selectedIndex: Int = 0
    var pendingJob: Job? = null

    /** The employee signed in on the POS: the repository's employeeProfile, which the POS's bindings read. */
    @JvmField val profile: SwitchableLiveData<EmployeeProfile> = employeeProfile
    /**
     * Has no source until observeOrders adds a localized query on the Pos table for the requested
     * POS id.
     */
    @JvmField val pos = SwitchableLiveData<Pos>()
    /**
     * Every POS of the restaurant, attached in observeOrders from the POS DAO's restaurant query.
     */
    val posList = SwitchableLiveData<List<Pos>>()

    /**
     * Recomputed from each pos value through PosMapper; pos is its only source.
     */
    val autoLogoutEnabled = SwitchableLiveData<Boolean>().apply {
        addSource(pos) { value = PosMapper(graph, 0)(it) }
    }

    /**
     * Derived from the restaurant's POS list through PosListMapper and recomputed whenever that
     * list changes.
     */
    val logoutPending = posList.map(PosListMapper(graph, 0))

    /**
     * Joins the two values above with the stored isPeripheralTerminal preference through
     * ToggleStateCombiner; the preference starts from the stored flag, or false when the key is
     * absent. distinctUntilChanged stops repeated equal results from re-notifying.
     * scheduleAutoLogout arms no timers unless this value is exactly true.
     */
    val peripheralTerminal = run {
        val prefs = graph.settings.preferences
        (
            combineThree(
                autoLogoutEnabled,
                logoutPending,
                BooleanPreference(prefs, "isPeripheralTerminal", prefs.getBoolean("isPeripheralTerminal", false)),
                ToggleStateCombiner(this)
            )
        ).distinctUntilChanged()
    }


    /**
     * Order lists per receipt id, created on first access by getReceiptOrders; nothing in this
     * class removes an entry, so one LiveData per receipt stays for the session.
     */
    val receiptOrders =
        LinkedHashMap<Long, MutableLiveData<List<Order>>>()

    /**
     * Rebuilt by PosSwitchMapper each time pos emits, so observers follow only the current POS.
     */
    val posLive = pos.switchMap(PosSwitchMapper(this, 0))

    /**
     * Main-looper handler for the logout, idle and sign-in prompt runnables; removeCallbacks only
     * cancels them because the same Runnable instances are posted each time.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Raised by idleRunnable when the idle timeout passes and cleared at the start of every
     * scheduleAutoLogout.
     */
    val logoutPendingLive = MutableLiveData(false)

    /**
     * Posted by scheduleAutoLogout with the configured delay; when it fires, the signed-in
     * employee is dropped through requireLogin.
     */
    val logoutRunnable: Runnable = Runnable {
        requireLogin()
    }
    /**
     * Only raises the pending flag; the sign-in itself stays.
     */
    val idleRunnable: Runnable = Runnable {
        logoutPendingLive.postValue(true)
    }

    /**
     * Returned by getReceiptLiveData for receipt id 0; this class never sets it, so observers of
     * that id get no value from here.
     */
    val emptyReceiptLive = MutableLiveData<Any>()

    /**
     * Null numbers become empty strings and others their toString form, so an old quantity of 2.5
     * is logged as "2.5".
     */
    fun logReceiptNumbers(
        event: ReceiptEventType,
        id: Long,
        oldValue: Number?,
        newValue: Number?,
    ): Job? = logReceiptChange(event, id, oldValue?.toString() ?: "", newValue?.toString() ?: "")


    fun logReceiptStrings(
        event: ReceiptEventType,
        id: Long,
        oldValue: String?,
        newValue: String?,
    ): Job? = logReceiptChange(event, id, oldValue ?: "", newValue ?: "")


    /**
     * Enums are logged by ordinal, so a change from the first constant to the third logs "0" and
     * "2". Unlike the other loggers it returns no job.
     */
    fun logReceiptEnums(
        event: ReceiptEventType,
        id: Long,
        oldValue: Enum<*>?,
        newValue: Enum<*>?,
    ) {
        logReceiptNumbers(event, id, oldValue?.ordinal, newValue?.ordinal)
    }


    /**
     * Writes a receipt change log in the background and returns its job, or null when nothing is
     * written.
     */
    fun logReceiptChange(
        event: ReceiptEventType,
        id: Long,
        oldValue: String,
        newValue: String,
    ): Job? {
        // The profile is read once, so the null check and the logged user are the same value.
        val user = profile.value
        val graph = graph
        if (user != null) {
            // With an employee signed in, the entry is written under that user's profile.
            return AppUtils.launchOnDefaultNamed("logReceiptLog") {
                InsertReceiptLogCoroutine(
                    graph,
                    user,
                    event,
                    id,
                    oldValue,
                    newValue
                ).execute()
            }
        }
        // With no employee and no loaded POS there is nothing to attribute the entry to: nothing
        // is logged and null is returned.
        val currentPos = pos.value ?: return null
        val restaurantId = currentPos.restaurantId
        // Without an employee, the entry is written under the loaded POS's restaurant id instead.
        return AppUtils.launchOnDefaultNamed("logReceiptLog") {
            InsertReceiptLogAction(
                graph,
                restaurantId,
                event,
                id,
                newValue,
                oldValue
            ).invoke()
        }
    }

    override fun closeReceipt(
        receipt: Receipt, employeeId: Long, forceCommand: Boolean,
    ): Job {
        // Also schedules the on-close auto-logout. The returned job is only the base class's.
        AppUtils.launchOnDefault { RefreshReceiptsAction(this@OrderViewModel).invoke() }
        return super.closeReceipt(receipt, employeeId, forceCommand)
    }

    /**
     * The launch switches to the main thread before running OrderReceiptListJob, and the caller
     * gets no job to wait on.
     */
    fun removeOrder(order: Order) {
        AppUtils.launchNamedAsync("removeOrder") { withContext(Dispatchers.Main) { OrderReceiptListJob(this@OrderViewModel, order)() } }
    }

    /**
     * Drops orders from a receipt's in-memory list. For orders [1, 2, 3] and removeIds [2] the
     * list becomes [1, 3]. A receipt with no list yet is skipped, a null list becomes empty, and
     * setValueIfChanged skips the update when nothing was removed.
     */
    fun removeOrdersById(
        receipt: Receipt,
        removeIds: ArrayList<Long>,
    ) {
        val source = receiptOrders[receipt.id] ?: return
        val current = source.value?.filterNot { removeIds.contains(it.id) } ?: emptyList()
        setValueIfChanged(source, current)
    }

    /**
     * Shows or skips the sign-in flow and finally runs function with the employee, or with
     * whatever ActionBarHandler passes after the prompt.
     */
    fun requireAuth(
        activity: FragmentActivity,
        forceRequest: Boolean,
        unlock: Boolean,
        messageResId: Int,
        minRole: Role,
        requireRole: Boolean,
        menuProvider: (() -> Any?)?,
        function: (EmployeeProfile?) -> Unit,
    ) {
        val profile = profile
        // A forced request drops the current sign-in first, so the prompt always shows.
        if (forceRequest) {
            profile.unlinkSource(true)
        }
        // Shortcut when no unlock or force is asked for: an employee already signed in with a role
        // of at least minRole gets function run at once on the calling thread, and no prompt
        // appears.
        if (!unlock && !forceRequest) {
            profile.value?.takeIf { it.employee.role.isAtLeast(minRole) }?.let {
                function(it)
                return
            }
        }
        // Otherwise RestaurantIdCoroutine runs tied to the activity's lifecycle, its result goes
        // to ActionBarHandler with every prompt setting, and failures are only reported.
        AppUtils.asyncInLifecycleAuto(activity) { RestaurantIdCoroutine(this@OrderViewModel)(this) }.apply {
            onSuccess = ActionBarHandler(
                menuProvider,
                activity,
                this@OrderViewModel,
                messageResId,
                minRole,
                requireRole,
                function
            )
            onError = { ExceptionReporter.reportError(it, it) }
        }.start()
    }

    /**
     * A non-forced sign-in with a role floor and no menu; requireRole is false here.
     */
    fun requireAuthWithRole(
        activity: FragmentActivity,
        messageResId: Int,
        minRole: Role,
        function: (EmployeeProfile?) -> Unit,
    ) {
        requireAuth(activity, false, false, messageResId, minRole, false, null, function)
    }

    /**
     * A non-forced sign-in at Role.EMPLOYEE with requireRole true and a fixed message resource id.
     */
    fun requireEmployeeAuth(
        activity: FragmentActivity,
        function: (EmployeeProfile?) -> Unit,
    ) {
        requireAuth(activity, false, false, 2132017204, Role.EMPLOYEE, true, null, function)
    }

    /**
     * Detaches the profile from its source; the logout timer, logout() and forced requireAuth
     * calls all end up here.
     */
    fun requireLogin() {
        profile.unlinkSource(true)
    }

    /**
     * Runs the POS DAO's one-shot restaurant query off the main thread and hands the result to
     * RestaurantIdCallback.
     */
    fun observeRestaurant(activity: FragmentActivity, restaurantId: Long) {
        AppUtils.subscribeAsync(
            database.posDao().getRestaurantIdSingle(restaurantId),
            RestaurantIdCallback(activity, this, 0)
        )
    }

    /**
     * Delegates to closeReceipt with the employee's id, so it also launches that override's
     * receipt refresh.
     */
    fun assignEmployee(
        receipt: Receipt,
        employee: RestaurantEmployee,
        force: Boolean,
    ): Job? = closeReceipt(receipt, employee.employeeId, force)

    /**
     * Clears the pending flag, then on a peripheral terminal replaces both timers. The logout
     * delay is the type's own setting when that is at least 0, else the general
     * employeeAutoLogout. For ORDER with an on-order setting of -1 and a general setting of 30,
     * logout comes after 30000 ms; 1.5 gives 1500 ms. An on-order setting of 0 passes the first
     * check, does not fall back, and is then dropped, so no logout timer is set.
     */
    fun scheduleAutoLogout(type: IdleType) {
        logoutPendingLive.postValue(false)
        if (peripheralTerminal.value != true) return
        // Removing both callbacks first means only the latest call's timers are pending.
        handler.removeCallbacks(logoutRunnable)
        handler.removeCallbacks(idleRunnable)
        val config = restaurantConfig
        // DEFAULT has no setting of its own and always uses the general value.
        var delaySeconds: Number? = when (type) {
            IdleType.DEFAULT -> null
            IdleType.MENU -> config.value?.employeeAutoLogoutOnMenu()?.takeIf { it >= 0.0 }
            IdleType.ORDER -> config.value?.employeeAutoLogoutOnOrder()?.takeIf { it >= 0.0 }
            IdleType.RECEIPT -> config.value?.employeeAutoLogoutOnClose()?.takeIf { it >= 0.0 }
        }
        if (delaySeconds == null) {
            delaySeconds = config.value?.employeeAutoLogout()
        }
        if (delaySeconds != null) {
            // Zero or negative delays arm no logout timer.
            if (!(delaySeconds.toDouble() > 0.0)) delaySeconds = null
            if (delaySeconds != null) {
                handler.postDelayed(logoutRunnable, (delaySeconds.toDouble() * 1000L).roundToLong())
            }
        }
        // The idle timer is armed separately from the logout timer, even when no logout is set;
        // for an idleTimeout of 60 the flag rises after 60000 ms.
        config.value?.idleTimeout()?.takeIf { it > 0 }?.let {
            handler.postDelayed(idleRunnable, it * 1000L)
        }
    }

    fun sendOrder(order: Order) {
        // Fire-and-forget: the job is not returned, unlike sendOrders.
        AppUtils.launchOnDefaultNamed("sendOrder") { ReceiptForOrderCoroutine(this@OrderViewModel, order)(this) }
    }

    /**
     * Returns the job so callers can wait until CreateReceiptCoroutine has handled the orders for
     * the receipt.
     */
    fun sendOrders(
        receipt: Receipt,
        orders: List<Order>,
    ): Job = AppUtils.launchOnDefaultNamed("sendOrders") { CreateReceiptCoroutine(orders, this@OrderViewModel, receipt)() }

    /**
     * Wires the session to a POS: it attaches the POS and POS-list sources, starts cleanup, and
     * registers the POS and config observers before the config source exists. The config's first
     * value therefore reaches an observer that is already listening.
     */
    fun observeOrders(
        activity: FragmentActivity,
        restaurantId: Long,
        posId: Long,
    ) {
        // Clears everything pending on the base class's mainHandler; the session's own handler
        // timers are left as they are.
        mainHandler.removeCallbacksAndMessages(null)
        // The background sync service is only started on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            BackgroundSyncService.start(context)
        }

        // The POS query re-runs when the Pos table changes and is then localized against the
        // database.
        @Suppress("UNCHECKED_CAST")
        val posSource = (
            QueryLiveData.create(10L, GetPosByIdFunction(this, posId), database, arrayOf("Pos")) as LiveData<Pos>
        ).localize(database)
        pos.addSource(posSource)
        posList.addSource(database.posDao().getByRestaurantIdLiveData(restaurantId).localizeList(database))
        // Cleanup for the restaurant runs in the background and is not awaited.
        AppUtils.launchInBackground { ScheduledCleanupAction(this@OrderViewModel, restaurantId).run() }

        // state shared by the observers of the pos and the restaurant config
        // These holders are shared by both observers below, so onChange sees the latest pos and
        // config whichever one fires first.
        val handled = Ref.BooleanRef()
        // handled starts false (the BooleanRef default), while firstRun is set true just below;
        // the previous pos and config holders start null.
        val previousPos = Ref.ObjectRef<Any?>()
        val previousConfig = Ref.ObjectRef<Any?>()
        val firstRun = Ref.BooleanRef()
        firstRun.element = true
        @Suppress("UNCHECKED_CAST")
        val onChange = PosSyncCallback(handled, this, restaurantId, previousPos as Ref.ObjectRef<String?>, previousConfig as Ref.ObjectRef<String?>, graph.components.ralveNor, firstRun) as (Any?, Any?) -> Unit
        val configSource = restaurantConfig
        val latestPos = Ref.ObjectRef<Any?>()
        val latestConfig = Ref.ObjectRef<Any?>()
        // Each observer gets its own latest-value holder plus the other's, so onChange can be
        // passed both the pos and the config.
        pos.observe(activity, SwitchableLiveData.FunctionObserver(FirstSourceObserver(latestPos, onChange, latestConfig)))
        configSource.observe(activity, SwitchableLiveData.FunctionObserver(SecondSourceObserver(latestConfig, onChange, latestPos)))

        // distinctUntilChanged drops repeated equal config rows, and each new one is stored after
        // passing through ConfigMapper.
        configSource.addSource(database.getRestaurantConfigByIdLiveData(restaurantId).distinctUntilChanged()) {
            configSource.value = ConfigMapper(0)(it)
        }
        // The restaurant's text configs are turned into a config map, again skipping equal
        // consecutive results.
        restaurantConfigTxt.addSource(
            (
                (
                    database.restaurantConfigTxtDao().getByRestaurantIdLiveData(restaurantId)
                ).distinctUntilChanged()
            ).toConfigMap()
        )
    }


    /**
     * Builds an order's display text from its non-null item list (a null list throws).
     * Zero-quantity items are dropped, and only top-level items (no refOrderItemId) become lines
     * joined by "<br>". The mapper gets all positive items, so it can see each line's child items.
     * A main item, a side referring to it and a zero-quantity extra give one line.
     */
    fun buildDisplayText(
        order: Order,
        items: List<OrderItem>?,
    ): String {
        val orderItems = items!!.filter { it.quantity > 0.0 }
        return orderItems.filter { it.refOrderItemId == null }.joinToString(
            "<br>",
            transform = OrderItemTextMapper(this, ArrayList(orderItems), 0) as (OrderItem) -> CharSequence
        )
    }

    /**
     * The profile source re-queries when RestaurantEmployee or Profile rows change; the auth log
     * gets a null POS id when no POS is loaded, since 0 becomes null.
     */
    fun observeEmployees(restaurantId: Long) {
        @Suppress("UNCHECKED_CAST")
        val employeeSource = QueryLiveData.create(
            50L,
            EmployeeProfileLiveData(this, restaurantId),
            database,
            arrayOf("RestaurantEmployee", "Profile")
        ) as LiveData<EmployeeProfile>
        profile.addSource(employeeSource)
        val posId = AppUtils.nullIfZero(getActivePosId())
        AppUtils.launchOnDefaultNamed("logEmployeeAuth-id") {
            WriteEmployeeLog(
                this@OrderViewModel,
                restaurantId,
                posId
            )()
        }
    }

    /**
     * 0 when no POS is loaded.
     */
    fun getActivePosId() = pos.value?.id ?: 0L

    val activePosId: Long
        @JvmName("activePosId") get() = getActivePosId()

    /**
     * The first call for a receipt creates an empty list; later calls return that same LiveData,
     * so edits and observers share it.
     */
    fun getReceiptOrders(receipt: Long) =
        receiptOrders.getOrPut(receipt) { MutableLiveData(emptyList()) }

    /**
     * Receipt 0 returns the shared empty LiveData. Any other id gets a fresh query on each call,
     * re-run when Receipt, Order, Profile or RestaurantTable rows change, with equal consecutive
     * results dropped.
     */
    fun getReceiptLiveData(receipt: Long): LiveData<*> {
        if (receipt == 0L) {
            return emptyReceiptLive
        }
        val source = QueryLiveData.create(
            100L,
            { db: AppDatabase -> db.receiptDao().getByIdRecursive(db, receipt) },
            database,
            arrayOf("Receipt", "Order", "Profile", "RestaurantTable")
        )
        return source.distinctUntilChanged()
    }

    /**
     * Both the new and the previous invoice type go to the coroutine; the returned job can be
     * awaited.
     */
    fun setInvoiceType(
        receiptId: Long,
        prevInvoiceType: ReceiptInvoiceType,
        invoiceType: ReceiptInvoiceType,
    ): Job =
        AppUtils.launchOnDefaultNamed("setInvoiceType") {
            SetReceiptInvoiceTypeCoroutine(this@OrderViewModel, receiptId, invoiceType, prevInvoiceType).run()
        }

    /**
     * Same shape as setInvoiceType for the order type, but no job is returned.
     */
    fun setOrderType(
        receiptId: Long,
        prevOrderType: ReceiptOrderType,
        orderType: ReceiptOrderType,
    ) {
        AppUtils.launchOnDefaultNamed("setOrderType") {
            SetOrderTypeCoroutine(
                this@OrderViewModel, receiptId, orderType, prevOrderType
            ).run()
        }
    }

    /**
     * The whole order list and the employee go to one background coroutine; no job is returned.
     */
    fun setOrdersEmployee(orders: List<Order>, employeeId: Long) {
        AppUtils.launchOnDefaultNamed("setOrdersEmployee") {
            SetOrderEmployeeCoroutine(
                employeeId, this@OrderViewModel, orders
            ).run()
        }
    }

    /**
     * Passes both the new and the previous fiscal print status; the returned job can be awaited.
     */
    fun setFiscalPrintStatus(
        receiptId: Long,
        prevStatus: PrintStatus,
        status: PrintStatus,
    ): Job = AppUtils.launchOnDefaultNamed("setReceiptFiscalPrintStatus") {
        SetPrintStatusLambda(
            this@OrderViewModel, receiptId, status, prevStatus
        ).invoke()
    }

    /**
     * Moves a receipt to the virtual table named after the target POS and then settles it, both
     * inside one background job. A tablePosName of "Bar" is appended to the POS_TRANSFER table
     * name, and the receipt's old table id goes along with the new one.
     */
    fun transferReceipt(
        currentPos: Pos,
        tablePosName: String,
        receipt: Receipt,
        employeeId: Long,
    ): Job {
        return AppUtils.launchOnDefaultNamed("transferReceiptClose") {
            // The receipt moves to this POS's virtual table for the target POS, then closes here.
            val tableId = getOrCreateVirtualTable(
                currentPos.id,
                VirtualTableType.POS_TRANSFER.tableName + tablePosName
            )
            ReceiptTableUpdate(this@OrderViewModel, receipt.id, tableId, receipt.tableId)()
            // Settling only starts once the table update has finished, and forceCommand is false.
            settleReceipt(receipt, employeeId, false)
        }
    }

    /**
     * Replaces one order in its receipt's in-memory list with transform's result. It works on a
     * copy, so the current list object is not changed in place. An order id not in the list leaves
     * the copy equal, so setValueIfChanged sends no update.
     */
    fun updateOrder(
        order: Order,
        transform: (Order) -> Order,
    ) {
        val receiptLive = getReceiptOrders(order.receiptId)
        val list = ArrayList(receiptLive.value ?: emptyList())
        val indexToUpdate = list.indexOfFirst { it.id == order.id }

        if (indexToUpdate > -1) {
            val existingOrder = list[indexToUpdate]
            list[indexToUpdate] = transform(existingOrder)
        }
        setValueIfChanged(receiptLive, list)
    }

    /**
     * Replaces one item of an in-memory order with transform's result. Unlike updateOrder, it
     * assigns the new item list onto the same Order object, so every holder of that object sees
     * it. setValue always notifies, even when no order or item matched, and as LiveData.setValue
     * it must run on the main thread.
     */
    fun updateOrderItem(
        order: Order,
        orderItemId: Long,
        transform: (OrderItem) -> OrderItem,
    ) {
        val receiptLive = getReceiptOrders(order.receiptId)
        val list = ArrayList(receiptLive.value ?: emptyList())
        val indexToUpdate = list.indexOfFirst { it.id == order.id }

        if (indexToUpdate > -1) {
            val existingOrder = list[indexToUpdate]
            val itemIndexToUpdate =
                existingOrder.items?.indexOfFirst { it.id == orderItemId } ?: -1

            if (itemIndexToUpdate > -1) {
                val items = existingOrder.items?.toCollection(ArrayList())
                if (items != null) {
                    items[itemIndexToUpdate] = transform(items[itemIndexToUpdate])
                }
                existingOrder.items = items
            }
            list[indexToUpdate] = existingOrder
        }
        receiptLive.setValue(list)
    }

    fun setOrderQuantity(
        order: Order, quantity: Double,
    ) {
        // SetOrderQuantityCoroutine runs on the main thread inside an async launch.
        AppUtils.launchNamedAsync("setOrderQuantity") { withContext(Dispatchers.Main) { SetOrderQuantityCoroutine(this@OrderViewModel, order, quantity).run() } }
    }

    /**
     * InsertRestaurantTableAction receives receiptType, restaurantId, group and tableName, in that
     * order.
     */
    fun createTable(
        receiptType: Long,
        group: String,
        tableName: String,
        restaurantId: Long,
    ) {
        AppUtils.launchOnDefaultNamed("createTable") {
            InsertRestaurantTableAction(this@OrderViewModel, receiptType, restaurantId, group, tableName).invoke()
        }
    }

    /**
     * Hands the receipt, table name, POS, employee and target status to TransferReceiptCoroutine
     * in the background.
     */
    fun cancelReceipt(
        receipt: Receipt,
        tableName: String,
        employeeId: Long,
        pos: Pos,
        status: ReceiptStatus,
    ) {
        AppUtils.launchOnDefaultNamed("cancelReceipt") {
            TransferReceiptCoroutine(receipt, tableName, pos, this@OrderViewModel, employeeId, status).execute()
        }
    }

    /**
     * Orders still in ORDERING are changed only in the receipt's in-memory list; any other status
     * writes the comment to the database.
     */
    fun setOrderComment(order: Order, comment: String) {
        if (order.status == OrderStatus.ORDERING) {
            updateOrder(order, OrderCommentUpdater(comment, 0))
            return
        }
        AppUtils.launchOnDefaultNamed("setOrderComment") {
            // The comment is saved before the order text is rebuilt, so the new text includes it.
            database.orderDao().setComment(order.id, comment)
            database.orderDao().updateOrderText(context, database, order)
        }
    }

    /**
     * Builds an order for a menu item from its option groups, appends it to the receipt's
     * in-memory list and returns it. Any exception is reported and then rethrown. The append is
     * posted to the main looper, so the returned order can reach the caller before the list shows
     * it.
     */
    fun createOrder(
        menuItem: MenuItem,
        receiptId: Long,
        employeeId: Long?,
        gsId: Long?,
        quantity: Double,
    ): Order {
        try {
            val order = Order(
                employeeId = employeeId,
                sealNum = gsId,
                receiptId = receiptId,
                menuItemId = menuItem.id,
                quantity = quantity,
                printable = menuItem.printable ?: MenuItemPrintDisplay.DEFAULT
            )
            // Options are loaded before the active POS check, so a missing POS fails after this
            // query.
            val options =
                database.menuItemGroupDao().getMenuItemOptions(database, menuItem.id)
            val posId = AppUtils.nullIfZero(getActivePosId()) ?: throw LocalizedException(
                R.string.error_no_active_pos,
                "error_no_active_pos"
            )
            val allProdDeps =
                database.posProductionDao().getProductionDepartmentsByPosId(posId)
            // No options throws. One group with one item builds a single fixed item. Anything else
            // builds items group by group.
            return if (options.isEmpty()) {
                throw LocalizedException(
                    R.string.error_no_product_options,
                    "error_no_product_options"
                )
            } else if (options.size == 1 && options.first().items.size == 1) {
                // The single item must have a product, and some production department of this POS
                // must share its category; otherwise the error names that category.
                val cont = options.first().items.first()
                val p = cont.product ?: throw Exception(
                    "No product in group item"
                )
                val proDep =
                    allProdDeps.firstOrNull { department ->
                        department.productionCategoryId == p.productionCategoryId
                    }
                        ?: throw LocalizedException(
                            R.string.error_no_production_department_for_category,
                            "error_no_production_department_for_category",
                            (
                                database.productionCategoryDao().getById(p.productionCategoryId).name
                            ).localized(database)
                        )

                // No quantity is passed, so createOrderItem's default applies: an option quantity
                // of 0.5 becomes 1.0.
                val orderItems = listOf(
                    createOrderItem(
                        posId,
                        order,
                        proDep,
                        p,
                        menuItem.discount,
                        cont
                    )
                )
                order.items = orderItems
                // A single fixed item leaves nothing to choose, so the order is not flagged.
                order.optionsAvailable = false
                order.displayText = buildDisplayText(order, orderItems)
                val receiptLive = getReceiptOrders(receiptId)
                handler.post { receiptLive.value = receiptLive.value.orEmpty() + order }
                order
            } else { // Show product options
                // Groups and their items are handled in displayIndex order. That order decides
                // which main item a later non-main item attaches to.
                var hasError = false
                val mainOrderMap = mutableMapOf<Long, Long?>()
                val groupOrderItemsFlat = options.sortedBy { it.group.displayIndex }.map { group ->
                    val groupMainOrderMap = mainOrderMap.toMutableMap() //don't mutate original variable
                    var groupQuantity = 0.0
                    val itemsFlat = group.items.sortedBy { it.displayIndex }.map { cont ->
                        val p = cont.product ?: return@map null
                        val proDep =
                            allProdDeps.firstOrNull { department ->
                                department.productionCategoryId == p.productionCategoryId
                            }
                                ?: return@map null

                        var itemQuantity = cont.quantity
                        // A group max of 0 or less caps the group at 99.
                        val maxGroupQt = group.group.maxQuantity.takeIf { it > 0 } ?: 99.0

                        //limit items per group
                        val maxItemQt = maxGroupQt - groupQuantity
                        // Clamping to what is left of the group: with max 3 and option quantities
                        // 2, 2, 2, the items get 2, 1 and 0. The quantity is passed explicitly, so
                        // a clamped 0 stays 0 and the item is still created.
                        if (itemQuantity > (maxItemQt)) itemQuantity = maxItemQt
                        if (itemQuantity < 0) itemQuantity = 0.0
                        groupQuantity += itemQuantity
                        // A non-main item points to the latest main item of the same department
                        // seen so far, or to nothing when there is none.
                        val refOrderItemId =
                            if (!cont.mainProduct) groupMainOrderMap[proDep.id] else null
                        val c = createOrderItem(
                            posId,
                            order,
                            proDep,
                            p,
                            menuItem.discount,
                            cont,
                            itemQuantity,
                            refOrderItemId
                        )
                        // Only a main item with a positive quantity can become a parent; a main
                        // item clamped to 0 does not.
                        if (cont.mainProduct && c.quantity > 0) {
                            groupMainOrderMap[proDep.id] = c.id
                            mainOrderMap[proDep.id] = c.id
                        }
                        c
                    }.filterNotNull()
                    // A group flags the order when its total misses the bounds; with min 1 and
                    // every item at 0 the flag is set.
                    if (groupQuantity < group.group.minQuantity || (group.group.maxQuantity > 0 && groupQuantity > group.group.maxQuantity)) {
                        hasError = true
                    }
                    itemsFlat
                }
                val orderItems = groupOrderItemsFlat.flatMap { it.asIterable() }
                order.items = orderItems
                // The order carries the flag, so a group out of its bounds marks its options as
                // still to be settled.
                order.optionsAvailable = hasError
                order.displayText = buildDisplayText(order, orderItems)
                val receiptLive = getReceiptOrders(receiptId)
                handler.post { receiptLive.value = receiptLive.value.orEmpty() + order }
                order
            }
        } catch (e: Exception) {
            // Reported and rethrown, so callers still receive the exception.
            ExceptionReporter.reportError(e, e)
            throw e
        }
    }

    fun posDatabase() = database

    /** Writes an order's new status and hands it on for propagation and printing. */
    fun updateOrderStatus(orderId: Long, status: OrderStatus): OrderStatus {
        // Only the status column is written here, and the same status is returned to the caller.
        database.orderDao().setStatus(orderId, status)
        return status
    }

    /** Runs [function] with the employee once one has signed in (a cancelled sign-in runs nothing). */
    fun authenticateEmployee(activity: FragmentActivity, function: (EmployeeProfile) -> Any?) =
        requireEmployeeAuth(activity) { profile -> if (profile != null) function(profile) }

    fun getOrdersByReceipt(receiptId: Long) = getReceiptOrders(receiptId)

    fun updateQuantity(order: Order, quantity: Double) = setOrderQuantity(order, quantity)

    fun addTable(posId: Long, group: String, name: String, floor: Long) = createTable(posId, group, name, floor)

    /**
     * Suspends the caller until RemoveTableJob has finished; no separate launch is made.
     */
    suspend fun deleteTable(tableId: Long) = RemoveTableJob(this, tableId)()

    fun deleteReceipt(receipt: Receipt) {
        // The receipt goes to SoftDeleteReceiptJob in the background; no job is returned.
        AppUtils.launchOnDefaultNamed("deleteReceipt") { SoftDeleteReceiptJob(this@OrderViewModel, receipt)() }
    }

    /**
     * Builds an unsaved order item with its stock items. The order type comes from the receipt, or
     * the POS default when the receipt has none. The department must have a tax rule for that type
     * even when the product has its own tax type, because the check comes first. A product tax
     * type overrides rate and group. Non-discountable products get a discount of -1.0.
     */
    fun createOrderItem(
        posId: Long,
        order: Order,
        proDep: ProductionDepartment,
        p: Product,
        discount: Double = 0.0,
        cont: MenuItemGroupItem? = null,
        quantity: Double = cont?.quantity?.takeUnless { it < 1.0 } ?: 1.0,
        parentItemId: Long? = null,
    ): OrderItem {
        val orderType =
            database.receiptDao().getOrderType(order.receiptId) ?: database.posDao()
                .getDefaultOrderType(posId)
        val taxRules = database.receiptDao().getProdDepTaxType(posId, orderType)
        val taxRate = taxRules.firstOrNull { it.departmentId == proDep.id } ?: throw Exception(
            "No taxtype for production department ${proDep.id}"
        )
        val orderItem = OrderItem(
            productId = p.id,
            orderId = order.id,
            warehouseId = proDep.warehouseId,
            productionDepartmentId = proDep.id,
            refOrderItemId = parentItemId,
            groupItemId = cont?.id,
            price = p.price,
            productName = p.name,
            discount = if (p.discountable) discount else -1.0,
            quantity = quantity,
            isDomestic = p.isDomestic,
            taxRate = p.taxType?.rate ?: taxRate.taxRate,
            taxGroup = p.taxType?.code ?: taxRate.taxGroup,
        )
        orderItem.product = p
        orderItem.menuItemGroupItem = cont
        // One stock item per product component, each with a new id and adjQuantity starting equal
        // to quantity. A product with no components leaves stockItems null.
        orderItem.stockItems = p.items?.map {
            val stockItem =
                OrderItemStockItem(
                    id = AppUtils.newId(),
                    orderItemId = orderItem.id,
                    stockTypeId = it.stockTypeId,
                    quantity = it.quantity,
                    adjQuantity = it.quantity
                )
            stockItem.stockType = it.stockType
            stockItem.productItem = it
            stockItem
        }
        return orderItem
    }

    /**
     * Schedules the timers with the general auto-logout delay only.
     */
    fun autoLogoutDefault() = scheduleAutoLogout(IdleType.DEFAULT)

    /**
     * Compares the signed-in employee's id with the controller's current one; with nobody signed
     * in, the left side is null.
     */
    fun isCurrentEmployee() =
        profile.value?.employee?.employeeId == graph.currentEmployeeId

    /** Logs every change a DAO operation tracked on this session's receipts. */
    fun logTracking(receiptTracking: ReceiptTracking) = logTracking(this, receiptTracking)

    // The POS screen's session (PoSOrdersActivity reads its view model's OrderViewModel as 'session').

    /** The employee signed in on the POS. */
    val employee: LiveData<EmployeeProfile> get() = profile

    /**
     * Exposes the base class's configs.
     */
    val config get() = configs

    val repository: RestaurantSyncController get() = graph

    val restaurantSyncController: RestaurantSyncController get() = graph

    /** The session stopped (PosSyncStopTask): its POS is unloaded. */
    val initialized = MutableLiveData(false)

    /** The sign-in prompt of the POS screen is showing. */
    val loginVisible = MutableLiveData(false)

    /** The POS's sync connection (cloud or LAN) is open. */
    val realtimeSync: LiveData<Boolean> = graph.syncUris().map { it.isNotEmpty() }

    /** The working day the POS works in; the screen restarts when it moves on. */
    val workingDay = WorkingTimeViewModel()

    /** The POS's inventory counters (the counters menu shows when there are any). */
    val inventoryItems: LiveData<List<InventoryCounter>> = pos.switchMap { database.inventoryCounterDao().getByPosId(it?.id ?: 0L) }

    /** A shift is open: an employee is signed in. */
    val hasOpenShift: LiveData<Boolean> = profile.map { it != null }

    /**
     * Hides the sign-in prompt when it fires.
     */
    val loginTimeoutTask = Runnable { hideLogin() }

    /**
     * Shows the prompt again only while nobody is signed in.
     */
    val loginRefreshTask = Runnable { loginVisible.value = profile.value == null }

    /**
     * Loads the POS, its restaurant's configs and its receipts for the POS screen; once the POS is
     * loaded, with nobody signed in, the sign-in prompt shows (PosStartObserver).
     */
    fun load(activity: FragmentActivity, restaurantId: Long, posId: Long) {
        // Only runs observeOrders, so the same rules on sources and observers apply.
        observeOrders(activity, restaurantId, posId)
    }

    /** Shows the sign-in prompt (PIN or card); the employee who signs in becomes the POS's employee. */
    fun showLogin(activity: FragmentActivity, posId: Long) {
        // Forces a fresh sign-in at Role.EMPLOYEE; hideLogin runs for whatever result the prompt
        // passes back.
        loginVisible.value = true
        requireAuth(activity, true, false, 2132017204, Role.EMPLOYEE, true, null) { hideLogin() }
    }

    /**
     * Cancels both pending prompt tasks; postValue lets this be called off the main thread.
     */
    fun hideLogin() {
        handler.removeCallbacks(loginTimeoutTask)
        handler.removeCallbacks(loginRefreshTask)
        loginVisible.postValue(false)
    }

    fun isEmployeeLoggedIn() = profile.value != null

    fun currentPosId() = getActivePosId()

    /** The POS loaded on the screen (0 with none), as the receipt lists' bindings read it. */
    fun getPosId() = getActivePosId()

    /**
     * Same value as getActivePosId: 0 with no POS loaded.
     */
    val selectedPosId: Long get() = getActivePosId()

    /** A touch or key on the POS screen: the idle timer starts over. */
    fun setActivityState(type: IdleType) = scheduleAutoLogout(type)

    /**
     * Same as autoLogoutDefault.
     */
    fun resetIdleTimer() = scheduleAutoLogout(IdleType.DEFAULT)

    /** Runs [function] for the signed-in employee, asking for a sign-in first when needed. */
    fun withEmployee(activity: FragmentActivity, function: (EmployeeProfile) -> Any?) = authenticateEmployee(activity, function)

    /**
     * Passes every argument through to requireAuth unchanged.
     */
    fun requestLogin(
        activity: FragmentActivity, forceRequest: Boolean, unlock: Boolean, messageResId: Int, minRole: Role,
        requireRole: Boolean, menuProvider: (() -> Any?)?, function: (EmployeeProfile?) -> Unit,
    ) = requireAuth(activity, forceRequest, unlock, messageResId, minRole, requireRole, menuProvider, function)

    /** A card of an employee was scanned while the sign-in prompt showed. */
    fun loginEmployee(employeeId: Long) {
        // The prompt is hidden right away, without waiting for the profile source to deliver.
        observeEmployees(employeeId)
        hideLogin()
    }

    /**
     * Suspends until getOrCreateVirtualTable returns the table id for the POS and type.
     */
    suspend fun createVirtualTable(posId: Long, type: VirtualTableType): Long = getOrCreateVirtualTable(posId, type)

    /** The employee signed in on the POS, as the order rows' bindings read it. */
    val employeeProfiles: LiveData<EmployeeProfile> get() = profile

    /** The POS takes orders that guests place by a table's QR code (the panel's QR overlay). */
    val qrOrdersEnabled: LiveData<Boolean> = pos.map { it?.tableOrders == true }

    /** The employee area of the POS header takes taps (sign in or out) once a POS is loaded. */
    val employeeSelectable: LiveData<Boolean> = pos.map { it != null }

    /** The signed-in employee leaves; the POS waits for the next sign-in. */
    fun logout() = requireLogin()

    /** The POS a sign-in started from the panel is for. */
    fun loginMethod(): Long = currentPosId()

    fun startLogin(activity: FragmentActivity, posId: Long) = showLogin(activity, posId)

    /** The POS's latest events (fiscal alignments and the like) of the working day. */
    val posEvents: LiveData<PosEvent?> = pos.switchMap {
        // Re-queried for each POS, with id 0 when none is loaded, filtered by this terminal's uuid
        // and the "fiscal_align" event type.
        database.posEventDao().getLastPosEventLiveData(graph.terminalUuid, it?.id ?: 0L, "fiscal_align")
    }

    /**
     * Static entry points that forward to a given manager instance.
     */
    companion object {
        @JvmStatic
        fun authenticateEmployee(manager: OrderViewModel, activity: FragmentActivity, function: (EmployeeProfile) -> Any?) =
            manager.authenticateEmployee(activity, function)

        /** Runs [function] for the signed-in employee (a sign-in first when needed). */
        @JvmStatic
        fun execute(manager: OrderViewModel, activity: FragmentActivity, function: (EmployeeProfile) -> Any?) =
            manager.authenticateEmployee(activity, function)

        /** The user did something on the POS: the idle timer starts over. */
        @JvmStatic
        fun registerInteraction(manager: OrderViewModel) = manager.resetIdleTimer()

        /** An employee of at least [minRole] signs in under the title [titleRes] (the bill split). */
        @JvmStatic
        fun authenticate(manager: OrderViewModel, activity: FragmentActivity, titleRes: Int, minRole: Role?, onAuthenticated: (EmployeeProfile) -> Unit) =
            manager.requireAuthWithRole(activity, titleRes, minRole ?: Role.EMPLOYEE) { it?.let(onAuthenticated) }

        /**
         * Each entry built from the tracking becomes its own logReceiptStrings call and background
         * launch; the jobs are not collected or awaited.
         */
        fun logTracking(
            receiptManager: ReceiptManager,
            receiptTracking: ReceiptTracking,
        ) = receiptTracking.build().forEach {
            receiptManager.logReceiptStrings(
                it.event,
                it.sourceId,
                it.oldValue,
                it.newValue
            )
        }
    }

}
