/*
 * Handles the pick of a printer from a dialog list and prints one receipt on it. The picked
 * StatusHolder's name serves as the printer URL, and the timestamp flag comes from the current
 * restaurant configs. When the POS device matches this device's uuid, the job goes to
 * TicketPrintingService as an intent. Otherwise ReceiptPrintCoroutine prints directly on an IO
 * task.
 */
package app.receipt

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.orders.StatusHolder
import app.printing.PrintReceiptIntentLambda
import app.printing.ReceiptPrintCoroutine
import app.printing.TicketPrintingService
import app.receipt3.BaseViewModel
import app.util2.AppUtils
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.shouldPrintTimeStampOnReceipt
import java.util.ArrayList

class PrintReceiptClickListener(
        private val items: ArrayList<StatusHolder>,
        private val presenter: BaseViewModel,
        private val pos: Pos,
        private val fragment: Fragment,
        private val localReceiptId: Long,
        receipt: Receipt?
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the index of the tapped entry, so items must be in the same order as the
        // dialog's list.
        val item = items[which]
        val printTimeStamp = presenter.orderViewModel.configs.value.shouldPrintTimeStampOnReceipt()
        if (pos.deviceUUID == presenter.orderViewModel.container.deviceUuid) {
            TicketPrintingService.sendPrintIntent(
                fragment.requireContext(),
                PrintReceiptIntentLambda(
                    printerUrl = item.name,
                    printTimeStamp = printTimeStamp,
                    receiptId = localReceiptId
                )
            )

        } else {

            // The context is taken on the calling thread so the IO task never touches the
            // fragment; requireContext throws if the fragment is detached.
            val context = fragment.requireContext()
            AppUtils.launchOnIoNamed(
                    "printReceiptDirect",
                    ReceiptPrintCoroutine(
                        item.name,
                        presenter.database,
                        localReceiptId,
                        context,
                        printTimeStamp,
                        null
                    )
            )
        }

    }
}
