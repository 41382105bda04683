/*
 * One function object whose behaviour is picked by mode: mode 0 clears a dialog's loading flag,
 * mode 1 describes a USB endpoint by the passed index, and any other mode tests whether a receipt
 * table holds the stored receipt.
 */
package app.pos.ui

import android.hardware.usb.UsbInterface
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptTable
import mk.ebar.management.printer.fiscal.connector.UsbDeviceConnector
import app.receipt3.ReceiptsViewModel2

class DispatchFunction(val argument: Any?, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (mode) {
            0 -> {
                (argument as app.ui.BaseBindingDialogFragment<*>).loading.postValue(false)
                return Unit
            }
            1 -> { return with(UsbDeviceConnector) { (argument as UsbInterface).describeEndpoint(p as Int) } }
            else -> {
                // A p that is not a ReceiptTable throws ClassCastException here.
                p as ReceiptTable
                val list: List<OrderProviderType?> =
                    ReceiptsViewModel2.PROVIDER_ORDER
                // Matches by id, so two distinct Receipt objects with equal ids count as the same
                // receipt.
                return p.receipt.id == (argument as Receipt).id
            }
        }
    }
}
