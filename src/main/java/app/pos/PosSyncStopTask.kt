/*
 * Tears down POS syncing: it stops the background sync service on Android O and later, disconnects
 * the device, unsubscribes receipts on an IO coroutine, unlinks the pos source, marks
 * initialization done and restarts cloud auto-sync.
 */
package app.pos

import android.content.Context
import android.os.Build
import app.util2.AppUtils
import mk.ebar.management.services.BackgroundSyncService

class PosSyncStopTask(context: Context, receiptManager: ReceiptManager) : Runnable {

    private val context = context
    private val viewModel = receiptManager

    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BackgroundSyncService.ServiceController.stop(context)
        }
        viewModel.restaurantSyncController.let { sync ->
            viewModel.pos.value?.deviceUUID?.let {
                sync.components.ralveNorManager.disconnect(it)
            }
            viewModel.pos.value?.restaurantId?.let {
                AppUtils.launchOnIoNamed("unsubscribeReceipts") {
                    sync.unsubscribeReceipts(it)
                }
            }
            viewModel.pos.unlinkSource(true)
            viewModel.initialized.value = true
            sync.autoSyncWithCloud()
        }
    }
}
