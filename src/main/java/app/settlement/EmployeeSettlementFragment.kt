/*
 * Shows one POS's receipt statistics per employee in a dialog. The user can select a revenue
 * category for an employee, toggle settlement of table or customer rows, print, or open a detailed
 * SettlementFragment. onCreate reads the settlement_type and pos_id arguments, seeds the view
 * model's selectedEmployeeIds according to the multi-POS option and wires the statistics LiveData.
 * As the CacheStore behind ReceiptStatisticsAdapter, it answers the rows' queries from the view
 * model's LiveData and its own channel flags. onStart and onStop each run a restaurant-id lookup
 * that feeds SettlementsCacheHandler.
 */
package app.settlement

import androidx.lifecycle.switchMap
import app.ui.BaseBindingDialogFragment
import app.ui.binding.ToolbarActionBindingBase
import settlement.SettlementFragment
import app.pos.ui.ScreenLambda
import app.receipt3.ReceiptViewModel

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.LiveData

import java.util.Date

import kotlin.NoWhenBranchMatchedException
import kotlin.collections.emptyList

import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.IncomeChannels
import mk.ebar.management.data.model.MultiPosSettlementOption
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptStatistics
import mk.ebar.management.data.model.SettlementType
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.multiPosSettlementOption

import app.util2.AppUtils

class EmployeeSettlementFragment : BaseBindingDialogFragment<ToolbarActionBindingBase>(R.layout.dialog_employees_settlement), CacheStore {
    /**
     * Stays 0 until onCreate reads pos_id. onStart and onStop pass it through
     * AppUtils.nonZeroOrNull and skip the lookup when that gives null.
     */
    var posId: Long = 0
    val viewModel = App.viewModelFactory.create(SettlementViewModel::class.java)
    val categoryAdapter = ReceiptStatisticsAdapter(this)
    /**
     * Row clicks dispatch on the item's kind, and each action runs through the view model. TABLE
     * toggles settlement of the employee's receipts, CUSTOMER toggles the employee's settlement,
     * and any other kind throws.
     */
    private val employeeRevenuesAdapter = EmployeeRevenueAdapter(object: ItemClickListener {
            override fun onItemClick(view: View, item: UniqueItem) {
                item as EmployeeRevenueItem
                val vm = viewModel
                when (item.type) {
                    CategoryKind.TABLE -> AppUtils.launchInViewModelAuto(vm) { toggleEmployeeReceiptSettlement(vm, item) }
                    CategoryKind.CUSTOMER -> AppUtils.launchInViewModelAuto(vm) { toggleEmployeeSettlement(vm, item) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            override fun release() {}
        }
    )
    /**
     * Starts as SettlementType.ALL and is replaced only by a positive settlement_type argument.
     * getShowCash, getShowInvoice and getShowPoS read its flags.
     */
    private var channels : IncomeChannels = SettlementType.ALL

    override fun createViewModel(): androidx.lifecycle.ViewModel {
        return viewModel
    }

    /**
     * errorState holds the selected employee category, or null when nothing is selected.
     */
    override fun getSelectedCategory(): LiveData<SelectedEmployeeSettlementCategory> {
        return viewModel.errorState
    }

    /**
     * Compares only the employee id, so a row counts as selected whatever type was chosen.
     */
    override fun isSelected(selectedCategory: SelectedEmployeeSettlementCategory, item: ReceiptStatistics): Boolean {
        val userId = item.userId
        return selectedCategory.employeeId == userId
    }

    /**
     * Clicking the same employee and type again clears the selection by posting null. Any other
     * click posts a new selection built from the view model's POS id, date and database. postValue
     * applies later on the main thread, so a read right after this can still see the old value.
     */
    override fun onCategoryClick(view: View, item: ReceiptStatistics, type: SettlementType) {
        val userId = item.userId
        val vm = viewModel
        val selectedCategory = vm.errorState
        var current = selectedCategory.value
        if (current != null && current.employeeId == userId && current.type == type) {
            selectedCategory.postValue(null)
        } else {
            current = SelectedEmployeeSettlementCategory(vm.selectedPosId, userId, type, vm.dateMillis.value, vm.database)
            selectedCategory.postValue(current)
        }
    }

    override fun getCurrentEmployee(): LiveData<EmployeeProfile> {
        return viewModel.statusSource
    }

    override fun getRestricted(): LiveData<Boolean> {
        return viewModel.printerConfig
    }

    override fun getCanPrintTickets(): LiveData<Boolean> {
        return viewModel.loadingState
    }

    override fun getChannels(): IncomeChannels {
        return channels
    }

    override fun getEmployeeRevenuesAdapter(): EmployeeRevenueAdapter {
        return employeeRevenuesAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // getInt returns 0 for a missing key, so the default channels stay unless the value is
            // positive.
            val settlementType = arguments.getInt("settlement_type").takeIf { it > 0 }
            if (settlementType != null) {
                this.channels = IncomeChannels(settlementType)
            }
        }
        val posArguments = this.arguments
        if (posArguments != null) {
            val posId = posArguments.getLong("pos_id")
            val context = requireContext()
            // Inside this block `this` is the channels object, and that is what Listener receives.
            channels.apply {
                val vm = viewModel
                vm.selectedPosId = posId
                val manager = vm.receiptManager
                val option = multiPosSettlementOption(
                    manager.configs.value
                )
                val defaultOption = MultiPosSettlementOption.DEFAULT
                val selectedIds = vm.selectedEmployeeIds
                // DEFAULT seeds the list with this POS only when it is still null. CURRENT always
                // resets it to this POS, and ALL posts an empty list. Any other option leaves it
                // as it is.
                if (option == defaultOption) {
                    if (selectedIds.value == null) {
                        selectedIds.postValue(listOf(posId))
                    }
                } else if (option == MultiPosSettlementOption.CURRENT) {
                    selectedIds.postValue(listOf(posId))
                } else if (option == MultiPosSettlementOption.ALL) {
                    selectedIds.postValue(emptyList())
                }
                // Without a loaded profile a toast is shown and the statistics are not wired, but
                // posId is still stored below.
                val profile = manager.profile.value ?: return@apply run {
                    Toast.makeText(context, 2132017216, Toast.LENGTH_SHORT).show()
                }
                // switchMap hands each posLiveData value to Listener, which supplies a new
                // statistics source, and receiptOrders follows that source.
                val statistics = vm.posLiveData.switchMap(
                    Listener(
                        vm,
                        this,
                        profile,
                        1
                    )
                )
                vm.receiptOrders.addSource(statistics)
                // loadingState follows manager.pos mapped through ScreenLambda with the profile,
                // and getCanPrintTickets returns it.
                vm.loadingState.addSourceWithMapper(manager.pos) { ScreenLambda(profile, 1)(it) as Boolean? }
            }
            this.posId = posId
        } else {
            dismiss()
        }
    }

    /**
     * Looks up the restaurant id for this POS and hands it to SettlementsCacheHandler. onStop does
     * the same with the extra true flag.
     */
    override fun onStart() {
        super.onStart()
        val posId = AppUtils.nonZeroOrNull(posId)
        if (posId != null) {
            AppUtils.subscribeAsync(
                viewModel.database.getPosDao().getRestaurantIdSingle(posId.toLong()), SettlementsCacheHandler(this))
        }
        // Sets a fixed width from a dimension resource and wraps the height. This is skipped when
        // the dialog has no window.
        if (dialog?.window != null) {
            dialog?.window?.setLayout(resources.getDimensionPixelSize(2131165330),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStop() {
        super.onStop()
        val posId = AppUtils.nonZeroOrNull(posId)
        if (posId != null) {
            AppUtils.subscribeAsync(
                viewModel.database.getPosDao().getRestaurantIdSingle(posId.toLong()), SettlementsCacheHandler(this, true))
        }
    }

    /**
     * Resets selectedEmployeeIds to the state of the object returned by
     * repository.createViewModel().
     */
    override fun onDestroy() {
        super.onDestroy()
        val vm = viewModel
        vm.selectedEmployeeIds.postValue(vm.repository.createViewModel().state)
    }

    override fun onPrintClick(view: View, item: ReceiptStatistics) {
        val context = view.context
        val vm = viewModel
        AppUtils.launchInViewModelAuto(vm) { printStatistics(vm, context, item) }
    }

    /**
     * Does nothing while printerConfig is true. Otherwise it opens a one-item menu whose choice
     * runs OptionsClickListener.
     */
    override fun onOptionsClick(view: View, item: ReceiptStatistics) {
        val value = viewModel.printerConfig.value
        if (value == true) {
            return
        }
        val builder = androidx.appcompat.app.AlertDialog.Builder(view.context)
        builder.setItems(listOf(view.context.getString(2132017512)).toTypedArray(),
            OptionsClickListener(this, view, item)
        )
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Without a chosen date it uses the current time minus 3,600,000 ms (one hour). The child
     * dialog's tag carries the POS id.
     */
    override fun onItemClick(view: View, item: UniqueItem) {
        item as ReceiptStatistics
        val currentPosId = posId
        val userId = item.userId
        val date = viewModel.dateMillis.value ?: (Date().time - 1000*60*60L)
        val fragment = SettlementFragment()
        val bundle = Bundle()
        bundle.putLong("pos_id", currentPosId)
        bundle.putLong("employee_id", userId)
        bundle.putLong("date", date)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "employee_settlement_$currentPosId")
    }

    class EnableViewRunnable(val view: View) : Runnable {
        override fun run() {
            view.isEnabled = true
        }
    }

    /**
     * Returns early without a context or POS list. Otherwise it lists the POS names, pre-checking
     * those whose id is in checkedItemIds (none when that list is null), and reports each toggle
     * to SettlementChoiceListener.
     */
    fun showPosPicker(view: View, posList: List<Pos>?, checkedItemIds: List<Long>?) {
        val context = view.context
        if (context == null || posList == null) {
            return
        }
        // Re-enabled after a short delay to block repeated taps
        view.isEnabled = false
        view.postDelayed(EnableViewRunnable(view), 500)
        val items = posList.map { pos ->
            pos.localizedName
        }.toTypedArray()
        // Built from the same posList in the same order, so index i matches items[i].
        val checkedItems = posList.map { pos ->
            checkedItemIds?.contains(pos.id) == true
        }.toBooleanArray()
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, 2132082700)
        builder.setTitle(context.getString(2132017568))
            .setMultiChoiceItems(items, checkedItems, SettlementChoiceListener(posList, this))
            .create()
            .show()
    }

    override fun getShowCash(): Boolean {
        return channels.cash
    }

    override fun getShowInvoice(): Boolean {
        return channels.invoice
    }

    override fun getShowPoS(): Boolean {
        return channels.pos
    }

    override fun release() {}

}
