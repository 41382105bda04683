package app.restaurant.tasks

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.pos.MenuRepository
import app.production.KindedItem
import app.production.ParseErrors
import app.util2.AppUtils

/**
 * The device tools section of the settings list: this terminal's device URI, the peripheral
 * terminal switch, re-sync, backup and the USB printer scan (DeviceSettingsBinding).
 */
class DeviceSettingsViewModel(val repository: MenuRepository) : KindedItem(ParseErrors.DEVICE_SETTINGS) {
    private val preferences = repository.container.settings.preferences

    val profile = repository.employeeProfile

    /** The card reader this terminal reads through (the readers manager's externalNfc); empty when none is set. */
    val deviceUri = MutableLiveData<String?>(preferences.getString("externalNfc", "") ?: "")

    val peripheralTerminal = MutableLiveData(preferences.getBoolean("isPeripheralTerminal", false))

    val showCardThird: Boolean = true

    // Five quick taps on the title open the re-sync and backup tools.
    var lastTapTime = 0L
    var tapCount = 0

    fun setDeviceUri(uri: String?) {
        preferences.edit().putString("externalNfc", uri.orEmpty()).apply()
        deviceUri.postValue(uri.orEmpty())
    }
}

/** Confirms forgetting the device URI. */
class DeviceUriConfirmListener(private val parent: DeviceSettingsViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = parent.setDeviceUri(null)
}

/** Clears the sync time, so the next start syncs everything again. */
class ResyncDialogListener(private val parent: DeviceSettingsViewModel, private val view: View) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.launchOnIoNamed("clearSyncTime") { ClearSyncTimeTask(parent, view)() }
    }
}

/** The backup button of the same dialog (RefreshClickListener runs the backup job). */
typealias BackupDialogListener = RefreshClickListener
