/*
 * Holds the POS panel's state: the current POS and fiscal status as switchable LiveData, plus
 * name, date and cash-state fields. In init the terminal's production departments are read by
 * terminal UUID, passed through AppUtils.distinctLiveData and localizeList, and mapped into a
 * mediator. The profile, POS and configs are combined into stateLiveData, and combinedState joins
 * both through MergeLists. The getters expose the same objects under other names, and
 * requestRoleAccess runs its action only for an employee whose role is at least the one asked for.
 */
package app.pos.ui

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.printer.DepartmentPrintMapper
import app.printer.FiscalCashState
import app.printing.FiscalActionStatus
import app.receipt3.BaseViewModel
import app.util2.AppUtils
import app.util2.combineThree
import app.util2.combineTwo
import app.database.SwitchableLiveData
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.localizeList
import java.util.Date

class PosViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {
    val posMediator = SwitchableLiveData<Pos?>(3)
    val terminalMediator = SwitchableLiveData<FiscalActionStatus?>(3)
    /**
     * Starts as an empty string, not null, unlike dateLiveData and selectedLiveData.
     */
    val nameLiveData = MutableLiveData<String>("")
    val dateLiveData = MutableLiveData<Date?>()
    val selectedLiveData = MutableLiveData<FiscalCashState?>()
    val combinedState: MediatorLiveData<*>

    init {
        val db = pos.getDatabase()
        val terminalLiveData = AppUtils.distinctLiveData(
            db.productionDepartmentDao().getByTerminalUUIDLiveData(repo.terminalUuid)
        ).localizeList(db)
        val factory = PosItemsBuilder2(repo, this)
        val stateLiveData = combineThree(pos.profile, posMediator, pos.configs, factory)
        val mediator = SwitchableLiveData<Any?>(3)
        // The observer runs on the main thread, which setting value requires. The mediator keeps
        // only DepartmentPrintMapper(1)'s form of the latest department list.
        mediator.addSource(terminalLiveData) { mediator.value = DepartmentPrintMapper(1)(it) }
        combinedState = combineTwo(stateLiveData, mediator) { a, b -> MergeLists(0).invoke(a, b) }
    }

    /** The panel's POS, as the printer set-up reads it. */
    val currentPos: LiveData<Pos?> get() = posMediator

    /** The fiscal printer's cash totals, last read. */
    val cashState: MutableLiveData<FiscalCashState?> get() = selectedLiveData

    /** The sync controller the device search saves through. */
    val dataSource: RestaurantSyncController get() = repository

    /**
     * Runs the action once an employee signs in with at least the given role; anyone else gets
     * the message.
     */
    fun requestRoleAccess(activity: FragmentActivity, role: Role, @StringRes message: Int, action: (EmployeeProfile) -> Unit) =
        orderViewModel.authenticateEmployee(activity) { profile ->
            if (profile != null && profile.employee?.role?.isAtLeast(role) == true) action(profile)
            else Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }

    /**
     * Each IntPair holds a drawable and then a string resource, and the tile's title is the
     * string: ICON_PAYMENT, for one, shows the card icon with the cash-out title.
     */
    companion object {
        /** Icon and title resources of the fiscal panel's tiles, each titled with the command it runs. */
        val ICON_ORDER: IntPair = IntPair(R.drawable.see_orders, R.string.p5_fiscal_cash_in)
        val ICON_PAYMENT: IntPair = IntPair(R.drawable.card, R.string.p5_fiscal_cash_out)
        val ICON_TABLE: IntPair = IntPair(R.drawable.rest_table, R.string.p5_fiscal_status_x)
        val ICON_KITCHEN: IntPair = IntPair(R.drawable.ic_menu, R.string.p5_fiscal_status_z)
        val ICON_RECEIPT: IntPair = IntPair(R.drawable.receipt, R.string.p5_fiscal_status_periodic)
        val ICON_PRINTER: IntPair = IntPair(R.drawable.printer, R.string.p5_fiscal_status_detailed)
        val ICON_STAFF: IntPair = IntPair(R.drawable.user, R.string.p5_fiscal_status_info)
        val ICON_CLOSE: IntPair = IntPair(R.drawable.settings, R.string.p5_fiscal_status_feed)
        val ICON_REFRESH: IntPair = IntPair(R.drawable.refresh, R.string.p5_fiscal_unblock)
    }
}
