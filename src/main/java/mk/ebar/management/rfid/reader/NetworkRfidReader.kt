/*
 * Reads tag ids from a remote reader over a line-based TCP protocol and forwards them to the first
 * registered listener. start launches one IO coroutine that keeps reconnecting to ip:port while
 * the reader is active, waiting one second between attempts, and each connection publishes its
 * availability through the LiveData. Within a connection, a timer writes a ping line every
 * CONNECTION_TIMEOUT and closes the socket once no line has arrived for longer than that, while
 * the coroutine reads lines and dispatches those that start with C. stop clears the active flag,
 * closes the socket and cancels the job, which ends the loop; register and unregister only edit
 * the listener list.
 */
package mk.ebar.management.rfid.reader

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.util.Hex
import java.net.Socket
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import okhttp3.internal.closeQuietly
import app.util2.launchOnIoNamed

class NetworkRfidReader(val ip:String, val port:Int = 9105) : RfidReader {

    override val address: String
        get() {
            return ip
        }

    override var requiresTag= false

    private val currentListeners = ArrayList<RfidScanListener>()

    private val isAvailableLiveDataInternal = MutableLiveData(false)
    override val isAvailableLiveData:LiveData<Boolean> = isAvailableLiveDataInternal

    override fun isAvailable(activity: FragmentActivity): Boolean {
        // True only while a connection is held, because currentSocket is set once connected and
        // cleared in the finally block after each disconnect.
        return currentSocket?.isConnected ?: false
    }

    override fun register(activity: FragmentActivity, listener: RfidScanListener) {
        currentListeners.add(listener)
    }

    override fun start(activity: FragmentActivity) {
        // A second start while running is ignored, so only one reconnect loop exists at a time.
        if(isActive){
            return
        }
        isActive = true
        currentJob = launchOnIoNamed("rfid"){
            try {
                // Each pass of this loop is one connection attempt, and it repeats until the
                // reader is stopped.
                while(isActive) {
                    var timer: Timer? = null
                    try {
                        Socket(ip, port).apply {
                            soTimeout = 3000
                            tcpNoDelay = true
                            use { server ->
                                currentSocket = this
                                isAvailableLiveDataInternal.postValue(true)
                                server.getInputStream().bufferedReader().use {
                                    var lastPingReceived = 0L
                                    // The line sequence can be iterated only once, matching the
                                    // single pass over the stream.
                                    it.lineSequence().constrainOnce().apply {
                                        server.getOutputStream().use { writer ->
                                            // Pings the peer periodically and drops the connection when no line arrived within the timeout
                                            timer = Timer(false).apply {
                                                schedule(object : TimerTask() {
                                                    override fun run() {
                                                        try {
                                                            writer.write("P:${System.currentTimeMillis()}\n".toByteArray())
                                                            // With CONNECTION_TIMEOUT at 5000, the first tick at
                                                            // 2500 ms only seeds lastPingReceived if no line has
                                                            // come yet; any later tick that finds more than 5000
                                                            // ms since the last line or seed closes the socket.
                                                            if (lastPingReceived > 0 && System.currentTimeMillis() - lastPingReceived > (CONNECTION_TIMEOUT)) {
                                                                Log.i("NetowrkRfidReader","Closing because of Timeout!")
                                                                server.closeQuietly()
                                                            }
                                                            if (lastPingReceived == 0L) {
                                                                lastPingReceived = System.currentTimeMillis()
                                                            }
                                                        }catch (e:Exception){
                                                            // A failed write means the connection is gone, so
                                                            // the task cancels itself and closes the socket to
                                                            // unblock the reading coroutine.
                                                            Log.i("NetowrkRfidReader","Closing: ${e.message}")
                                                            cancel()
                                                            server.closeQuietly()
                                                        }
                                                    }
                                                }, CONNECTION_TIMEOUT /2, CONNECTION_TIMEOUT)
                                            }
                                            // Reads now block without limit, so a silent peer is
                                            // detected only by the timer closing the socket, which
                                            // makes the blocked read throw.
                                            server.soTimeout = 0
                                            forEach { line ->
                                                lastPingReceived = System.currentTimeMillis()
                                                // For a line "C:0102" the parts are C and 0102,
                                                // which decodes to the bytes 0x01 and 0x02; a bare
                                                // "C" is logged but not dispatched, and any other
                                                // prefix is only logged.
                                                line.trim().trim('\n').split(":").apply {
                                                    if (first() == "C") {
                                                        Log.i("NetowrkRfidReader","Read: ${getOrNull(1)}")
                                                        if (size >= 2) {
                                                            // Only the first registered listener receives scans,
                                                            // with a null tag because no Android Tag exists for
                                                            // network reads.
                                                            currentListeners.firstOrNull()?.onScan(Hex.stringToBytes(get(1)), null)
                                                        }
                                                    } else {
                                                        Log.w("NetowrkRfidReader","Read: ${getOrNull(1)}")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (t: Exception) {
                        // Connection failures and closures land here, so the loop keeps retrying
                        // instead of ending the job.
                        Log.w("RemoteNFC", "Disconnected (${t.message})")
                    } finally {
                        // Runs after every attempt, successful or not: it clears availability and
                        // the socket, stops the timer, and pauses one second before reconnecting
                        // if still active.
                        isAvailableLiveDataInternal.postValue(false)
                        Log.w("RemoteNFC", "Disconnected!")
                        currentSocket = null
                        timer?.cancel()
                        if (isActive) {
                            delay(1000)
                        }
                    }
                }
            }catch (e:Exception) {
                Log.w("NetowrkRfidReader",e.message?:"err")
            }
        }
    }

    override fun stop(activity: FragmentActivity) {
        // Clearing the flag ends the loop, closing the socket unblocks a read in progress, and
        // cancelling the job interrupts the reconnect delay.
        isActive = false
        currentSocket?.closeQuietly()
        currentJob?.cancel()
        currentJob = null
    }

    override fun unregister(activity: FragmentActivity, listener: RfidScanListener) {
        currentListeners.remove(listener)
    }

    /**
     * Written by the IO coroutine and read from other threads by isAvailable and stop.
     */
    private var currentSocket: Socket? = null

    private var isActive = false

    private var currentJob: Job? = null

    companion object {
        /**
         * Ping period in milliseconds and the longest silence allowed before the socket is closed;
         * the first ping goes out after half of it.
         */
        const val CONNECTION_TIMEOUT = 5000L
    }
}
