package mk.ebar.management.rfid.reader

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.z_2

interface RfidReader {
    val address: String
    var requiresTag: Boolean

    companion object {
        fun getType(uri: Uri) {

        }
    }

    fun register(activity: FragmentActivity, listener: RfidScanListener)
    fun unregister(activity: FragmentActivity, listener: RfidScanListener)
    fun isAvailableLiveData(): z_2<Boolean>
    fun isAvailable(activity: FragmentActivity): Boolean

    fun start(activity: FragmentActivity)
    fun stop(activity: FragmentActivity)
}
