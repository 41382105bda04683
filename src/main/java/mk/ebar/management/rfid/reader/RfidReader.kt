/*
 * Contract for a reader source: listeners are registered and unregistered per activity, the reader
 * is started and stopped with an activity, and availability is exposed both as LiveData and as a
 * direct check.
 */
package mk.ebar.management.rfid.reader

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

interface RfidReader {
    val address: String
    var requiresTag: Boolean

    companion object {
        fun getType(uri: Uri) {

        }
    }

    fun register(activity: FragmentActivity, listener: RfidScanListener)
    fun unregister(activity: FragmentActivity, listener: RfidScanListener)
    val isAvailableLiveData: LiveData<Boolean>
    fun isAvailable(activity: FragmentActivity): Boolean

    fun start(activity: FragmentActivity)
    fun stop(activity: FragmentActivity)
}
