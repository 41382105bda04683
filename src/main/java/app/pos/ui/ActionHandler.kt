/*
 * Turns a callback value into a saved printer address. Kind 0 takes a printer Uri and stores its
 * text form against a POS or a production department on a background IO job, depending on which
 * device row the handler was built for. The handler is itself a function, so it can be passed
 * wherever a one-argument callback is expected. Its extra arguments are captured at construction
 * and cast back on each call.
 */
package app.pos.ui

import android.net.Uri
import app.pos.SetMarkerPrinterAction
import app.pos.UpdatePrinterUrlJob
import app.util2.AppUtils

class ActionHandler(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? =
        when (kind) {
            0 -> {
                // All three casts throw ClassCastException if the handler was built with values of
                // other types.
                val printerUrl = text as Uri
                val deviceItem = arg1 as DeviceItem
                val fragment = arg2 as FiscalPrinterFragment
                // Only two row types are handled: any other item, or a department row whose
                // department is null, falls through and nothing is saved.
                if (deviceItem is PosDeviceItem) {
                    val posViewModel = fragment.createViewModel()
                    val longId = deviceItem.pos.id
                    val sUri = printerUrl.toString()
                    val posOrderRepository = posViewModel.repository
                    // The repository is read on the caller's thread before launching, so the IO
                    // block only captures it and two plain values.
                    AppUtils.launchOnIoNamed(
                        "savePosPrinter",
                    ) { SetMarkerPrinterAction(posOrderRepository, longId, sUri).invoke() }
                } else if (deviceItem is ProductionDepartmentItem2 && deviceItem.productionDepartment != null) {
                    val posViewModel = fragment.createViewModel()
                    val longId = deviceItem.productionDepartment.id
                    val sUri = printerUrl.toString()
                    val posOrderRepository = posViewModel.repository
                    AppUtils.launchOnIoNamed(
                        "saveProdPrinter",
                    ) { UpdatePrinterUrlJob(posOrderRepository, longId, sUri)() }
                }
                // The callback result is always Unit, so callers get no sign of whether a save was
                // started.
                Unit
            }

            // Kinds 1, 2 and 3 (a Ktor header step, an employee's NFC tag, a new menu item) are
            // created by no caller.
            else -> Unit
        }

}
