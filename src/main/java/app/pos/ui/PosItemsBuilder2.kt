/*
 * Turns an employee profile, a POS and the restaurant config into the ordered item list of the POS
 * grid. It yields nothing unless the POS belongs to this terminal. Otherwise it adds the action
 * tiles, then a POS header, a printers header, and one row each for the fiscal printer and the
 * receipt printer. The first four tiles are fed from view model LiveData through mappers, so their
 * text comes from the selected data and the date.
 */
package app.pos.ui

import app.pos.RestaurantSyncController
import app.printer.ReceiptLookupFunction
import app.util2.postOrSetValue
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.canEmployeeDoDailyClosure
import mk.ebar.management.data.model.toDisplayPrice

class PosItemsBuilder2(
    private val deviceInfo: RestaurantSyncController,
    private val api: PosViewModel
) : (EmployeeProfile?, Pos?, Map<RestaurantConfigType, RestaurantConfig>?) -> List<Any> {
    override fun invoke(profile: EmployeeProfile?, pos: Pos?, config: Map<RestaurantConfigType, RestaurantConfig>?): List<Any> {
        // A missing profile, employee or role counts as not a manager.
        val isManager = profile
            ?.employee?.role?.isAtLeast(Role.SHIFT_MANAGER) ?: false
        pos ?: return emptyList()
        // Only the POS whose device UUID matches this terminal's UUID gets items.
        if (pos.deviceUUID != deviceInfo.terminalUuid)
            return emptyList()

        return ArrayList<Any>().apply {
            add(PosListItem(PosViewModel.ICON_ORDER, pos).apply {
                // The cash in, cash out and X report tiles show the fiscal printer's cash in, cash
                // out and cash sum, while the kitchen tile shows the date.
                logBuffer.addSourceWithMapper(api.selectedLiveData) { ReceiptLookupFunction(3)(it) as String }
            })
            add(PosListItem(PosViewModel.ICON_PAYMENT, pos).apply {
                logBuffer.addSourceWithMapper(api.selectedLiveData) { PriceFormatter(0)(it) as String }
            })
            add(PosListItem(PosViewModel.ICON_TABLE, pos).apply {
                logBuffer.addSourceWithMapper(api.selectedLiveData) { it?.cashSum?.toDisplayPrice() ?: "" }
            })
            add(PosListItem(PosViewModel.ICON_KITCHEN, pos).apply {
                logBuffer.addSourceWithMapper(api.dateLiveData) { it?.toString() }
                // Shown to managers, or to others when the config allows daily closure.
                visible.postOrSetValue(isManager || config.canEmployeeDoDailyClosure())
            })
            add(PosListItem(PosViewModel.ICON_RECEIPT, pos))
            add(PosListItem(PosViewModel.ICON_PRINTER, pos))
            add(PosListItem(PosViewModel.ICON_STAFF, pos))
            add(PosListItem(PosViewModel.ICON_CLOSE, pos))
            // The refresh tile exists for managers only.
            if (isManager) add(PosListItem(PosViewModel.ICON_REFRESH, pos))

            add(PosHeaderItem(pos, api.terminalMediator, api.nameLiveData))

            add(DepartmentHeaderItem(R.string.printers, pos.localizedName))

            // With no fiscal printer URL, a plain PosItem fills the slot; the flag is true for the
            // fiscal slot and false for the receipt printer slot below.
            if (pos.fiscalPrinterUrl.isNullOrEmpty()) {
                add(PosItem(pos, true))
            } else add(PosDeviceItem(pos, pos.localizedName, pos.fiscalPrinterUrl, true))

            if (pos.printerUrl.isNullOrEmpty()) {
                add(PosItem(pos, false))
            } else add(PosDeviceItem(pos, pos.localizedName, pos.printerUrl, false))
        }
    }
}
