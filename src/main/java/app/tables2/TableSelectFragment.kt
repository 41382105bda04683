/*
 * Full-screen dialog for picking a table at a POS. It reads a POS id and a table-filter index from
 * its arguments and passes them into an activity-scoped view model. A click on a table is first
 * checked against the filter. If it passes, the dialog closes and employee authentication starts,
 * and the choice goes on through PosChooseAction.
 */
package app.tables2

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.pos.ReceiptManager
import app.sync.NoChangesSupplier
import app.ui.BaseBindingDialogFragment
import app.ui.binding.PosListBinding
import app.util2.setValueIfChanged
import mk.ebar.management.BR
import mk.ebar.management.R
import mk.ebar.management.data.model.TableEmployees

class TableSelectFragment : BaseBindingDialogFragment<PosListBinding>(R.layout.pos_list),
    DeleteRangeBlock {

    /**
     * Uses the activity's view model store, so the same view model instance outlives this dialog.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass = TableSelectViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { NoChangesSupplier(1)() as ViewModelProvider.Factory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    )
    @JvmField var posId = 0L
    @JvmField val itemsAdapter = TablesGroupAdapter(
        itemEventsListener = this
    )
    override val repository: ReceiptManager
        get() {
            return createViewModel().orderViewModel
        }

    init {
        fullScreen = true
    }

    override fun onBindingReady(binding: PosListBinding) {
        binding.setVariable(BR.presenter, this)
        fullScreen = true
    }

    override fun createViewModel(): TableSelectViewModel {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong gives 0 for a missing key, so this close branch runs only when there are no
        // arguments at all.
        posId = arguments?.getLong("pos_id") ?: run {
            close(delay = false, destroy = false)
            return
        }
        // A missing option reads as 0, which is the first filter; an index past the enum's size
        // throws.
        val tableSelectOption = arguments?.getInt("table_select_option")
            ?.let { TableFilter.values()[it] } ?: run {
            close(delay = false, destroy = false)
            return
        }
        val viewModel = createViewModel()
        viewModel.statusFilter = tableSelectOption
        viewModel.selectedPosId.setValueIfChanged(posId)
        // The empty observer keeps selectedPos active so that onItemClick can read its current
        // value.
        viewModel.selectedPos.observe(this) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val viewModel = createViewModel()
        // The view model outlives the view, so the listener is cleared here to stop a later choice
        // from reaching it.
        viewModel.chooseListener = null
        viewModel.selectedPos.removeObservers(this)
    }

    override fun onItemClick(item: TableEmployees) {
        val viewModel = createViewModel()
        val context = requireContext()
        // A table that doesn't match the filter stops here with a toast; the BOTH filter lets
        // every table through.
        if (viewModel.statusFilter == TableFilter.OCCUPIED && item.isNotOccupied) {
            Toast.makeText(context, R.string.table_is_occupied, Toast.LENGTH_LONG).show()
            return
        }
        if (viewModel.statusFilter == TableFilter.FREE && !item.isNotOccupied) {
            Toast.makeText(context, R.string.table_is_free, Toast.LENGTH_LONG).show()
            return
        }
        // The dialog closes before the POS is checked, so a missing POS still dismisses it without
        // authentication.
        close(delay = false, destroy = false)
        val pos = viewModel.selectedPos.value ?: return
        val activity = activity ?: return
        val chooseAction = PosChooseAction(
            viewModel = viewModel,
            table = item,
            pos = pos
        )
        // chooseAction reports the table, POS and employee id once it is given an employee
        // profile.
        ReceiptManager.authenticateEmployee(
            viewModel.orderViewModel,
            activity,
            chooseAction
        )
    }
}
