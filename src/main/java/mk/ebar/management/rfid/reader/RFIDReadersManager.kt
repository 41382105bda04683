/*
 * Keeps the list of RFID readers (the phone's NFC, network and Bluetooth readers), publishes it
 * through providersLiveData and acts as the one scan listener that every reader registers. enable
 * binds the manager to an activity and observes a shared-prefs url from which network or Bluetooth
 * readers are built or dropped, and stopAll undoes this for the same activity. Readers are
 * registered with the manager when the first listener arrives or when they are added while
 * listeners exist. onScan passes each scan to the newest listener and, for identification
 * listeners, looks up matching user identifications inside launchOnIo.
 */
package mk.ebar.management.rfid.reader

import android.app.Activity
import android.net.Uri
import android.nfc.Tag
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.util2.launchOnIo
import app.crash.CrashReporter
import app.database.SharedPrefsStringSetting
import app.pos.RestaurantSyncController
import java.lang.ref.WeakReference
import kotlin.text.toHexString

class RFIDReadersManager internal constructor(
    private val dataRepository: RestaurantSyncController,
    private val externalNFCLiveData: SharedPrefsStringSetting
) : RfidScanListener {

    companion object {

        const val TAG = "RfidReaders"

        /** The phone's own NFC reader (the list filters it in or out by this). */
        @JvmStatic
        fun isAndroidReader(reader: RfidReader): Boolean = reader is AndroidRfidReader

    }

    /**
     * Last external reader url the observer handled; when the setting changes, readers of this
     * url's type that don't match the new url are stopped and removed.
     */
    var prevDeviceUrl: String? = null

    /**
     * True from the first enable until stopAll; addProvider starts a new reader only while this is
     * set.
     */
    private var started = false

    /**
     * Held weakly so the manager doesn't keep a finished activity alive; enable and stopAll
     * compare against it to tell whether the caller is the bound activity.
     */
    private var currentActivity: WeakReference<Activity>? = null

    /**
     * Replaced as a whole, never mutated in place, and every change is pushed to
     * providersLiveData.
     */
    private var providers: List<RfidReader> = emptyList()

    val providersLiveData = MutableLiveData<List<RfidReader>>(providers)

    /**
     * Follows the first network reader in the list; when there is none, switchMap gets null, stops
     * tracking and keeps its last emitted value.
     */
    val hasNetworkRfidAvailable = providersLiveData.switchMap {
        it.filterIsInstance<NetworkRfidReader>()
            .firstOrNull()
            ?.isAvailableLiveData
    }

    /** True while any of the readers (the phone's NFC, a network or a Bluetooth reader) can read a card. */
    val anyReaderAvailable: LiveData<Boolean> = providersLiveData.switchMap { readers ->
        MediatorLiveData<Boolean>().apply {
            // Starts at false so an empty reader list still yields a value.
            value = false
            // Any source change recomputes over all readers, so NFC false plus network true gives
            // true.
            readers.forEach { reader ->
                addSource(reader.isAvailableLiveData) { value = readers.any { it.isAvailableLiveData.value == true } }
            }
        }
    }

    val hasBluetoothRfidAvailable = providersLiveData.switchMap {
        it.filterIsInstance<ACSBluetoothRfidReader>()
            .firstOrNull()
            ?.isAvailableLiveData
    }

    /**
     * Insertion order matters, because onScan hands each scan only to the last listener added (the screen on top).
     */
    private val listeners = LinkedHashSet<RfidScanListener>()
    /**
     * Per listener, whether it asked for tag info; unregister ORs the remaining values to set
     * requiresTag on every reader.
     */
    private val listenerRequiresTag = LinkedHashMap<RfidScanListener, Boolean>()

    /**
     * Kept so the previous observer can be removed when enable rebinds or stopAll runs.
     */
    private var externalNfcObserver: ((String?) -> Unit)? = null

    private fun createExternalNfcObserver(activity: FragmentActivity): (String?) -> Unit {
        val weakActivity = WeakReference(activity)

        return observer@{ setting ->
            val url = setting.orEmpty()
            // Does nothing once the activity has been collected.
            val activity = weakActivity.get() ?: return@observer
            val uri = Uri.parse(url)

            // Drop readers of the previous device's type that don't belong to the new url
            prevDeviceUrl?.takeUnless { it.isBlank() }?.let {
                val uri = Uri.parse(it)

                uri.rfidReaderType?.let {
                    when (it) {
                        RfidReaderType.Network -> NetworkRfidReader::class.java
                        RfidReaderType.Bluetooth -> ACSBluetoothRfidReader::class.java
                        else -> null
                    }?.let { clazz ->
                        providers.filterIsInstance(clazz).filterNot {
                            // A reader survives if its address occurs anywhere in the new url, by
                            // substring match.
                            url.contains(it.address)
                        }.also {
                            // Going through a set also drops duplicate entries before the stale
                            // readers are removed.
                            providers = providers.toSet().toMutableList().apply {
                                removeAll(it)
                            }.toList()

                            // Stale readers are stopped before the shrunken list is published.
                            it.forEach { reader ->
                                reader.stop(activity)
                            }

                            providersLiveData.value = providers
                        }
                    }
                }
            }

            // A reader is created only when no reader of the url's class already has an address
            // contained in the url.
            uri.rfidReaderType?.let {
                when (it) {
                    RfidReaderType.Network -> NetworkRfidReader::class.java
                    RfidReaderType.Bluetooth -> ACSBluetoothRfidReader::class.java
                    else -> null
                }?.let { clazz ->
                    if (providers.filterIsInstance(clazz).run {
                            // No reader of that class yet counts as no match, so one gets created.
                            if (isNotEmpty()) {
                                any {
                                    url.contains(it.address)
                                }
                            } else false
                        }.not()) {
                        val provider = when (it) {
                            RfidReaderType.Bluetooth -> {
                                // The authority is the device name; the address is the first path
                                // segment, or the authority when there is no path, so an authority
                                // "Reader" with path "/AA:BB" gives name "Reader" and address
                                // "AA:BB".
                                val deviceName = uri.authority ?: return@observer
                                val deviceAddress = uri.pathSegments
                                    .firstOrNull()
                                    ?: uri.authority
                                    ?: ""

                                ACSBluetoothRfidReader(deviceName, deviceAddress)
                            }
                            RfidReaderType.Network -> {
                                val host = uri.host ?: return@observer
                                // A missing port (-1) or 80 falls back to 9105, while 8080 is
                                // kept.
                                val port = uri.port.takeUnless {
                                    it == 80 || it <= 0
                                } ?: 9105

                                NetworkRfidReader(ip = host, port = port)
                            }
                            else -> return@observer
                        }
                        addProvider(activity, provider)
                        prevDeviceUrl = url

                        return@observer
                    }
                }
            } ?: return@observer

            // Reached when a matching reader already exists; only the remembered url moves on.
            prevDeviceUrl = url
        }
    }

    /**
     * Only acts when a different activity calls; the url observer is moved to the new activity's
     * lifecycle.
     */
    fun enable(activity: FragmentActivity) {
        if (currentActivity?.get() != activity) {

            Log.d(TAG, "enable ${activity::class.simpleName}")

            externalNfcObserver?.let {
                externalNFCLiveData.removeObserver(it)
            }
            val observer = createExternalNfcObserver(activity)
            externalNfcObserver = observer
            externalNFCLiveData.observe(activity, observer)

            // On the first enable after a stop, any leftover NFC reader is removed, the remaining
            // readers are restarted and re-registered, then a fresh NFC reader is added, which
            // addProvider starts and registers.
            if (started.not()) {
                started = true
                currentActivity = WeakReference(activity)

                remove(activity) {
                    it is AndroidRfidReader
                }

                providers.forEach {
                    it.start(activity)
                }

                if (listeners.isNotEmpty()) {
                    providers.forEach {
                        it.register(activity, this)
                    }
                }
                addProvider(activity, AndroidRfidReader())
            } else {
                // Already running, so only the bound activity changes; readers keep running from
                // before.
                currentActivity = WeakReference(activity)
            }
        }
    }

    private fun addProvider(activity: FragmentActivity, provider: RfidReader) {
        providers += provider
        providersLiveData.value = providers

        if (started) {
            provider.start(activity)
        }

        if (listeners.isNotEmpty()) {
            provider.register(activity, this)
        }
    }

    /**
     * Each reader the predicate matches is stopped as it is filtered out.
     */
    fun remove(activity: FragmentActivity, block: (provider: RfidReader) -> Boolean) {
        providers = providers.filter { rfidReader ->
            if (block(rfidReader)) {
                rfidReader.stop(activity)
                false
            } else true
        }
        providersLiveData.value = providers
    }

    fun stopAll(activity: FragmentActivity) {
        // A call from an activity that is no longer bound is ignored, so it can't stop readers a
        // newer activity is using.
        if (currentActivity?.get() != activity) return

        Log.d(TAG, "stopAll ${activity::class.simpleName}")

        externalNfcObserver?.let {
            externalNFCLiveData.removeObserver(it)
        }
        externalNfcObserver = null

        started = false

        remove(activity) {
            it is AndroidRfidReader
        }

        // Non-NFC readers stay in the list after unregistering and stopping, so the next enable
        // restarts them.
        providers.forEach {
            it.unregister(activity, this)
            it.stop(activity)
        }

        currentActivity = null
    }

    fun isAvailable(activity: FragmentActivity): Boolean {
        return providers.any {
            it.isAvailable(activity)
        }
    }

    fun register(activity: FragmentActivity, listener: RfidScanListener, requireTagInfo: Boolean = false) {
        // Re-adding a listener that is already present keeps its old position, so it doesn't move
        // to the top.
        listeners.add(listener)
        listenerRequiresTag[listener] = requireTagInfo

        // Readers are registered only for the first listener; later listeners share that
        // registration.
        if (listeners.size == 1) {
            providers.forEach {
                it.register(activity, this)
            }
        }

        // A false request leaves requiresTag as it is, since other listeners may still need tags.
        if (requireTagInfo) {
            providers.forEach {
                it.requiresTag = true
            }
        }
    }

    fun unregister(activity: FragmentActivity, listener: RfidScanListener) {
        listeners.remove(listener)
        listenerRequiresTag.remove(listener)

        // With the last listener gone, readers stop delivering scans here; otherwise requiresTag
        // is recomputed from the listeners that remain.
        if (listeners.isEmpty()) {
            providers.forEach {
                it.unregister(activity, this)
            }
        } else {
            val requiresTag = listenerRequiresTag.values.any { it }

            providers.forEach {
                it.requiresTag = requiresTag
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        // Only the last registered listener (the screen on top) sees the scan. With no listeners the result is false.
        return listeners.lastOrNull()?.let result@{
            // A listener returning true has consumed the scan and nothing more runs.
            if (it.onScan(tagId, tag)) {
                return@result true
            }

            if (it is IdentificationScanListener) {
                val database = dataRepository.components.database

                launchOnIo {
                    try {
                        Log.d("RfidScan", "tagId: ${tagId.toHexString()}")

                        // Shadows the byte array with the id as a number, so bytes 01 02 03 04
                        // give 0x04030201 = 67305985.
                        val tagId = tagId.getLong()

                        val workerIdentifications = database.identificationDao().getUserIdentificationsByRfid(database, tagId)

                        it.onIdentification(tagId, workerIdentifications)
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }

                // Returns true at once, before the database lookup finishes.
                return true
            }

            false
        } == true
    }
}
