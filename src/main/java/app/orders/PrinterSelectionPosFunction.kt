/*
 * Callback given a POS that builds and shows a printer picker. It stops unless the POS is bound to
 * this device, and takes the POS printer URL as the only option. It then shows a list dialog,
 * bound to the owner's lifecycle, and picking a row starts printing.
 */
package app.orders

import androidx.appcompat.app.AlertDialog
import app.ui.LifecycleBinder
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptOrders

internal class PrinterSelectionPosFunction(
    private val owner: OrderActions,
    private val posId: Long,
    private val receipt: ReceiptOrders
) : (Pos?) -> Unit {

    override fun invoke(pos: Pos?) {
        // A null POS ends the call with no dialog.
        if (pos == null) return

        // Only the device this POS is bound to offers its printers.
        val deviceUUID = pos.deviceUUID
        val ownUUID = owner.posRepository.graph.deviceKey
        // A POS bound to another device, or to none, yields no picker.
        if (deviceUUID != ownUUID) return

        val system = ArrayList<PrinterOption>()
        val printerUrl = pos.printerUrl
        // Without a printer URL the option list stays empty, so the dialog shows a title and no
        // rows.
        if (printerUrl != null) system.add(PrinterOption(printerUrl))

        // If the fragment is gone or has no context, nothing is shown.
        val fragment = owner.fragmentRef.get()
        if (fragment == null) return
        val context = fragment.context ?: return

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(2132018015)

        // Each option gets one label from the same string resource, so label i lines up with
        // system[i] for the click handler.
        val labels = ArrayList<String>(system.size)
        for (option in system) {
            option.javaClass
            val name = owner.appContext.getString(2132017998)
            labels.add(name)
        }

        dialogBuilder.setItems(
            labels.toTypedArray<CharSequence>(),
            PrinterChoiceClickListener(system, owner, posId, receipt)
        )
        val printerPickDialog = dialogBuilder.create()

        LifecycleBinder.bindDialog(printerPickDialog, owner.bridge)
        printerPickDialog.show()
    }
}
