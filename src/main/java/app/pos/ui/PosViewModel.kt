package app.pos.ui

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
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.localizeList
import java.util.Date

/**
 * View model for the POS screen. combinedState joins the profile, the selected POS and the
 * restaurant with this device's terminal rows.
 */
class PosViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {
    val posMediator = SwitchableLiveData<Pos?>(3)
    val terminalMediator = SwitchableLiveData<FiscalActionStatus?>(3)
    val nameLiveData = MutableLiveData<String>("")
    val dateLiveData = MutableLiveData<Date?>()
    val selectedLiveData = MutableLiveData<FiscalCashState?>()
    val combinedState: MediatorLiveData<*>

    init {
        val local = repo.localSource
        // Only terminal rows for this device's UUID are observed, wrapped in distinctLiveData
        // before localizeList.
        val terminalLiveData = AppUtils.distinctLiveData(
            local.db.terminalDao().getByTerminalUUIDLiveData(repo.deviceUuid)
        ).localizeList(local.db)
        val factory = PosItemsBuilder2(repo, this)
        // PosItemsBuilder2 builds the item state from the profile, the POS held in posMediator and
        // the restaurant.
        val stateLiveData = combineThree(pos.profile, posMediator, pos.restaurant, factory)
        val mediator = SwitchableLiveData<Any?>(3)
        // Terminal rows pass through DepartmentPrintMapper(1) before they are merged.
        mediator.setSource(terminalLiveData, DepartmentPrintMapper(1))
        // MergeListsAction(0) merges the item state with the mapped terminal data.
        combinedState = combineTwo(stateLiveData, mediator, MergeListsAction(0))
    }

    companion object {
        /** Icon and title resources of the POS actions. */
        val ICON_ORDER: IntPair = IntPair(R.drawable.see_orders, R.string.title_orders)
        val ICON_PAYMENT: IntPair = IntPair(R.drawable.card, R.string.action_finalNotFiscal)
        val ICON_TABLE: IntPair = IntPair(R.drawable.rest_table, R.string.tables)
        val ICON_KITCHEN: IntPair = IntPair(R.drawable.ic_menu, R.string.title_kitchen)
        val ICON_RECEIPT: IntPair = IntPair(R.drawable.receipt, R.string.title_see_data)
        val ICON_PRINTER: IntPair = IntPair(R.drawable.printer, R.string.departments)
        val ICON_STAFF: IntPair = IntPair(R.drawable.user, R.string.title_staff)
        val ICON_CLOSE: IntPair = IntPair(R.drawable.settings, R.string.title_pos_profile)
        val ICON_REFRESH: IntPair = IntPair(R.drawable.refresh, R.string.action_refresh)
    }
}
