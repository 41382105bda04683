/*
 * Shows one receipt's orders in a grid, grouped by status, with the pending order changes listed
 * before the stored orders, and turns taps, keys and card scans into actions on that receipt.
 * onCreate reads the receipt id from the arguments and points the fragment-scoped
 * ReceiptViewModel's live sources at database queries for it, so it must run before
 * onBindingReady, which observes those sources and redraws through showOrders. The adapter's
 * handler, the dialog key listener, the scan listener and the table choice callback all go through
 * the same view model, mostly by opening dialogs keyed by receipt or order ids. Scan readers are
 * registered in onResume and unregistered in onPause.
 */
package app.receipt

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import java.util.Collections
import java.util.WeakHashMap
import com.google.android.material.snackbar.Snackbar
import app.ui.BaseBindingFragment
import app.ui.ItemEventListener
import app.ui.LifecycleBinder
import app.ui.binding.DashboardBaseBinding
import app.ui.dialog.MessageDialog
import app.ui.dialog.TextInputDialog
import app.pos.OrderViewModel
import app.pos.ReceiptOrderManager
import app.pos.changeOrdersStatus
import app.orders.CancelOrdersDialogFragment
import app.orders.OrderDialogFragment2
import app.order.edit.OrderItemsDialogFragment
import app.customersearch.ReceiptNoteDialog
import app.util2.LiveDataCallbackObserver
import app.util2.asyncInLifecycleAuto
import app.util2.distinctLive
import app.util2.nonEmptyOrNull
import app.util2.onBackground
import app.util2.onMain
import mk.ebar.management.App
import mk.ebar.management.data.model.localize as localizeModel
import app.receipt3.ReceiptViewModel3
import pos.ui.AbstractUniqueItem
import pos.ui.ItemActionsCallback
import pos.ui.MenuItemRow
import pos.ui.PosMenuFragment
import pos.ui.ReservationTimeDialog
import pos.ui.TableReceiptsDialog
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.isReceiptNoteEnabled
import mk.ebar.management.data.model.creaseQuantity
import mk.ebar.management.data.model.localize
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.localized
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import mk.ebar.management.data.model.identification.UserIdentification
import mk.ebar.management.rfid.reader.IdentificationScanListener
import mk.ebar.management.ui.pos.receipt.ReceiptOrdersAdapter

/** View models whose mediators already have their sources; a retained view model keeps them. */
private val mediatorsAttached: MutableSet<ReceiptViewModel> = Collections.newSetFromMap(WeakHashMap())

/**
 * Implements the item, key, scan and table callbacks itself, so every input path reaches the one
 * view model returned by createViewModel.
 */
class ReceiptDetailFragment : BaseBindingFragment<DashboardBaseBinding>(R.layout.fragment_dashboard, null), ItemActionsCallback, DialogInterface.OnKeyListener, IdentificationScanListener, app.tables2.PosTableChoiceCallback {

    // The user-id program list last shown by onIdentification; a new scan dismisses it before
    // showing another.
    var dialog: AppCompatAlertDialog? = null
    // Set at the end of onBindingReady and cleared in onDestroyView; onResume skips focusing the
    // add button while it is null.
    private var boundBinding: DashboardBaseBinding? = null
    // Milliseconds of the last letter key that opened the menu; starting at 0 lets the first
    // letter key always pass the two-second check.
    private var lastKeyTime = 0L

    // Scoped to this fragment, so each receipt page has its own sources, which onCreate sets from
    // the arguments.
    private val viewModel: ReceiptViewModel by viewModels(factoryProducer = { App.viewModelFactory })
    // Scoped to the activity, so other fragments of the same activity get this same instance.
    val sharedViewModel: ReceiptViewModel3 by activityViewModels(factoryProducer = { App.viewModelFactory })

    private val lazyViewModel = lazy { viewModel }

    // Built with the fragment itself and cleared in onDestroy; showOrders does nothing once it is
    // null.
    private var adapter: ReceiptOrdersAdapter? = ReceiptOrdersAdapter(
        object : ReceiptActionHandler{
            override fun cancelOrder(order: Order) {
                // The cancel dialog goes on the child fragment manager, so it is shown only while
                // the fragment is added and not detached.
                if (isAdded && !isDetached) {
                    val cancelDialog = CancelOrdersDialogFragment()
                    val bundle = Bundle()
                    // The cancel dialog reads the orders to cancel from "order_ids"; here the
                    // array holds one id.
                    bundle.putLongArray("order_ids", listOf(order.id).toLongArray())
                    cancelDialog.arguments = bundle
                    cancelDialog.show(childFragmentManager, "cancel_orders")
                }
            }

            override fun changeQuantity(view: View, order: Order, increase: Boolean) {
                val viewModel = createViewModel()
                val orderViewModel = viewModel.orderViewModel
                // The next quantity comes from creaseQuantity with the restaurant config; a result
                // of exactly 0.0 means the step would remove the order, so the user is asked
                // first.
                val quantity = creaseQuantity(orderViewModel.restaurantConfig.value, order.quantity, increase)
                if (quantity == 0.0) {
                    // "No" closes the dialog with no change; "yes" hands the view model and order
                    // to RemoveOrderConfirmListener.
                    AlertDialog.Builder(view.context)
                        .setTitle(view.context.getString(R.string.remove_order))
                        .setMessage(HtmlCompat.fromHtml(order.displayTextSimple, HtmlCompat.FROM_HTML_MODE_COMPACT))
                        .setNeutralButton(R.string.no, null)
                        .setPositiveButton(R.string.yes, RemoveOrderConfirmListener(viewModel, order))
                        .create()
                        .show()
                    // Returning here leaves the quantity unchanged; removal happens only through
                    // the confirm listener.
                    return
                }
                orderViewModel.setOrderQuantity(order, quantity)
            }

            override fun getEmployee(): LiveData<RestaurantEmployee> = createViewModel().posState as LiveData<RestaurantEmployee>

            override fun getPosRepository(): OrderViewModel = createViewModel().orderViewModel

            override fun onChangeReservationTimeClicked(item: OrderGroupReservationItem) {
                val reservationDialog = ReservationTimeDialog()
                val bundle = Bundle()
                bundle.putLong("receipt_id", item.receipt.id)
                reservationDialog.arguments = bundle
                reservationDialog.show(childFragmentManager, "edit_reservation")
            }

            override fun onGuestArrivedClicked(item: OrderGroupReservationItem) {
                createViewModel().orderViewModel.setReceiptGuestArrived(item.receipt)
            }

            override fun onItemAcceptClick(context: Context, receipt: Receipt, orders: List<Order>) {
                createViewModel().onItemAcceptClick(receipt, orders)
            }

            override fun onItemCancelClick(receipt: Receipt, orders: List<Order>) {
                val cancelDialog = CancelOrdersDialogFragment()
                val bundle = Bundle()
                bundle.putLongArray("order_ids", orders.map { it.id }.toLongArray())
                cancelDialog.arguments = bundle
                cancelDialog.show(childFragmentManager, "cancel_orders")
            }

            override fun onItemClick(view: View, item: UniqueItem) = ItemEventListener.DefaultItemEvents.onItemClick(view, item)

            override fun onItemFinishClick(orders: List<Order>) {
                changeOrdersStatus(createViewModel().orderViewModel, orders, OrderStatus.FINISHED)
            }

            override fun onItemOptionClick(order: Order) {
                // Order options are only available while the POS session is set
                if (createViewModel().orderViewModel.posSession.value == null) return
                val receiptId = order.receiptId
                val id = order.id
                val optionsDialog = OrderItemsDialogFragment()
                val bundle = Bundle()
                bundle.putLong("receipt_id", receiptId)
                bundle.putLong("order_id", id)
                optionsDialog.arguments = bundle
                // The tag holds both the receipt and the order id, so option dialogs for different
                // orders get different tags.
                optionsDialog.show(childFragmentManager, "order_options_${receiptId}_$id")
            }

            override fun onItemOrderClick(receipt: Receipt, orders: List<Order>) {
                createViewModel().orderViewModel.sendOrders(receipt, orders)
            }

            override fun onItemQuantityClick(context: Context, item: Order): Boolean {
                // Typed quantities are allowed only while the status is at or below ORDERING;
                // false tells the caller the click was not handled.
                if(item.status > OrderStatus.ORDERING) return false
                val viewModel = this@ReceiptDetailFragment.createViewModel()
                // The dialog's callback passes the typed text with the captured view model to
                // ReceiptOrderManager.updateOrderQuantity.
                TextInputDialog(context,
                    R.string.quantity,
                    R.string.enter_quantity,
                    item.quantity.toString(),
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { value ->
                    ReceiptOrderManager.updateOrderQuantity(
                        viewModel.orderViewModel,
                        item,
                        value
                    )
                }
                return true
            }

            override fun onItemReadyClick(orders: List<Order>) {
                createViewModel().onItemReadyClick(orders)
            }

            override fun onOrderAgainClick(orders: List<Order>) {
                val orderAgainDialog = OrderDialogFragment2()
                val bundle = Bundle()
                bundle.putLongArray("order_ids", orders.map { it.id }.toLongArray())
                // The order-again dialog gets the ids of every order in the group and is told not
                // to show the receipt.
                bundle.putBoolean("order_again_show_receipt", false)
                orderAgainDialog.arguments = bundle
                orderAgainDialog.show(childFragmentManager, "order_again")
            }

            override fun onRemoveNoteClicked(item: ReceiptNote2) {
                // requireContext needs the fragment attached; "yes" clears the note through
                // clearNoteDialog.
                AppCompatAlertDialog.Builder(requireContext())
                    .setTitle(R.string.response_clear_note)
                    .setMessage(R.string.clear_receipt_note)
                    .setPositiveButton(R.string.yes){ _, _ ->
                        clearNoteDialog(createViewModel(), item)
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
            }

            override fun onRemoveOrderClick(view: View, receipt: Receipt, orders: List<Order>) {
                AlertDialog.Builder(view.context)
                    .setTitle(R.string.cancel_orders)
                    .setMessage(R.string.cancel_all_receipt_orders_description)
                    .setNeutralButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, OrderIdsConfirmListener(createViewModel(), orders, receipt))
                    .create()
                    .show()
            }

            override fun onSetNoteClicked(item: ReceiptNote2) {
                val noteDialog = ReceiptNoteDialog()
                val bundle = Bundle()
                bundle.putLong("receipt_id", item.receiptId)
                noteDialog.arguments = bundle
                noteDialog.show(childFragmentManager, "input-receipt-note")
            }

            override fun release() {
            }

            // Single-order variant of the group's order-again action, under its own dialog tag.
            override fun onOrderAgainClick(order: Order) {
                val orderAgainDialog = OrderDialogFragment2()
                val bundle = Bundle()
                bundle.putLongArray("order_ids", listOf(order.id).toLongArray())
                bundle.putBoolean("order_again_show_receipt", false)
                orderAgainDialog.arguments = bundle
                orderAgainDialog.show(childFragmentManager, "repeat_order")
            }
        },
        this,
    )

    override fun onBindingReady(binding: DashboardBaseBinding) {

        // Two columns when the landscape resource flag is set, one otherwise.
        val spanCount = if (resources.getBoolean(R.bool.orientation_landscape)) 2 else 1
        // tableList may be null in this binding, and then its layout and adapter are not set.
        binding.tableList?.layoutManager = GridLayoutManager(requireContext(), spanCount)
        // The orders grid shows the receipt's orders, the pending changes first.
        binding.tableList?.adapter = adapter
        // The POS's employee stays followed while the page shows: the keys and the menu read it.
        createViewModel().posState.observe(this) { }
        // Group footers built in groupByStatus all share footerEmployee, which from here follows
        // the POS state.
        footerEmployee.setSource(createViewModel().posState)
        // Both the stored orders and the receipt redraw the list; groupByStatus needs the receipt
        // to build its headers.
        createViewModel().receiptOrders.observe(this) { showOrders() }
        createViewModel().receiptLive.observe(this) { showOrders() }
        // Focusable so the runnable posted in onResume can move focus to it.
        binding.addButton.isFocusable = true
        // The add button opens the menu on this receipt, as a letter key does (with no key to type).
        binding.addButton.setOnClickListener {
            // Clicks are ignored until the receipt has loaded.
            val receipt = createViewModel().receiptLive.value ?: return@setOnClickListener
            PosMenuFragment().apply { arguments = Bundle().apply { putLong("receipt_id", receipt.id) } }
                .also { LifecycleBinder.bindFragment(it, this) }.show(childFragmentManager, "select_article_dialog")
        }
        boundBinding = binding

        // Last seen set of pending order ids; the empty text is updated only when this set
        // changes, so [5, 7] followed by [7, 5] leaves it as is.
        var orderIds = emptySet<Long>()
        createViewModel().orderChanges.observe(this) { receiptOrders ->
            showOrders()
            val newIds = receiptOrders.orEmpty().map { it.order.id }.toSet()
            if (newIds != orderIds) {
                orderIds = newIds
                // The empty text follows only the pending changes, not the stored orders.
                binding.emptyPhotoText.visibility = if(orderIds.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    // Replaces the adapter's whole list with the merged, grouped orders and redraws every row.
    private fun showOrders() = adapter?.run { items = groupByStatus(mergeReceiptOrders()); notifyDataSetChanged() }

    /** The employee the groups' footers follow (their actions need one). */
    private val footerEmployee = SwitchableLiveData<RestaurantEmployee?>(3)

    /**
     * The orders by status, each group under its header and above its footer with the group's actions; a finished or
     * cancelled group's footer offers its orders again.
     */
    private fun groupByStatus(orders: List<ReceiptOrder>): List<UniqueItem> {
        // Without a loaded receipt the orders are returned as they are, with no headers, footers
        // or note.
        val receipt = createViewModel().receiptLive.value ?: return orders
        // The receipt's note leads, where the restaurant takes notes (as on the menu's list).
        val note = ReceiptNote2(receipt.id, receipt.comment).takeIf { createViewModel().posConfigs.value.isReceiptNoteEnabled() }
        // toSortedMap orders groups by ascending status; orders with statuses ORDERING and
        // FINISHED give [note, ORDERING header, its orders, group footer, FINISHED header, its
        // orders, completed footer].
        return listOfNotNull(note) + orders.groupBy { it.order.status }.toSortedMap().flatMap { (status, group) ->
            val groupOrders = ArrayList(group.map { it.order })
            // The header carries the earliest creation time among the group's orders.
            listOf(OrderGroupHeaderItem(receipt, status, group.minOf { it.order.created })) + group +
                if (status >= OrderStatus.FINISHED) CompletedOrdersFooterItem(status, groupOrders)
                else OrderGroupFooterItem(receipt, status, groupOrders, footerEmployee)
        }
    }

    // Pending changes come first, then the stored orders; either list reads as empty while its
    // LiveData has no value.
    fun mergeReceiptOrders() : List<ReceiptOrder> {
        val current = createViewModel().receiptOrders.value ?: listOf()
        val changes = createViewModel().orderChanges.value ?: listOf()
        return changes + current
    }

    // Every path in the fragment reaches the view model through this method.
    public override fun createViewModel(): ReceiptViewModel = viewModel

    override fun getShowInfoButton(): LiveData<Boolean> = createViewModel().posConfigs.map(ShowInfoButtonMapper(0)) as LiveData<Boolean>

    // With no arguments no source is set; a missing "receipt_id" reads as 0 from the Bundle.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            arguments?.run {
                val receiptId = this@run.getLong("receipt_id")

                // Each setSource points a view model LiveData at the query for this receipt id.
                receiptLive.setSource(database.receiptDao().getByIdLiveData(receiptId))

                // The auxiliary row, when present, becomes a localized model LiveData; with no row
                // the commissioner reads null.
                commissioner.setSource(database.receiptAuxDao().getByReceiptIdLiveData(receiptId).switchMap { c -> c?.let { MutableLiveData(it).localizeModel(database) } ?: MutableLiveData(null) })

                profile.setSource(database.customerDao().getCustomerByReceiptIdLiveData(receiptId))

                employeeProfile.setSource(database.employeeDao().getByReceiptIdLiveData(receiptId))

                selectedTable.setSource(database.tableDao().getByReceiptIdLiveData(receiptId))
                // Observed while the page lives, so the split's receipt list and the card payment read the table.
                selectedTable.observe(this@ReceiptDetailFragment) { }

                // add returns true only the first time this view model instance is seen, so a
                // recreated fragment sharing it adds no second source to the two mediators.
                if (mediatorsAttached.add(this@ReceiptDetailFragment.viewModel)) {
                // Total quantity is the sum of each row's orderQuantity: rows of 2 and 1.5 give
                // 3.5.
                totalQuantity.addSource(database.paymentDao().getForTotalPriceLiveData(receiptId).distinctLive()) { prices -> totalQuantity.value = prices.sumOf { it.orderQuantity.toDouble() } }

                // Each pending order is wrapped with its items, a null item list becoming empty.
                orderChanges.addSource(orderViewModel.getReceiptOrders(receiptId)) { orders -> orderChanges.value = orders.map { ReceiptOrder(it, it.items ?: emptyList()) } }
                }

                // Set outside the check, since setSource takes its source again for each created
                // fragment.
                receiptOrders.setSource(database.orderDao().getReceiptOrdersByReceiptLiveData(receiptId).distinctLive())
            }
        }
    }

    /** Clears the receipt's note. */
    private fun clearNoteDialog(viewModel: ReceiptViewModel, item: ReceiptNote2) {
        // Invokes the listener as if the positive button had been pressed, with no dialog.
        ClearReceiptNoteClickListener(this, item).onClick(null, DialogInterface.BUTTON_POSITIVE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the adapter gone, showOrders calls from still-live observers do nothing.
        adapter = null
    }

    override fun onDestroyView() {
        boundBinding = null
        super.onDestroyView()
        // The orderChanges observer from onBindingReady uses the fragment as its owner and would
        // outlive the view; removing it keeps a new view from adding a second one.
        createViewModel().orderChanges.removeObservers(this)
    }

    // Returns false when the list is empty, holds no active non-employee program entries, or the
    // fragment has no context; otherwise true.
    override suspend fun onIdentification(clientId: Long, list: List<UserIdentification>): Boolean {
        if(list.isEmpty()) return false

        // Employee identifications and inactive ones are dropped before the program entries are
        // picked out.
        val valid = list.filter {  it.type != UserIdProgramType.EMPLOYEE && it.active }
        val ids = valid.filterIsInstance<IdentificationUserIdProgram>()
        if(ids.isEmpty()) return false

        val ctx = context ?: return false
        // The dialog is built and shown on the main thread.
        onMain {
            createViewModel().run {
                receiptLive.value?.also { receipt ->
                    val listener = ReceiptUserIdHandler(this@ReceiptDetailFragment, receipt)
                    // Dismissing the earlier list keeps at most one program list on screen.
                    dialog?.dismiss()
                    AppCompatAlertDialog.Builder(ctx)
                        .setTitle(R.string.user_id)
                        .setAdapter(UserIdProgramAdapter(ctx, ArrayList(ids), listener), null)
                        .create().apply {
                            setOnDismissListener(DialogDismissListener2(this@ReceiptDetailFragment))
                            show()
                            // Kept so the next scan can dismiss this list.
                            dialog = this
                        }
                }
            }
        }
        // Reports the scan as handled even when no receipt had loaded and nothing was shown.
        return true
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        ItemEventListener.DefaultItemEvents.onItemClick(view, item)
    }

    override fun onItemInfoClicked(view: View, item: MenuItemRow) {
        // Database reads run in the background; only the dialog goes back to the main thread.
        onBackground {
            val db = createViewModel().database
            // Ingredient stock types of the item, localized and joined with commas, become one
            // centered HTML line; with none, the value is null.
            val additional = db.menuItemDao().getStockTypesInItem(item.menuItem.id)
                .localizeList(db)
                .filter { it.ingredient }
                .nonEmptyOrNull()
                ?.joinToString { it.name.localized(db) }
                ?.let {
                    """<br/>
<center>Состојки: $it</center>"""
                }
            val description = item.menuItem.descriptionId.localized(createViewModel().database)
            // A description "D" with ingredients a and b becomes "D" followed by a line break and
            // the centered label listing a, b.
            val info = additional?.let { description + it } ?: description
            onMain {
                MessageDialog(view.context, item.menuItem.localizedName, HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
        }
    }

    // Only key-down events act, and only once the receipt has loaded; anything else returns false.
    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if(event?.action == KeyEvent.ACTION_DOWN) {
            val receipt = createViewModel().receiptLive.value ?: return false

            // Letter keys open the article selection, at most once every two seconds
            if(keyCode in KeyEvent.KEYCODE_A .. KeyEvent.KEYCODE_Z) {
                // Letter keys at 10000 ms and then 11500 ms: 1500 is not over 2000, so the second
                // falls through to the function keys and returns false.
                if (System.currentTimeMillis() - lastKeyTime > 2000) {
                    lastKeyTime = System.currentTimeMillis()
                    val posMenu = PosMenuFragment()
                    val bundle = Bundle()
                    bundle.putLong("receipt_id", receipt.id)
                    // The menu receives the receipt id and the key event that opened it.
                    bundle.putParcelable("key_event", event)
                    posMenu.arguments = bundle
                    LifecycleBinder.bindFragment(posMenu, this)
                    posMenu.show(childFragmentManager, "select_article_dialog")
                    // Returns false even though the menu opened.
                    return false
                }
            }

            when(keyCode){
                KeyEvent.KEYCODE_F3 ->{
                    // F3 pays the receipt in cash through the view model.
                    createViewModel().setCashPayment(this, receipt)
                    return true
                }
                KeyEvent.KEYCODE_F2 -> {
                    // F2 gives the receipt a discount (the POS employee's role, or a manager's PIN, allows it).
                    DiscountDialogAction(requireActivity(), createViewModel().posState.value, createViewModel().posConfigs.value, createViewModel(), receipt).invoke(createViewModel().orderViewModel.pos.value?.restaurantId)
                    return true
                }
                KeyEvent.KEYCODE_F5 ->{
                    // F5 sends only the pending changes; with none it returns false.
                    val orders = createViewModel().orderChanges.value?.nonEmptyOrNull() ?: return false
                    createViewModel().orderViewModel.sendOrders(receipt, orders.map { it.order })
                    return true
                }
                KeyEvent.KEYCODE_F6 -> {
                    // F6 opens the split dialog but still returns false.
                    createViewModel().showSplitReceiptDialog(this, receipt)
                    return false
                }
                KeyEvent.KEYCODE_F9 -> {
                    // F9 opens table selection; the choice comes back through onPosTableChoosen.
                    createViewModel().showTableSelect(this)
                    return true
                }
                KeyEvent.KEYCODE_F7 -> {
                    // F7 needs at least one merged order; after an employee authenticates,
                    // ReceiptSaveHandler receives those orders and the receipt.
                    val orders = mergeReceiptOrders().nonEmptyOrNull() ?: return false

                    createViewModel().orderViewModel.authenticateEmployee(requireActivity(), ReceiptSaveHandler(this, orders, receipt))
                    return true
                }
                KeyEvent.KEYCODE_F8 -> {
                    val orders = mergeReceiptOrders().nonEmptyOrNull() ?: return false

                    // F8 takes the same path as F7, but CashPaymentHandler handles the result.
                    createViewModel().orderViewModel.authenticateEmployee(requireActivity(), CashPaymentHandler(this, orders, receipt))
                    return true
                }
            }
        }
        return false
    }

    /** The picked table takes this receipt. */
    override fun onPosTableChoosen(table: mk.ebar.management.data.model.TableEmployees, pos: mk.ebar.management.data.model.Pos, employeeId: Long) {
        // Ignored until the receipt has loaded.
        createViewModel().receiptLive.value?.let { createViewModel().changeTable(it, table.id) }
    }

    override fun onMenuItemClicked(view: View, item: MenuItemRow) {

        val receipt = createViewModel().receiptLive.value ?: return
        val employeeId = createViewModel().posState.value?.employeeId
        val ctx = view.context
        // Adding items needs an employee on the POS state; otherwise a short message asks for one.
        if(employeeId == null) {
            Snackbar.make(view, view.resources.getText(R.string.select_employee), Snackbar.LENGTH_SHORT).show()
            return
        }

        val menuItem = item.menuItem
        val bulk = menuItem.bulk
        // Bulk items ask for an amount, prefilled with the bulk value: bulk 0.5 shows "0.5". Other
        // items are added at quantity 1.
        if(bulk > 0){
            val quantity = bulk.toString()
            TextInputDialog(ctx, R.string.quantity, R.string.enter_quantity, quantity,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                AmountInputHandler(this, ctx, receipt, item, employeeId)
            )
            return
        }
        // The save runs in a task tied to this fragment's lifecycle.
        val task = asyncInLifecycleAuto(this) { ReceiptSaveAction(this@ReceiptDetailFragment, item, receipt, employeeId, 1.toDouble()).save() }
        task.onSuccess = TaskSuccessHandler(this, 2)
        task.onError = TaskErrorHandler(ctx, 2)
        // Started only after both handlers are set, so they are in place for the result.
        task.start()
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            // Scan readers stop calling this fragment once it pauses; onResume registers it again.
            createViewModel().rfid.readersManager().unregister(it, this)
        }
        (TableReceiptsDialog.openDialogs as MutableList<Any>).remove(this)
    }

    override fun onResume() {
        super.onResume()
        // Focus is posted, so it runs after the pending layout pass.
        boundBinding?.addButton?.let { it.post(FocusOrTraceRunnable(it, 0)) }
        (TableReceiptsDialog.openDialogs as MutableList<Any>).add(this)
        val receiptLive = createViewModel().receiptLive
        // The receipt LiveData is observed with ReceiptObserverAction(0), wrapped in
        // LiveDataCallbackObserver.
        receiptLive.observeForever(LiveDataCallbackObserver(receiptLive, ReceiptObserverAction(0)))
        activity?.let {
            createViewModel().rfid.readersManager().register(it, this)
        }
    }

    override fun release() {
    }

}
