/*
 * Runs the POS receipts screen, a grid of receipt groups driven by the activity-scoped
 * ReceiptsViewModel2. onCreate makes the view model's filterType follow the shared tables filter.
 * It also feeds posLiveData either from a database query for the "pos_id" argument or from the
 * order view model's POS. onCreateView builds both adapters before calling the base onCreateView,
 * and onDestroy releases them. Each click or long press disables the view for 800 ms and runs
 * ReceiptManager.authenticateEmployee with a handler for that action.
 */
package app.pos2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pos.OrderViewModel
import app.pos.ReceiptManager
import app.receipt3.EmployeeReceiptsHandler
import app.receipt3.EmployeeSelectHandler
import app.receipt3.ItemByIdLoader
import app.receipt3.PosEqualityChecker
import app.receipt3.ReceiptsViewModel2
import app.receipt3.TableChooserHandler
import app.receipts.ui.PosTablesFilterViewModel
import app.ui.BaseBindingFragment
import app.ui.ItemEventListener
import app.ui.binding.FabMenuBinding
import app.util2.AppUtils
import app.util2.distinctUntilChanged
import app.database.QueryLiveData
import mk.ebar.management.R
import mk.ebar.management.api.model.gson
import mk.ebar.management.data.model.EmployeeUserData
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localize
import pos.ui.TableReceiptsDialog
import mk.ebar.management.ui.pos.PoSOrdersActivity

class PosReceiptsFragment : BaseBindingFragment<FabMenuBinding>(R.layout.receipts_fragment_2, null), Restaurant2 {

    /**
     * The repository is the orderViewModel of the activity-scoped view model, and onHideGroupClick
     * writes employee settings through it.
     */
    override fun getRepository() = createViewModel().orderViewModel

    internal var receiptsAdapter: ReceiptsAdapter? = null
    /** The employee receipts adapter, a field for the Java binding (CardActionBinding). */
    @JvmField internal var adapter: EmployeeReceiptsAdapter? = null
    private var employeeAdapter by ::adapter
    internal val employeeReceiptsAdapter: EmployeeReceiptsAdapter? get() = employeeAdapter

    /** The screen's tint: the POS screen's colour LiveData (the binding reads its value). */
    val backgroundColor = MutableLiveData<LiveData<Int>?>()

    /** The POS view model of this screen (the receipts view model, with the POS's orderViewModel). */
    fun getPosViewModel() = createViewModel()
    /**
     * Resolves the activityViewModels Lazy, so every fragment of the same activity gets the same
     * ReceiptsViewModel2 instance.
     */
    override fun createViewModel() = receiptsViewModel.value
    override fun getLifecycleOwner() = lifecycleRegistry

    /**
     * Kept as a Lazy rather than a delegated property because createViewModel reads it through
     * .value.
     */
    private val receiptsViewModel = activityViewModels<ReceiptsViewModel2> { ReceiptsViewModel2.Factory }
    private val sharedViewModel by activityViewModels<PosTablesFilterViewModel> { PosTablesFilterViewModel.Factory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The POS screen hands in its tint.
        (activity as? PoSOrdersActivity)?.let { backgroundColor.value = it.backgroundColor }
        createViewModel().let { viewModel ->
            val posId:Long? = arguments?.takeIf { it.containsKey("pos_id") }?.getLong("pos_id")
            viewModel.apply {
                // filterType follows the filter state shared through PosTablesFilterViewModel.
                filterType.addSource(sharedViewModel.filterState)
                posLiveData.apply {
                    if (posId != null) {
                        // With a pos_id, the POS is loaded by id from the database.
                        // distinctUntilChanged with PosEqualityChecker keeps equal POS values from
                        // being passed on again.
                        addSource(
                            distinctUntilChanged(
                                QueryLiveData.create(10L, ItemByIdLoader(viewModel, posId), database, arrayOf("Pos"))
                                    .localize(database),
                                PosEqualityChecker()
                            )
                        )
                    } else {
                        // Without a pos_id, posLiveData mirrors the order view model's POS
                        // unchanged.
                        addSourceWithMapper(viewModel.orderViewModel.pos) { it }
                    }
                }
            }
        }
    }

    /**
     * The number of columns that fit the screen width. For example, 1080 px / (1.1 × 200 px) =
     * 4.9, which toInt truncates to 4.
     */
    val lazyGridWidth = lazy {
        (requireContext().resources.displayMetrics.widthPixels / (1.1 * requireContext().resources.getDimensionPixelSize(R.dimen.item_default_min_width))).toInt()
    }

    private val lazyAdapterHost = lazy { ReceiptsAdapter(this) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // New adapters are created every time the view is created; assigning employeeAdapter also
        // sets the adapter field.
        receiptsAdapter = ReceiptsAdapter(this)
        employeeAdapter = EmployeeReceiptsAdapter(FragmentItemListener(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Both adapters are released and cleared here, so callbacks stop reaching this fragment after
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        receiptsAdapter?.release()
        receiptsAdapter = null
        employeeAdapter?.release()
        employeeAdapter = null
    }

    override fun onBindingReady(binding: FabMenuBinding) {
        // Same formula as lazyGridWidth, computed again for each binding. For example, a screen
        // 1080 px wide with a 200 px minimum item width gives 4 columns.
        val spanCount = (resources.displayMetrics.widthPixels /
                (1.1 * resources.getDimensionPixelSize(R.dimen.item_default_min_width)))
                .toInt()
        binding.menuList.apply {
            layoutManager = GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 0 (TablesReceiptsGroups and unrecognised items) spans the
                        // whole row, and type 1 (PosReceiptsGroup) takes one cell. Any other type,
                        // or a null adapter, also takes one cell.
                        return when (receiptsAdapter?.getItemViewType(position)) {
                            0 -> spanCount
                            else -> 1
                        }
                    }
                }
            }
        }
        // Captured by the observer below; it starts at 0, so a first emission whose filter is 0
        // does not scroll.
        var currentFilter = 0

        createViewModel().visibleReceipts.observe(viewLifecycleOwner) {
            // Scrolls back to the top only when the filter part of the pair changes, so content
            // updates under the same filter keep the current position.
            if (currentFilter == it.second) return@observe
            currentFilter = it.second
            binding.menuList.scrollToPosition(0)
        }
    }

    override fun onCreateOrderClick(view: View, groupId: Long) {
        val supportFragmentManager = childFragmentManager
        // Opens the dialog on the child fragment manager for the given group, with this fragment
        // passed as its host.
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(supportFragmentManager, groupId, null,
            1, this@PosReceiptsFragment)
    }

    override fun onItemClick(view: View, item: TableReceipt) {
        val viewModel = createViewModel()
        val activity = requireActivity()
        // Blocks repeated taps for 800 ms while the employee authentication starts.
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800L)
        // The handler passed here is what authenticateEmployee uses to continue the selection of
        // this receipt.
        ReceiptManager.authenticateEmployee(viewModel.orderViewModel, activity,
                EmployeeSelectHandler(viewModel, this, item, activity))
    }

    override fun onItemLongClick(view: View, item: TableReceipt): Boolean {
        val viewModel = createViewModel()
        // These two labels are the choices TableChooserHandler offers after authentication.
        val options = arrayOf(view.context.getString(R.string.show_by_employee),
                view.context.getString(R.string.show_by_table))
        val activity = requireActivity()
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800L)
        ReceiptManager.authenticateEmployee(viewModel.orderViewModel, activity,
                TableChooserHandler(view, item, options, viewModel, this))
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    override fun onEmployeeReceiptsClick(view: View, item: TableReceipt){
        val viewModel = createViewModel()
        val activity = requireActivity()
        val repository = viewModel.orderViewModel
        repository.activePosId
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800L)
        ReceiptManager.authenticateEmployee(repository, activity,
                EmployeeReceiptsHandler(this, item))
    }

    override fun onEmployeeReceiptsLongClick(view: View, item: TableReceipt): Boolean {

        // Returning false leaves the long press unconsumed.
        return false
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // The cast throws for any item that is not a KeyedItem.
        ItemEventListener.DefaultItemEvents.onItemClick2(view, item as KeyedItem)
    }

    override fun release() {}

    override fun onHideGroupClick(view: View, item: TablesReceiptsGroups, employee: EmployeeProfile) {
        val newEmployee = employee.employee
        val group = item.key

        val data = newEmployee.employeeUserData
        // Toggles the group. If it is hidden, it is removed from hiddenGroups; otherwise it is
        // added. For example, with group A hidden, a click leaves hiddenGroups without A.
        val newList = if (employee.isGroupHidden(group)) {
            data.hiddenGroups - group
        } else {
            data.hiddenGroups + group
        }
        // The updated settings are stored through the extension below, which writes them as JSON
        // on an IO coroutine.
        getRepository().setEmployeeUserData(newEmployee.restaurantId, newEmployee.employeeId,
            data.copy(hiddenGroups = newList))
    }
}

/** Stores an employee's view settings (the hidden table groups) in the JSON its row keeps. */
fun OrderViewModel.setEmployeeUserData(restaurantId: Long, employeeId: Long, data: EmployeeUserData) =
    AppUtils.launchOnIoNamed("setEmployeeUserData") { database.restaurantEmployeeDao().setUserData(restaurantId, employeeId, gson.toJson(data)) }
