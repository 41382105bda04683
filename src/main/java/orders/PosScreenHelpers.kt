package orders

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.orders.FiscalIntegrityError
import app.receipt3.LazyRefreshObserver
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.AppMessage
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.ViewMode
import mk.ebar.management.ui.pos.refreshLastReceipt
import mk.ebar.management.ui.pos.session
import pos.ui.TableReceiptsDialog

// The POS screen's (PoSOrdersActivity's) observers, listeners and shortcut actions.

/** The fiscal check's result shown in the POS screen's last-receipt dialog. */
typealias ReceiptSummary = FiscalIntegrityError?

class PosViewModelFactoryProvider(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}

typealias SelectedPosObserver = PosMenuObserver

class PosMenuObserver(private val activity: PoSOrdersActivity, private val kind: Int) : Observer<Pos?> {
    override fun onChanged(value: Pos?) = activity.invalidateOptionsMenu()
}

/** The signed-in employee changed: with nobody signed in the last screen comes back. */
class EmployeeObserver(private val activity: PoSOrdersActivity) : Observer<EmployeeProfile?> {
    override fun onChanged(value: EmployeeProfile?) {
        val fragmentClass = PoSOrdersActivity.lastFragmentClass
        if (value == null && fragmentClass != null) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(fragmentClass.simpleName)
            if (fragment == null || !fragment.isAdded) {
                activity.showFragment(fragmentClass.java.getDeclaredConstructor().newInstance() as androidx.fragment.app.Fragment)
                activity.viewMode = ViewMode.TABLES
            }
        }
        activity.invalidateOptionsMenu()
    }
}

class IgnoringObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}

class LoginStateObserver(private val activity: PoSOrdersActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) = activity.invalidateOptionsMenu()
}

/** Whether a fiscal check result is there (the last-receipt menu item). */
class ReceiptMapper : (ReceiptSummary) -> Boolean {
    override fun invoke(summary: ReceiptSummary) = summary != null
}

class LastReceiptObserver(private val activity: PoSOrdersActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = activity.invalidateOptionsMenu()
}

/** Keeps the cloud's entries out: true for a URI on [host]. */
class HostMatcher(private val host: String?, private val kind: Int) : (Uri) -> Boolean {
    override fun invoke(uri: Uri) = uri.host == host
}

/** Shows a failed background task's message. */
class TakeAwayErrorHandler(private val activity: PoSOrdersActivity, private val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) = Toast.makeText(activity, e.message ?: "Error", Toast.LENGTH_SHORT).show()
}

/** An order notification's receipt: an open one opens its table's receipts for the employee. */
class OpenReceiptCallback(private val activity: PoSOrdersActivity, private val tableId: Long, private val receiptId: Long) : (ReceiptStatus?) -> Unit {
    override fun invoke(status: ReceiptStatus?) {
        if (status == ReceiptStatus.OPEN) {
            activity.viewModel.session.withEmployee(activity) {
                TableReceiptsDialog.showWithDefaults(activity.supportFragmentManager, tableId, receiptId)
            }
        } else {
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(R.string.receipt_closed)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }
}

/** Ctrl+F: the fiscal tools of the POS. */
class CtrlFShortcutAction(private val activity: PoSOrdersActivity, private val kind: Int) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) = activity.openMenuAction(R.id.action_manage_daily_emission_pos)
}

/** Ctrl+R: the receipts. */
class CtrlRShortcutAction(private val activity: PoSOrdersActivity, private val kind: Int) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) = activity.openMenuAction(R.id.action_receipts)
}

/** The last-receipt dialog's print button: the check runs again. */
class PrintClickListener(private val activity: PoSOrdersActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.viewModel.refreshLastReceipt()
}

/** The POS row once loaded (the menu and the POS's LAN sync Wi-Fi follow it). */
class PosStartObserver(private val activity: PoSOrdersActivity, private val kind: Int) : (Pos) -> Unit {
    override fun invoke(pos: Pos) {
        activity.invalidateOptionsMenu()
        // With nobody signed in, the sign-in prompt for the loaded POS shows (its restaurant's employees).
        val session = activity.viewModel.session
        if (!session.isEmployeeLoggedIn() && session.loginVisible.value != true) session.showLogin(activity, pos.id)
    }
}

/** While the POS syncs in real time, the ticket printer service runs when this device serves a department or POS. */
class TicketPrinterObserver(private val activity: PoSOrdersActivity, private val kind: Int, private val restaurantId: Long) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val worker = activity.ticketPrinterWatcher.value
        if (value) {
            worker.observeTables(100L, { db: AppDatabase -> servesHere(db) }, activity.viewModel.database, arrayOf("ProductionDepartment", "Pos"))
        } else {
            worker.stopObserving()
        }
    }

    private fun servesHere(db: AppDatabase): Boolean {
        val uuid = activity.viewModel.repository.localDeviceUuid
        return db.productionDepartmentDao().getByRestaurantId(restaurantId).any { it.deviceUUID == uuid } ||
            db.posDao().getByRestaurantId(restaurantId).any { it.deviceUUID == uuid }
    }
}

/** The device alerts of a POS (app messages) as notifications while the POS screen lives. */
class AlertsMonitor(val activity: PoSOrdersActivity) {
    val deviceDao: AppDatabase get() = activity.viewModel.database
    var source: LiveData<List<AppMessage>>? = null
    var observer: Observer<List<AppMessage>>? = null
    val activeAlerts = LinkedHashMap<Long, ActiveAlert>()
    val notifier = AlertNotifier(activity)
    val mutex = kotlinx.coroutines.sync.Mutex()

    fun addMessages(messages: List<AppMessage>) = messages.forEach { activeAlerts[it.id] = ActiveAlert(it, notifier.show(it)) }

    fun deleteMessages(messages: List<AppMessage>) = messages.forEach {
        activeAlerts.remove(it.id)?.let { alert -> notifier.notificationManager.cancel(null, alert.notificationId) }
    }

    class ActiveAlert(val message: AppMessage, val notificationId: Int)
}

class AlertNotifier(private val activity: PoSOrdersActivity) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(activity)

    @android.annotation.SuppressLint("MissingPermission")
    fun show(message: AppMessage): Int {
        val channelId = "DeviceAlerts"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH))
        }
        val id = message.id.toInt()
        // A tap opens the message's table on this POS and marks the message seen (handleIntent's "table").
        val intent = Intent(activity, PoSOrdersActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("action", "table")
            .putExtra("tableId", message.targetId ?: 0L)
            .putExtra("messageId", message.id)
        notificationManager.notify(null, id, NotificationCompat.Builder(activity, channelId)
            .setSmallIcon(R.drawable.ic_baseline_print_24)
            .setContentTitle(activity.getString(message.type.label))
            .setContentText(message.message)
            .setContentIntent(PendingIntent.getActivity(activity, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build())
        return id
    }
}

/** The POS's setup (device, fiscal printer): a POS without a device gets this device assigned there. */
class AssignPrinterClickListener(private val kind: Int, private val pos: Pos, private val activity: PoSOrdersActivity) :
    android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
        app.pos.ui.PosDetailDialog().apply {
            arguments = android.os.Bundle().apply { putLong("pos_id", pos.id) }
        }.show(activity.supportFragmentManager, "dialog_pos_settings")
    }
}
