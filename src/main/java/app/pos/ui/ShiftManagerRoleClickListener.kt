/*
 * Reacts to a dialog choice by asking for shift-manager access before configuring an ESC printer.
 */
package app.pos.ui

import android.content.DialogInterface
import android.net.Uri
import mk.ebar.management.R
import mk.ebar.management.data.model.Role

class ShiftManagerRoleClickListener(privateFiscalPrinterFragment: FiscalPrinterFragment, private val uri: Uri, private val deviceItem: DeviceItem) :
        DialogInterface.OnClickListener {
    val fiscalPrinterFragment: FiscalPrinterFragment

    init {
        fiscalPrinterFragment = privateFiscalPrinterFragment
    }

    /**
     * The clicked index is ignored. A new view model is created on every click, and the printer
     * setup with the stored uri and items runs in the access callback.
     */
    override fun onClick(dia: DialogInterface?, which: Int) {
        fiscalPrinterFragment.createViewModel().requestRoleAccess(fiscalPrinterFragment.requireActivity(), Role.SHIFT_MANAGER, R.string.pos_access_shift_manager) {
            fiscalPrinterFragment.configureEscPrinter(this.uri, true, this.deviceItem.items)
        }
    }
}
