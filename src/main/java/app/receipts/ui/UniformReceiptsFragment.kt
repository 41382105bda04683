/*
 * Shows a POS's table receipts in a grid. Clicks on a receipt go through employee authentication
 * before anything opens. onCreate points the view model's filterState at the activity-wide filter.
 * It points posList either at a database query for the Pos named by the pos_id argument or at the
 * receipt manager's current Pos. The view model, both adapters and the span count belong to the
 * fragment instance, while the view only observes combinedTables to scroll up when the count
 * grows. onEmployeeReceiptsClick, onItemLongClick and onItemClick on a TableReceipt each disable
 * the tapped view for 800 ms and then hand a callback to receiptManager.authenticateEmployee.
 */
package app.receipts.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import app.pos.ReceiptManager
import app.pos.SaveEmployeeUserDataAction
import app.pos.ui.LazyValueSupplier
import app.pos.ui.PosListMerger
import app.ui.BaseBindingFragment
import app.ui.ItemEventListener
import app.ui.binding.FragmentListBinding
import app.util2.AppUtils
import app.util2.distinctUntilChanged
import app.tables.TableItem
import mk.ebar.management.data.model.Pos
import app.database.QueryLiveData
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localize
import mk.ebar.management.ui.pos.ordering.uniform.UniformEmployeeReceiptsAdapter
import mk.ebar.management.ui.pos.ordering.uniform.UniformTablesReceiptGroupAdapter
import pos.ui.TableReceiptsDialog

class UniformReceiptsFragment : BaseBindingFragment<FragmentListBinding>, EmployeeReceiptsView {

    /**
     * Scoped to this fragment; createViewModel and getRepository return this instance and its
     * receipt manager.
     */
    internal val viewModel: TableReceiptsViewModel by viewModels(factoryProducer = {
        TableReceiptsViewModel.Factory
    })
    /**
     * Shared across the activity, so its filterState is the one onCreate forwards into this
     * screen's view model.
     */
    private val sharedViewModel: PosTablesFilterViewModel by activityViewModels(factoryProducer = {
        PosTablesFilterViewModel.Factory
    })
    /**
     * Lazy because requireContext needs an attached fragment; getMaxItemsInRow returns it as the
     * grid's column count.
     */
    private val itemsInRow: Int by lazy {
        requireContext().resources.getInteger(R.integer.items_on_row_small)
    }
    /**
     * Both adapters are created once per fragment instance, and onDestroy empties their items.
     */
    internal val groupAdapter by lazy {
        UniformTablesReceiptGroupAdapter(this, this, emptyList())
    }
    internal val receiptsAdapter by lazy {
        UniformEmployeeReceiptsAdapter(this, this)
    }
    private val emptyStateProvider by lazy {
        LazyValueSupplier(this, 1)
    }

    /**
     * Emits one TableReceiptCreateOrderItem when tables is null or empty, and null otherwise, so
     * the create-order placeholder appears only when there are no tables.
     */
    private val emptyStateTablesLiveData: LiveData<List<UniqueItem>?> by lazy {
        viewModel.tables.map<List<TableItem>?, List<UniqueItem>?> {
            if (it.isNullOrEmpty()) {
                listOf(TableReceiptCreateOrderItem())
            } else {
                null
            }
        }
    }

    constructor() : super(R.layout.fragment_list, null)

    override fun onCreateOrderClick(view: View, employeeId: Long) {
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(childFragmentManager, employeeId, mode = 1, viewModel = this)
    }

    override fun onEmployeeReceiptsClick(view: View, item: TableReceipt) {
        val viewModel = createViewModel()
        val activity = requireActivity()
        // Keeping the view disabled for 800 ms stops a quick second tap from starting another
        // authentication; the posted runnable re-enables it.
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800L)
        val onAccessGranted = EmployeeReceiptsOpener(this, item)
        viewModel.receiptManager.authenticateEmployee(activity, onAccessGranted)
    }

    override fun onEmployeeReceiptsLongClick(view: View, item: TableReceipt): Boolean {
        // Returns false, so the long press is not consumed.
        return false
    }

    override fun getMaxItemsInRow(): Int = itemsInRow

    override fun onBindingReady(binding: FragmentListBinding) {
        val fragmentBinding = binding
        // A vertical grid with maxItemsInRow columns; ReceiptsSpanSizeLookup decides how many
        // columns each item takes.
        val layoutManager = GridLayoutManager(requireContext(), maxItemsInRow, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = ReceiptsSpanSizeLookup(this)
        val recyclerView = fragmentBinding.recyclerView
        recyclerView.layoutManager = layoutManager
        // Keeps up to 10 off-screen item views ready to reuse without rebinding.
        recyclerView.setItemViewCacheSize(10)

        // Captured by the observer below and reset to 0 each time a new binding arrives.
        var previousCount = 0

        val combinedLiveData = createViewModel().combinedTables
        combinedLiveData.observe(viewLifecycleOwner) { tables ->
            // Scroll back to the top when more tables appear
            val count = (tables as? List<*>)?.size ?: 0
            if (count > previousCount) {
                fragmentBinding.recyclerView.scrollToPosition(0)
            }
            previousCount = count
        }
    }

    override fun onHideGroupClick(
        view: View, item: UniformTablesReceiptsGroup, employee: EmployeeProfile
    ) {
        val restaurantEmployee = employee.employee
        val zoneId = item.key
        // Toggles zoneId in hiddenGroups. With {2, 5} and key 5 reported hidden, the result is
        // {2}; with key 7 it is {2, 5, 7}. Only that field changes in the copied user data.
        val isGroupHidden = employee.isGroupHidden(zoneId)
        val hiddenGroups = if (isGroupHidden) {
            restaurantEmployee.employeeUserData.hiddenGroups - zoneId
        } else {
            restaurantEmployee.employeeUserData.hiddenGroups + zoneId
        }
        val userData = restaurantEmployee.employeeUserData.copy(hiddenGroups = hiddenGroups)
        val viewModel = createViewModel()
        val restaurantId = restaurantEmployee.restaurantId
        val localEmployeeId = restaurantEmployee.employeeId
        val receiptManager = viewModel.receiptManager
        // The save runs on a coroutine named setEmployeeUserData, so this handler returns before
        // the data is stored; the block uses only the locals read above.
        AppUtils.launchOnIoNamed("setEmployeeUserData") {
            SaveEmployeeUserDataAction(receiptManager, restaurantId, localEmployeeId, userData).run()
        }
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // Casts to app.tables.ListItem and delegates to the default handler; any other UniqueItem
        // fails with ClassCastException.
        ItemEventListener.DefaultItemEvents.onItemClick(view, item as app.tables.ListItem)
    }

    override fun onItemLongClick(view: View, item: TableReceipt): Boolean {
        val viewModel = createViewModel()
        val options = arrayOf(
            view.context.getString(R.string.cashierTable_viewCustomerReceipt),
            view.context.getString(R.string.cashierTable_acceptItems)
        )
        val activity = requireActivity()
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800L)
        // The two localized option labels go to AcceptItemsAction together with the view, receipt,
        // view model and fragment.
        val onAccessGranted = AcceptItemsAction(view, item, options, viewModel, this, 0)
        viewModel.receiptManager.authenticateEmployee(activity, onAccessGranted)
        // Returns true and consumes the long press at once, whatever the later authentication
        // decides.
        return true
    }

    override fun release() {}

    override fun onItemClick(view: View, item: TableReceipt) {
        val viewModel = createViewModel()
        val activity = requireActivity()
        val receiptManager = viewModel.receiptManager
        receiptManager.activePosId
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800L)
        val onAccessGranted = ReceiptOrderingFunction(
            viewModel, this, item, activity
        )
        receiptManager.authenticateEmployee(activity, onAccessGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = createViewModel()
        val filterState = sharedViewModel.filterState
        // This is null only when there is no arguments bundle; a bundle without pos_id gives 0,
        // which still takes the query branch.
        val posId = arguments?.getLong("pos_id")
        viewModel.filterState.setSource(filterState)
        val pos = viewModel.posList
        if (posId != null) {
            val database = viewModel.database
            // Queries the Pos through DatabaseLiveDataFunction, localizes it, and drops emissions
            // that PosListMerger(1) reports as equal, so posList updates only when the result
            // changes.
            pos.setSource(
                distinctUntilChanged(
                    QueryLiveData.create(10L, DatabaseLiveDataFunction(viewModel, posId), database, arrayOf("Pos"))
                        .localize(database)
                ) { a, b -> PosListMerger(1)(a, b) as Boolean } as LiveData<Pos>
            )
            // Returning here stops the setSource below from replacing the query source.
            return
        }
        // With no arguments bundle, the receipt manager's current Pos is used.
        pos.setSource(viewModel.receiptManager.pos)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the references held by both adapters
        // Done in onDestroy, not onDestroyView, because the lazy adapters belong to the fragment
        // instance and outlive view recreation.
        groupAdapter.items = emptyList()
        receiptsAdapter.items = emptyList()
    }

    override fun getRepository(): ReceiptManager = viewModel.receiptManager

    /**
     * Observers registered through this stop when the view is destroyed, and calling it while no
     * view exists throws IllegalStateException.
     */
    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Returns the same lazily created fragment-scoped view model to every handler.
     */
    override fun createViewModel(): TableReceiptsViewModel = viewModel

    /** The screen's tint: the POS activity's (the binding colours the root with it). */
    val emptyStateColor: LiveData<Int>? get() = (activity as? mk.ebar.management.ui.pos.PoSOrdersActivity)?.backgroundColor

    /** The print button's job was handed to the printers: the cashier is told. */
    fun onPrinted() = android.widget.Toast.makeText(requireContext(), R.string.printing, android.widget.Toast.LENGTH_SHORT).show()
}
