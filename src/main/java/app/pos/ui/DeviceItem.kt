/*
 * Describes a full-width device row from a department name and an optional connection URL. The
 * URL's scheme picks the icon and label, and its host becomes the address. The URL string keys a
 * StatusChecker in TimedRequestRunner.checkers, so rows with the same URL share one checker and
 * its status LiveData. Subclasses decide isEnabled.
 */
package app.pos.ui

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.net.SocketUtils
import app.status.StatusChecker
import app.printing.TimedRequestRunner
import app.database.SwitchableLiveData
import mk.ebar.management.R
import java.util.Locale

abstract class DeviceItem(
    @JvmField val departmentName: String,
    @JvmField val url: String?,
    @JvmField val items: SwitchableLiveData<PrinterStatusInfo>
) : FullWidthItem {

    @JvmField
    val uri: Uri?
    val iconRes: Int

    @JvmField
    val label: String
    val address: String

    @JvmField
    val statusLiveData: MutableLiveData<Int>
    val statusMediator: MediatorLiveData<Any?>

    init {
        uri = if (url != null) Uri.parse(url) else null

        // Lowercased with Locale.ROOT so "TCP" matches "tcp" in any locale. A null URL gives a
        // null scheme, icon 0 and label "n/a".
        val scheme: String? = uri?.scheme?.lowercase(Locale.ROOT)
        iconRes = when (scheme) {
            "bt" -> R.drawable.bluetooth_won_address
            "tcp" -> R.drawable.net_group_won_address
            "usb" -> R.drawable.usb_won_address
            else -> 0
        }

        if (uri != null) {
            val text: String? = when (scheme) {
                "bt" -> "Bluetooth"
                // IP hosts are shown with their last number replaced by 1
                "tcp" -> uri.host
                    ?.takeIf { SocketUtils.isIpAddress(it) }
                    ?.let { Regex("\\d+$").replace(it, "1") }
                "usb" -> uri.host
                else -> null
            }
            label = text ?: "n/a"
        } else label = "n/a"

        this.address = uri?.host ?: "n/a"
        val urlStr: String = url ?: ""
        // A null URL uses the empty-string key, so every URL-less row shares one checker.
        val checker = TimedRequestRunner.checkers.getOrPut(urlStr) { StatusChecker() } as StatusChecker
        this.statusLiveData = checker.status
        val mediator: MediatorLiveData<Any?> = MediatorLiveData()
        mediator.addSource(statusLiveData, ObserverFunctionAdapter(GenericFunction(0)))
        this.statusMediator = mediator
    }

    /**
     * The Int hash is widened to Long before adding and shifting: a hash of 5 gives (5 + 196608)
     * shl 8 = 50332928.
     */
    override val itemIdCode: Long
        get() = (departmentName.hashCode() + 196608L) shl 8

    override val fullWidth: Boolean
        get() = true

    open val isEnabled: Boolean
        get() = false

    /** isEnabled under the name the printer row's binding reads (it picks the row's background). */
    fun isActive(): Boolean = isEnabled
}
