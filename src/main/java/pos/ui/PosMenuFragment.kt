/*
 * Shows a point-of-sale dialog where menu entries are listed in a grid and added to a receipt by
 * tapping or typing. Receipt state lives in the activity-scoped ReceiptViewModel2, and the search
 * query lives in MenuViewModel, so other fragments in the same activity share both. onCreate binds
 * the receipt first: either an existing one loaded by id, or a new unsaved one for a table and
 * employee. onBindingReady then builds the grid and routes stray keystrokes into the search field.
 * onDialogKey maps F5, F7 and F8 to saving the receipt, and preOrdersAdapter lives from onCreate
 * until onDestroy.
 */
package pos.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.pos.IdleType
import app.pos.OrderViewModel
import app.pos.ui.DialogClickHandler
import app.pos.ui.ServiceListProvider
import app.orders.OrderDialogFragment
import app.orders.OrderDialogFragment2
import app.orders.ProductionListProvider
import app.employees.ui.ActionLambda2
import app.employees.ui.ReceiptLambda
import app.customersearch.ReceiptNoteDialog
import app.receipt.ReceiptNote2
import app.receipt3.ReceiptViewModel2
import app.ui.BaseBindingDialogFragment
import app.ui.DispatchingMapper
import app.ui.MultiActionLambda
import app.ui.binding.ActionPanelBinding
import app.util2.IoJob
import app.util2.AppUtils.asyncInLifecycleAuto as asyncLifecycle
import app.util2.emptyToNull
import app.util2.nonZeroOrNull
import app.util2.observeUntil
import app.util2.postOrSetValue
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.defaultInvoiceType
import mk.ebar.management.ui.pos.dialog.BrowseMenuAdapter
import mk.ebar.management.ui.pos.dialog.PreOrdersAdapter

class PosMenuFragment : BaseBindingDialogFragment<ActionPanelBinding>(R.layout.pos) {

    init {
        fullScreen = false
        behavior = IdleType.MENU
    }

    /**
     * Both view models are resolved lazily through activityViewModels, so the first access must
     * happen while the fragment is attached; the adapter callbacks below only touch them at click
     * time.
     */
    private val posViewModel: ReceiptViewModel2 by activityViewModels(factoryProducer = ServiceListProvider(1) as () -> ViewModelProvider.Factory)
    private val menuViewModel: MenuViewModel by activityViewModels(factoryProducer = ProductionListProvider(1))
    @JvmField internal var preOrdersAdapter: PreOrdersAdapter? = null


    /**
     * Built at construction, before any view exists; its callbacks resolve the view models and
     * binding only when the user interacts.
     */
    @JvmField internal val browseMenuAdapter: BrowseMenuAdapter = BrowseMenuAdapter(object : ItemActionsCallback {
        override fun getShowInfoButton(): LiveData<Boolean> =
            createViewModel().orderViewModel.configs.map(DispatchingMapper(1)) as LiveData<Boolean>

        override fun onItemClick(view: View, item: MenuListItem) {
            // A category row does not add anything: writing its localized name into the shared
            // query filters the grid to that category, and the early return keeps the item-row
            // branch from running.
            if (item is MenuCategoryItem) {
                getMenuViewModelInstance().searchQuery.value = item.category.localizedName
                return
            }
            if (item is MenuItemRow) {
                // Selecting all search text after adding means the next typed character replaces
                // the query instead of extending it.
                createViewModel().addMenuItem(view.context, this@PosMenuFragment, item.menuItem)
                (binding as ActionPanelBinding).searchField.selectAll()
            }
        }

        override fun onItemInfoClicked(view: View, item: MenuItemRow) {
            val viewModel = getMenuViewModelInstance()
            // The description is built in the menu view model's scope, so the job is tied to that
            // view model rather than to this fragment's view; the result is handed to
            // MultiActionLambda only on success.
            IoJob("onItemInfoClicked", viewModel.viewModelScope, ItemDescriptionBuilder(viewModel, item, null)).apply {
                onSuccess = { MultiActionLambda(1, view, item)(it) }
                start()
            }
        }

        override fun onMenuItemClicked(view: View, item: MenuItemRow) {
            createViewModel().addMenuItem(view.context, this@PosMenuFragment, item.menuItem)
            (binding as ActionPanelBinding).searchField.selectAll()
        }

        override fun release() {}

    })

    override fun onBindingReady(viewBinding: ActionPanelBinding) {
        val binding = viewBinding as ActionPanelBinding
        // Binding the menu view model lets the layout observe the same search query and loading
        // state this fragment writes to.
        binding.viewModel = getMenuViewModelInstance()
        // A key event passed in the arguments is replayed by posting it to the root view, so it
        // runs after this setup has finished and the search field exists.
        arguments?.also { args ->
            args.getParcelable<KeyEvent>("key_event")?.also { ev ->
                binding.root.post(BindingKeyEventRunnable(0, binding, ev))
            }
        }
        // Column count is screen width over item width, with large screens using two-thirds of the
        // width; e.g. width 1920 and item width 320 gives 3840 / 960 = 4 columns, while a
        // 1080-wide phone gives 1080 / 320 = 3 (integer division).
        val columns = if (resources.getBoolean(R.bool.large_screen)) {
            resources.displayMetrics.widthPixels * 2 / (resources.getDimensionPixelSize(R.dimen.menu_item_min_width) * 3)
        } else {
            resources.displayMetrics.widthPixels / (resources.getDimensionPixelSize(R.dimen.menu_item_min_width))
        }
        // A screen narrower than one item gives 0 columns, which GridLayoutManager cannot take, so
        // the count is raised to 1.
        val columnsClamped = if (columns < 1) 1 else columns
        val lm = GridLayoutManager(requireContext(), columnsClamped)
        binding.menuList.apply {
            layoutManager = lm
            setHasFixedSize(true)
            // Zero durations make the grid redraw at once as the query changes with each
            // keystroke, instead of animating every insert, remove and change.
            val animator = itemAnimator as? DefaultItemAnimator
            animator?.addDuration = 0
            animator?.removeDuration = 0
            animator?.changeDuration = 0
        }
        // The query is shared through the activity, so it is cleared here to stop a search left
        // over from an earlier visit from filtering the grid on open.
        getMenuViewModelInstance().searchQuery.postOrSetValue("")
        val handler = Handler(Looper.getMainLooper())
        getMenuViewModelInstance().loading.observe(this, MenuLoadingObserver(handler, this, binding))

        binding.root.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // The first range covers the keycodes from minus through slash (punctuation such
                // as equals, brackets and semicolon); keys outside these ranges, including digits
                // here, fall through to false.
                if (keyCode in KeyEvent.KEYCODE_MINUS..KeyEvent.KEYCODE_SLASH
                        || keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z //Characters
                        || keyCode == KeyEvent.KEYCODE_SPACE) {
                    val searchField = binding.searchField
                    if (v != searchField) {
                        // A letter selects the existing query so it gets replaced, while
                        // punctuation or space turns off select-on-focus so the character is added
                        // to what is already typed.
                        if (keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z) {
                            searchField.selectAll()
                        } else {
                            searchField.setSelectAllOnFocus(false)
                        }
                        searchField.requestFocus()
                        // The key is forwarded after focusing, so the first keystroke that moved
                        // focus still reaches the field.
                        searchField.onKeyDown(keyCode, event)
                        return@setOnKeyListener true

                    }
                }
            }
            return@setOnKeyListener false
        }
        binding.searchField.selectAll()
    }

    fun getCurrentReceipt(): Receipt? {
        return createViewModel().currentReceipt.value
    }


    override fun onDialogKey(keyCode: Int, event: KeyEvent): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            val fragmentActivity = requireActivity()
            // Letters, digits and space go to the search field
            if (keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z
                    || keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9
                    || keyCode == KeyEvent.KEYCODE_SPACE) {
                // Typing from anywhere else in the dialog moves focus to the search field without
                // selecting its text, then replays the key so the character is not lost.
                val searchField = (binding as ActionPanelBinding).searchField
                if (searchField != null && view?.findFocus() != searchField) {
                    searchField.setSelectAllOnFocus(false)
                    searchField.requestFocus()
                    searchField.onKeyDown(keyCode, event)
                    return true
                }
            }
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    val searchQuery = getMenuViewModelInstance().searchQuery.value
                    // Back clears a non-blank query and is consumed; with an empty query it falls
                    // through to false, so the dialog's normal back handling applies.
                    if (!searchQuery.isNullOrBlank()) { //Clear menu search query
                        getMenuViewModelInstance().searchQuery.value = ""
                        return true
                    }

                }
                KeyEvent.KEYCODE_DEL -> {
                    val searchField = (binding as ActionPanelBinding).searchField
                    if (searchField != null && view?.findFocus() != searchField) {
                        // Delete only moves focus and selects the whole query, so the next key
                        // press replaces it; the delete key itself is not forwarded.
                        searchField.setSelectAllOnFocus(true)
                        searchField.requestFocus()
                        return true
                    }
                }
                KeyEvent.KEYCODE_F5 -> {
                    // F5 saves with the flag set to true only when there is at least one order
                    // line and a current receipt; otherwise the key is not consumed.
                    createViewModel().orderLines.value?.emptyToNull()?.also { receiptOrders ->
                        getCurrentReceipt()?.also { receipt ->
                            createViewModel().saveReceipt(this, receipt, receiptOrders, true)
                            return true
                        }
                    }
                }
                KeyEvent.KEYCODE_F7 -> {
                    // F7 and F8 both save with the flag false and differ only in the handlers run
                    // afterwards. When saveReceipt returns no job, the key is still consumed.
                    getCurrentReceipt()?.also { receipt ->
                        createViewModel().orderLines.value?.emptyToNull()?.also { receiptOrders ->
                            createViewModel().saveReceipt(this, receipt, receiptOrders, false)?.also { job ->
                                asyncLifecycle(this) {
                                    // Waiting for the save job first means the reloaded receipt
                                    // orders include what was just written.
                                    job.join()
                                    createViewModel().database.receiptOrderDao().getByReceipt(receipt.id)
                                }.apply {
                                    onSuccess = ReceiptSavedHandler(this@PosMenuFragment, fragmentActivity, receipt)
                                    onError = SaveErrorHandler(0, this@PosMenuFragment, fragmentActivity)
                                    start()
                                }
                                return true
                            } ?: return true
                        }
                    }
                }
                KeyEvent.KEYCODE_F8 -> {
                    getCurrentReceipt()?.also { receipt ->
                        createViewModel().orderLines.value?.emptyToNull()?.also { receiptOrders ->
                            createViewModel().saveReceipt(this, receipt, receiptOrders, false)?.also { job ->
                                asyncLifecycle(this) {
                                    job.join()
                                    createViewModel().database.receiptOrderDao().getByReceipt(receipt.id)
                                }.apply {
                                    onSuccess = OrderListOrConfirm(this@PosMenuFragment, fragmentActivity, receipt)
                                    onError = ReceiptErrorHandler(0, this@PosMenuFragment, fragmentActivity)
                                    start()
                                }
                                return true
                            } ?: return true
                        }
                    }
                }
            }
        }
        return false
    }

    public override fun createViewModel(): ReceiptViewModel2 {
        return posViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy-saving flag comes from a resource, so it can differ per device configuration.
        createViewModel().isSaving = resources.getBoolean(R.bool.pos_lazy_pos)
        createViewModel().currentReceipt.observe(this, ReceiptLambda(1)::invoke)
        // Bundle.getLong returns 0 for a missing key, and nonZeroOrNull turns that into null, so
        // an id of 0 counts as no receipt.
        val receiptId: Long? = arguments?.getLong("receipt_id")?.nonZeroOrNull()
        if (receiptId != null) {
            // Existing receipt: follow its orders and stored receipt
            val viewModel = createViewModel()
            // An existing receipt opens in non-editing, clean state, with its order lines and
            // receipt row both fed from stored data.
            viewModel.isEditing = false
            viewModel.isDirty = false
            val orders = viewModel.orderViewModel.getOrdersByReceipt(receiptId)
            viewModel.orderLines.addSourceWithMapper(orders, viewModel::getItemsList)
            val byIdLiveData = viewModel.database.receiptDao().getByIdLiveData(receiptId)
            viewModel.currentReceipt.setSource(byIdLiveData)
        } else {
            val customerId = arguments?.getLong("customer_id")?.nonZeroOrNull()
            val komitentId = arguments?.getLong("komitent_id")?.nonZeroOrNull()
            // An unknown or misspelled type name makes valueOf throw; the catch turns that into
            // null, so the configured default invoice type is used below.
            val invoiceType = arguments?.getString("invoice_type")?.let {
                try {
                    ReceiptInvoiceType.valueOf(it)
                } catch (_: Throwable) {
                    null
                }
            }

            //Receipt from table
            val tableId: Long? = arguments?.getLong("restaurant_table_id")?.nonZeroOrNull()
            // A new receipt is created only when both a table id and an employee id are present,
            // as newInstance supplies. With neither a receipt id nor this pair, the shared view
            // model keeps whatever receipt it already holds.
            if (tableId != null) {
                val userId: Long? = arguments?.getLong("employee_id")?.nonZeroOrNull()
                if (userId != null) {
                    val viewModel = createViewModel()
                    viewModel.isEditing = true
                    val repository = viewModel.orderViewModel
                    // The order type comes from the POS settings when they are loaded, otherwise
                    // IN_RESTAURANT.
                    val orderType = repository.pos.value?.defOrderType ?: ReceiptOrderType.IN_RESTAURANT
                    val receipt = Receipt(
                        employeeId = userId,
                        customerId = customerId,
                        commissionerId = komitentId,
                        tableId = tableId,
                        orderType = orderType,
                        invoiceType = invoiceType ?: repository.configs.value.defaultInvoiceType()
                    )
                    val orders = repository.getOrdersByReceipt(receipt.id)
                    viewModel.orderLines.addSourceWithMapper(orders, viewModel::getItemsList)
                    // Detach any previous receipt source before showing the new unsaved receipt
                    val currentReceipt = viewModel.currentReceipt
                    // Unlinking first stops a previously linked receipt source from overwriting
                    // the new receipt set on the next line.
                    currentReceipt.unlinkSource(false)
                    currentReceipt.value = receipt
                    // Marked clean after setup so that building the empty receipt does not count
                    // as an unsaved change.
                    viewModel.isDirty = false
                }
            }
        }
        createViewModel().orderViewModel.profile.observeUntil(this) { ActionLambda2(this, 1)(it) as Boolean }
        val listener = object : BaseOrderItemHandler(createViewModel().orderViewModel) {
            override fun getPosRepository(): OrderViewModel {
                return createViewModel().orderViewModel
            }

            override fun cancelOrder(order: Order) {
                OrderDialogFragment().apply {
                    arguments = Bundle().also {
                        // Single-order actions reuse the multi-order dialogs by passing a
                        // one-element id array.
                        it.putLongArray("order_ids", listOf(order.id).toLongArray())
                    }
                }.show(childFragmentManager, "cancel_orders")
            }

            override fun onOrderAgainClick(order: Order) {
                OrderDialogFragment2().apply {
                    arguments = Bundle().also {
                        it.putLongArray("order_ids", listOf(order.id).toLongArray())
                        it.putBoolean("order_again_show_receipt", false)
                    }
                }.show(childFragmentManager, "repeat_order")
            }

            override fun onSetNoteClicked(item: ReceiptNote2) {
                // While editing an unsaved receipt, the note dialog is given 0 instead of the
                // item's receipt id; otherwise it gets the item's receipt id.
                if (createViewModel().isEditing) {
                    ReceiptNoteDialog().apply {
                        arguments = Bundle().also {
                            it.putLong("receipt_id", 0)
                        }
                    }.show(childFragmentManager, "input-receipt-note")
                } else {
                    ReceiptNoteDialog().apply {
                        arguments = Bundle().also {
                            it.putLong("receipt_id", item.receiptId)
                        }
                    }.show(childFragmentManager, "input-receipt-note")
                }
            }

            override fun onRemoveNoteClicked(item: ReceiptNote2) {
                // Deletion only happens through the positive button's handler; the negative button
                // passes null, so cancelling just dismisses.
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.set_receipt_note)
                    setMessage(R.string.delete_receipt_note_question)
                    setPositiveButton(R.string.btn_delete, DialogClickHandler(this@PosMenuFragment, item, 1))
                    setNegativeButton(R.string.cancel, null)
                }.show()
            }
        }
        preOrdersAdapter = PreOrdersAdapter(listener).apply {
            // The reversed order list puts each added line above the others: it scrolls to show it.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    (binding as ActionPanelBinding).orderList.scrollToPosition(positionStart + itemCount - 1)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is created in onCreate and holds the listener and its references to this
        // fragment, so it is dropped here; anything reading it afterwards sees null.
        preOrdersAdapter = null
    }

    fun getMenuViewModelInstance(): MenuViewModel {
        return menuViewModel
    }

    /** Runs the menu's current search again, so the list shows the stored state. */
    fun refresh(@Suppress("UNUSED_PARAMETER") loading: Boolean, @Suppress("UNUSED_PARAMETER") delay: Boolean) {
        // Writing the current query back, or "" when it is null, makes the query's observers run
        // the search again; both parameters are ignored.
        getMenuViewModelInstance().searchQuery.run { postOrSetValue(value ?: "") }
    }


    override fun onStart() {
        super.onStart()
        // Called after super.onStart so the dialog window exists; the layout is widened to fill
        // the screen, and the call is skipped when there is no dialog.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }


    companion object Factory {
        @JvmStatic
        fun newInstance(restaurantTableId: Long, employeeId: Long): PosMenuFragment {
            val fragment = PosMenuFragment()
            fragment.arguments = Bundle().also {
                it.putLong("restaurant_table_id", restaurantTableId)
                it.putLong("employee_id", employeeId)
            }
            return fragment
        }
    }
}
