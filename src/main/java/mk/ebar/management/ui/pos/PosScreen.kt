package mk.ebar.management.ui.pos

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.lifecycleScope
import app.database.AppSettings
import app.orders.FiscalIntegrityError
import app.orders.PosOrdersViewModel
import app.pos.OrderViewModel
import app.receipt3.BaseViewModel
import app.util2.AppUtils
import app.util2.asyncInLifecycleAuto
import app.util2.isPrivateHost
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mk.ebar.management.rfid.reader.RFIDReadersManager

// The names the POS screen reads its view model, settings and helpers by.

/** The POS's session: the receipt manager of the signed-in employee and the selected POS. */
val BaseViewModel.session: OrderViewModel get() = orderViewModel

private val lastReceipts = WeakHashMap<PosOrdersViewModel, LiveData<FiscalIntegrityError?>>()

/**
 * The fiscal check of the POS's closed receipts against the fiscal printer (the last-receipt
 * dialog), one per view model: each fiscal check input gives its own result LiveData.
 */
@Suppress("UNCHECKED_CAST")
val PosOrdersViewModel.lastReceipt: LiveData<FiscalIntegrityError?>
    get() = lastReceipts.getOrPut(this) {
        fiscalCheckStatus.switchMap { result: Any? ->
            result as? LiveData<FiscalIntegrityError?> ?: MutableLiveData(result as FiscalIntegrityError?)
        }
    }

/** The check runs again (its inputs count one refresh more). */
fun PosOrdersViewModel.refreshLastReceipt() = incrementCounter()

/** The POS's status colour (sync, auto-logout, peripheral terminal). */
val PosOrdersViewModel.statusUpdates: LiveData<Int> get() = syncState

/** Keyboard-type barcode and card scanners come in through the card readers' manager. */
fun BaseViewModel.keyboardScanner(): RFIDReadersManager = repository.rfidReaders()

val AppSettings.language: String get() = language()

/** The difference between the app's and the fiscal printer's daily totals. */
val FiscalIntegrityError?.amount: Double get() = this?.difference ?: 0.0

val FiscalIntegrityError?.isPrinting: Boolean get() = this?.isLoading == true

/** A sync endpoint on the local network (a POS's LAN server), not the cloud. */
val Uri.isDownloaded: Boolean get() = isPrivateHost()

/** The sync endpoints (WebSocket), without plain REST hosts. */
fun List<Uri>.filterRestUpdates(): List<Uri> = filter { it.scheme == "wss" || it.scheme == "ws" }

fun Context.appLocale(): Locale = AppUtils.getAppLocale(this)

/** Runs on the main thread while the owner lives (the screen's dialogs and fragments are touched). */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)

fun <T> LifecycleOwner.backgroundTask(block: suspend CoroutineScope.() -> T) = asyncInLifecycleAuto(this, block)

/** The POS's latest events (the menu follows them). */
val PoSOrdersActivity.posEvents get() = viewModel.session.posEvents

private var restarting = false

/** The app is restarting itself (the POS screen's working-day restart sets it before the restart). */
var app.ui.UpdateActivity.CurrentActivityHolder.isRestarting: Boolean
    get() = restarting
    set(value) { restarting = value }
