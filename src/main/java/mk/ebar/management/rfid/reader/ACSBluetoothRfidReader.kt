/*
 * Connects to one Bluetooth LE card reader by address, sets it up once the reader library
 * identifies its model, and passes each presented card's UID, and optionally an android.nfc.Tag,
 * to the registered scan listeners. start registers a bond-state receiver, installs the
 * reader-detection listener and then opens the GATT connection. The GATT callback hands a
 * connected GATT to the shared reader manager, whose detection listener wires the card-status
 * listeners and authenticates. On disconnect the GATT is released and a reconnect runs 3 seconds
 * later; stop cancels that, stops auto-polling and closes the GATT. The top-level extensions turn
 * the library's callback-style commands into suspend calls that wait on a one-slot channel with a
 * timeout, and the shared fields are written from GATT callbacks, IO coroutines and the caller's
 * thread.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package mk.ebar.management.rfid.reader

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.INfcTag
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.database.ExceptionReporter
import app.ui.UpdateActivity
import app.util2.AppUtils

import com.obvario.bluetooth.Acr1255uj1Reader
import com.acs.bluetooth.Acr3901us1Reader
import com.acs.bluetooth.BluetoothReader
import com.acs.bluetooth.BluetoothReaderGattCallback
import com.acs.bluetooth.BluetoothReaderManager

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import mk.ebar.management.rfid.reader.acs.RfidServiceStub

import org.lsposed.hiddenapibypass.HiddenApiBypass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout

/**
 * Serves as both the RfidReader and the BroadcastReceiver that start registers. address is used to
 * look up the remote device and to filter bond-state broadcasts, where it is compared ignoring
 * case.
 */
class ACSBluetoothRfidReader(
    override val address: String,
    val name: String
) : RfidReader, BroadcastReceiver() {
    /**
     * The open GATT connection. Each path that replaces or drops it calls disconnect and close on
     * the old one and then sets it to null.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Set by the detection listener only after a supported model is recognised, and cleared on
     * disconnect and in stop. stop uses it to send AUTO_POLLING_STOP, and onReceive uses it to
     * re-enable notifications.
     */
    private var acrBluetoothReader: BluetoothReader? = null
    /**
     * Delayed reconnect launched on disconnect. It is cancelled by the next disconnect and by
     * stop, and set back to null after its connect call returns.
     */
    var reconnectJob: Job? = null
    /**
     * Held weakly so the reader does not keep start's activity alive. It is read for the retry
     * after a failed setup and to unregister the receiver in stop.
     */
    private var startActivity : WeakReference<Activity>? = null

    /**
     * Starts false and becomes true only at the end of the ACR1255U-J1 setup sequence. It is
     * posted with postValue because the writers run in GATT callbacks and IO coroutines.
     */
    val isAvailableLiveDataInternal = MutableLiveData(false)
    override val isAvailableLiveData: LiveData<Boolean> = isAvailableLiveDataInternal
    /**
     * When true and running on API 28 or later, onCardPresented also builds an android.nfc.Tag;
     * otherwise listeners receive a null tag.
     */
    override var requiresTag = false

    /**
     * Set true as soon as the GATT reports STATE_CONNECTED, before the model is detected or
     * authenticated. isAvailable can therefore return true while isAvailableLiveData is still
     * false.
     */
    private var connected: Boolean = false

    companion object {
        const val TAG = "ACSBluetoothRfidReader"

        // Placeholder for the 16-byte reader master key
        val DEFAULT_3901_MASTER_KEY = ByteArray(16)
        // Placeholder for the reader master key
        val DEFAULT_1255_MASTER_KEY = "REPLACE_WITH_KEY".toByteArray()
        /**
         * Escape commands sent through executeEscapeCommand. After ACR1255U-J1 authentication they
         * go out in the order LED/buzzer, no-sleep, start polling.
         */
        val CMD_NO_SLEEP = byteArrayOf(
            0xE0.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x48.toByte(),
            0x04.toByte()
        )

        // LED and buzzer control command
        val CMD_LED_AND_BUZZER = byteArrayOf(
            0xE0.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x21.toByte(),
            0x01.toByte(),
            0xF3.toByte()
        )

        // Start auto-polling command
        val AUTO_POLLING_START = byteArrayOf(
            0xE0.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x40.toByte(),
            0x01.toByte()
        )

        // Stop auto-polling command
        val AUTO_POLLING_STOP = byteArrayOf(
            0xE0.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x40.toByte(),
            0x00.toByte()
        )

        // APDU command to get the card UID
        val CMD_APDU_GET_TAG_ID = byteArrayOf(
            0xFF.toByte(),  // Class
            0xCA.toByte(),  // INS: Get UID
            0x00.toByte(),  // P1
            0x00.toByte(),  // P2
            0x00.toByte() // Le
        )
        /**
         * Kept in the companion, so all instances share one manager. Each start replaces its
         * detection listener, so the most recent start decides how a detected reader is set up.
         */
        private var bluetoothReaderManager = BluetoothReaderManager()
    }

    @SuppressLint("MissingPermission")
    private val bluetoothReaderGatCallback = BluetoothReaderGattCallback()
        .apply {
            this.setOnConnectionStateChangeListener(

            ) { gatt, state, newState ->
                Log.i(TAG, "bluetoothReaderGatCallback setOnConnectionStateChangeListener $state $newState")
                // A nonzero status marks the reader unavailable first. The when below still runs,
                // so a STATE_CONNECTED with an error status sets connected back to true.
                if (state != 0) {
                    connected = false
                    isAvailableLiveDataInternal.postValue(false)
                }
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        connected = true
                        // Detection finishes in the OnReaderDetectionListener that start installed
                        // on the same manager.
                        bluetoothReaderManager.detectReader(gatt, this)
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        connected = false
                        acrBluetoothReader = null
                        this@ACSBluetoothRfidReader.bluetoothGatt?.disconnect()
                        this@ACSBluetoothRfidReader.bluetoothGatt?.close()
                        this@ACSBluetoothRfidReader.bluetoothGatt = null
                        isAvailableLiveDataInternal.postValue(false)
                        // Replacing any pending job keeps only one delayed reconnect waiting.
                        reconnectJob?.cancel()

                        // The retry uses whichever activity is current when the disconnect
                        // arrives; if there is none, no reconnect is scheduled.
                        val activity = UpdateActivity.getCurrentActivity()
                        if (activity != null) {
                            reconnectJob = AppUtils.launchInLifecycleAuto(activity) {
                                try {
                                    delay(3000)
                                    connect(activity)
                                    // Cleared only after connect returns, so a cancel during the
                                    // 3000 ms delay leaves the field pointing at the cancelled job
                                    // until it is overwritten.
                                    reconnectJob = null
                                } catch (e: Exception) {
                                    ExceptionReporter.reportError(e, e)
                                }
                            }
                        }
                    }
                    else -> isAvailableLiveDataInternal.postValue(false)
                }
            }
        }

    /**
     * CopyOnWriteArraySet lets listeners be added or removed on the caller's thread while
     * onCardPresented iterates on an IO coroutine. A listener registered twice is held once.
     */
    private val currentListeners: MutableSet<RfidScanListener> = CopyOnWriteArraySet()

    @SuppressLint("MissingPermission")
    private fun connect(activity: FragmentActivity) {
        try {
            Log.d(TAG, "connect ${activity::class.simpleName}")
            val bluetoothManager = activity.getSystemService(BluetoothManager::class.java)
                ?: throw Exception("No bluetooth manager")
            val bluetoothAdapter = bluetoothManager.adapter ?: throw Exception("No bluetooth adapter")
            // The previous connection is closed before a new one opens, so two GATT clients for
            // the same reader never coexist from this object.
            bluetoothGatt?.apply {
                disconnect()
                close()
            }
            bluetoothGatt = null
            val bluetoothDevice = bluetoothAdapter.getRemoteDevice(address)
                ?: throw Exception("Device $address not found")
            Log.d(TAG, "Connecting to $address")
            bluetoothGatt =
                bluetoothDevice.connectGatt(activity, false, bluetoothReaderGatCallback)
            Log.d(TAG, "Connecting...")
        } catch (e: Exception) {
            Log.w(TAG, e.message ?: "Failed to connect")
        }
    }

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            // On a bond change of this reader the GATT is reopened. Notifications are re-enabled on the last
            // set-up reader, and only when the device is now bonded.
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val changedDevice = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Broadcasts for other devices are ignored. A missing device extra gives a null
                // address, which compares unequal and also returns.
                if (!changedDevice?.address.equals(address, ignoreCase = true)) return
                val bluetoothManager = context.getSystemService(BluetoothManager::class.java)
                val bluetoothAdapter = bluetoothManager?.adapter
                if (bluetoothAdapter != null) {
                    bluetoothGatt?.apply {
                        disconnect()
                        close()
                    }
                    bluetoothGatt = null
                    val device = bluetoothAdapter.getRemoteDevice(this@ACSBluetoothRfidReader.address)
                    if (device != null) {
                        if (device.bondState == BluetoothDevice.BOND_BONDED) {
                            acrBluetoothReader?.enableNotification(true)
                        }
                        bluetoothGatt =
                            device.connectGatt(context, false, bluetoothReaderGatCallback)
                    }

                }
            }
        }
    }

    /**
     * Reports only the GATT-level flag, not whether authentication and setup have finished.
     */
    override fun isAvailable(activity: FragmentActivity): Boolean {
        return connected
    }

    /**
     * Adding a listener while already connected does not reconnect; it just starts receiving
     * scans.
     */
    override fun register(
        activity: FragmentActivity,
        listener: RfidScanListener
    ) {
        currentListeners.add(listener)
        Log.d(TAG, "register ${currentListeners.size}")
        if (!connected) {
            connect(activity)
        }
    }

    @SuppressLint("MissingPermission")
    override fun start(activity: FragmentActivity) {
        startActivity = WeakReference(activity)
        Log.d(TAG, "start ${activity::class.simpleName}")
        activity.registerReceiver(this, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
        bluetoothReaderManager.setOnReaderDetectionListener(
            object : BluetoothReaderManager.OnReaderDetectionListener {

                @SuppressLint("PrivateApi")
                override fun onReaderDetection(bluetoothReaderDetected: BluetoothReader?) {
                    // A null detection result is ignored, leaving acrBluetoothReader unchanged.
                    bluetoothReaderDetected?.also { bluetoothReader ->
                        val currentReader = this@ACSBluetoothRfidReader

                        bluetoothReader.setOnAuthenticationCompleteListener { _, errorCode ->
                            Log.d(TAG, "setOnAuthenticationCompleteListener $errorCode")
                        }

                        bluetoothReader.setOnCardStatusAvailableListener { _, cardStatus, errorCode ->
                            Log.i(TAG, "setOnCardStatusAvailableListener $cardStatus $errorCode")
                        }

                        // Status 2 reads the card on an IO coroutine, and status 255 re-sends
                        // AUTO_POLLING_START. Every other status is only logged.
                        bluetoothReader.setOnCardStatusChangeListener { reader, sta ->
                            Log.i(TAG, "setOnCardStatusChangeListener $sta")
                            when (sta) {
                                // Card present
                                2 -> {
                                    AppUtils.launchOnIo {
                                        onCardPresented(reader, sta)
                                    }
                                }
                                255 -> {
                                    AppUtils.launchOnIo {
                                        reader.executeEscapeCommand(AUTO_POLLING_START)
                                    }
                                }

                                else -> {}
                            }
                        }
                        bluetoothReader.setOnCardPowerOffCompleteListener { _, powerOffStatus ->
                            Log.i(TAG, "setOnCardPowerOffCompleteListener $powerOffStatus")
                        }

                        // Any model other than these two returns before acrBluetoothReader is set,
                        // so stop and onReceive never send commands to it. The ACR3901U-S1 branch
                        // bonds and authenticates but never posts availability; only the
                        // ACR1255U-J1 path sets it true.
                        if (bluetoothReader is Acr3901us1Reader) {
                            Log.v(TAG, "On ACR3901U-S1 Detected.")
                            val reader = bluetoothReader as Acr3901us1Reader

                            reader.startBonding()

                            reader.authenticate(DEFAULT_3901_MASTER_KEY)
                        } else if (bluetoothReader is Acr1255uj1Reader) {
                            Log.v(TAG, "On ACR1255U-J1 Detected.")
                            val reader = bluetoothReader as Acr1255uj1Reader

                            // The completion listener is set before enableNotification is called,
                            // so a fast completion is not missed. Authentication for this model
                            // waits until that completion arrives.
                            bluetoothReader.setOnEnableNotificationCompleteListener { definedBluetoothReader, errorCode ->
                                onEnableNotificationComplete(
                                    currentReader,
                                    bluetoothReader,
                                    definedBluetoothReader,
                                    errorCode
                                )
                            }
                            val result =
                                reader.enableNotification(true)
                            Log.d("ACSBluetoothRfidReader", "enableNotification $result")
                        } else {
                            return
                        }
                        acrBluetoothReader = bluetoothReader
                    }
                }

                // Only status 0 continues. Any other status is just logged, which leaves the
                // reader unavailable with no retry from here.
                fun onEnableNotificationComplete(
                    currentReader: ACSBluetoothRfidReader,
                    detectedReader: BluetoothReader,
                    bluetoothReader: BluetoothReader,
                    enableNotificationStatus: Int
                ) {
                    Log.d(TAG, "setOnEnableNotificationCompleteListener $enableNotificationStatus")
                    currentReader.apply {
                        if (enableNotificationStatus == 0) {
                            AppUtils.launchOnIo {
                                try {
                                    // Authenticates through the originally detected reader, while
                                    // the escape commands go through the reader object passed to
                                    // the completion callback. The authenticate result is only
                                    // logged.
                                    val result =
                                        (detectedReader as Acr1255uj1Reader).authenticate(
                                            DEFAULT_1255_MASTER_KEY
                                        )
                                    Log.d("ACSBluetoothRfidReader", "authenticate $result")

                                    // Waits 1000 ms after authenticate before the first escape
                                    // command.
                                    delay(1000)

                                    /* Turn on LED and buzzer */
                                    bluetoothReader.executeEscapeCommand(CMD_LED_AND_BUZZER)

                                    /* Disable sleep mode */
                                    bluetoothReader.executeEscapeCommand(CMD_NO_SLEEP)

                                    /* Start auto polling */
                                    bluetoothReader.executeEscapeCommand(AUTO_POLLING_START)

                                    Log.d("ACSBluetoothRfidReader", "Device ready")
                                    // The only place availability becomes true, reached only when
                                    // all three escape commands return without throwing.
                                    isAvailableLiveDataInternal.postValue(true)
                                } catch (e: Exception) {
                                    // Any failure, including an ACSCommandTimeout from an escape
                                    // command, drops the GATT and marks the reader unavailable.
                                    // After 500 ms it retries connect, but only if start's
                                    // activity is still alive and is a FragmentActivity.
                                    ExceptionReporter.reportError(e, e)
                                    currentReader.bluetoothGatt?.disconnect()
                                    currentReader.bluetoothGatt?.close()
                                    currentReader.bluetoothGatt = null
                                    isAvailableLiveDataInternal.postValue(false)
                                    delay(500)
                                    AppUtils.launchOnDefault {
                                        val activity = startActivity?.get()
                                        if (activity is FragmentActivity) {
                                            connect(activity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
        connect(activity)
    }

    @SuppressLint("MissingPermission")
    override fun stop(activity: FragmentActivity) {
        Log.d(TAG, "Stop ${activity::class.simpleName}")
        reconnectJob?.cancel()
        reconnectJob = null
        try {
            (startActivity?.get()?:activity).unregisterReceiver(this)
        } catch (e: Exception) {
            ExceptionReporter.reportError(e, e)
        }
        AppUtils.launchOnIo {
            /* Stop auto polling */
            try {
                // failOnTimeout false makes a silent reader return null after 500 ms instead of
                // throwing, so the GATT below is still closed.
                acrBluetoothReader?.let { it.executeEscapeCommand(AUTO_POLLING_STOP, failOnTimeout = false) }
            } catch (e: Exception) {
                ExceptionReporter.reportError(e, e)
            }
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
            bluetoothGatt = null
            acrBluetoothReader = null
        }
    }

    /**
     * Removing an absent listener does nothing, and an empty listener set does not disconnect the
     * reader.
     */
    override fun unregister(
        activity: FragmentActivity,
        listener: RfidScanListener
    ) {
        currentListeners.remove(listener)
        Log.d(TAG, "unregister ${currentListeners.size}")
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun onCardPresented(bluetoothReader: BluetoothReader, sta: Int) {
        Log.d(TAG, "onCardPresented $sta")
        val tagIdRaw = bluetoothReader.executeApduCommand(CMD_APDU_GET_TAG_ID)
            ?.let { parseApduResponse(it) }
            ?: throw Exception("Failed to get tag-id")
        Log.d(TAG, "onCardPresented tagId ${tagIdRaw.toHexString()}")
        try {
            val tag = if (requiresTag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val responseRaw = bluetoothReader.cardPowerOn()
                    ?: throw Exception("Failed to get ATR")
                Log.d(TAG, "onCardPresented atr ${responseRaw.toHexString()}")

                val technologies = mutableListOf<Int>()
                // Holds one extras bundle per technology, in the same order as the technologies
                // list; only the NfcA entry gets sak and atqa.
                val tagTechExtras = Array<Bundle>(2){
                    Bundle()
                }
                tagTechExtras[0].putShort("sak", 0x09.toShort())
                tagTechExtras[0].putByteArray("atqa", byteArrayOf(0x44, 0x03))
                technologies.add(1) // NfcA
                technologies.add(8) // MifareClassic

                // Builds a Tag backed by the reader through the hidden constructor
                HiddenApiBypass.addHiddenApiExemptions("L")
                // The stub, built from this reader and the technology list, is cast to INfcTag and
                // becomes the service of the Tag created below.
                val tagService = INfcTag::class.java.cast(RfidServiceStub(bluetoothReader, technologies))
                HiddenApiBypass.newInstance(
                    Class.forName("android.nfc.Tag"),
                    tagIdRaw,
                    technologies.toIntArray(),
                    tagTechExtras,
                    1,
                    tagService
                ) as Tag
            } else {
                null
            }
            currentListeners.forEach { it.onScan(tagIdRaw, tag) }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building the tag still delivers the UID, with a null tag.
            currentListeners.forEach { it.onScan(tagIdRaw, null) }
        }
    }
}

/**
 * File-level tag used by the extension functions; it is the same string as the companion's TAG.
 */
private const val TAG = "ACSBluetoothRfidReader"

/**
 * Powers on the card and suspends until the ATR callback fires or timeout milliseconds pass. A
 * callback with a non-success status makes the result null. If powerOnCard returns false it throws
 * at once. A timeout is rethrown as a plain Exception carrying failedStatus, which stays 0 unless
 * the callback reported a failure.
 */
suspend fun BluetoothReader.cardPowerOn(timeout: Long = 1000): ByteArray? {
    Log.d(TAG, "cardPowerOn")
    val channel = Channel<ByteArray?>(1)
    var failedStatus = 0
    // The listener is installed before powerOnCard so a fast callback is not lost. Channel
    // capacity 1 lets trySend succeed from the callback even before receive is waiting.
    setOnAtrAvailableListener { _, response, status ->
        Log.d(TAG, "cardPowerOn response: ${response.toHexString()}")
        setOnAtrAvailableListener(null)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            channel.trySend(response)
        } else {
            failedStatus = status
            channel.trySend(null)
        }
    }
    if (!powerOnCard()) {
        setOnAtrAvailableListener(null)
        throw Exception("Failed to power-on card")
    }
    try {
        return withTimeout(timeout) {
            channel.receive()
        }
    } catch (e: Exception) {
        throw Exception("Command failed $failedStatus")
    } finally {
        // Clears the listener on success, timeout or error alike, so a late callback finds no
        // listener.
        setOnAtrAvailableListener(null)
    }
}

/**
 * Uses the same channel-and-listener handshake as cardPowerOn, with transmitApdu and a 1000 ms
 * default. It returns null when the response callback reports a non-success status.
 */
suspend fun BluetoothReader.executeApduCommand(
    command: ByteArray,
    timeout: Long = 1000,
): ByteArray? {
    Log.d(TAG, "executeApduCommand ${command.toHexString()}")
    val channel = Channel<ByteArray?>(1)
    var failedStatus = 0
    setOnResponseApduAvailableListener { _, response, status ->
        Log.d(TAG, "executeApduCommand response: ${response.toHexString()}")
        setOnResponseApduAvailableListener(null)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            channel.trySend(response)
        } else {
            failedStatus = status
            channel.trySend(null)
        }
    }
    if (!transmitApdu(command)) {
        setOnResponseApduAvailableListener(null)
        throw Exception("Failed to transmitApdu")
    }
    try {
        return withTimeout(timeout) {
            channel.receive()
        }
    } catch (e: Exception) {
        throw Exception("Command failed $failedStatus")
    } finally {
        setOnResponseApduAvailableListener(null)
    }
}

/**
 * Uses the same handshake with a 500 ms default. On timeout it throws ACSCommandTimeout, or
 * returns null when failOnTimeout is false. Stop uses the null path so shutdown continues when the
 * reader does not answer.
 */
suspend fun BluetoothReader.executeEscapeCommand(
    command: ByteArray,
    timeout: Long = 500,
    failOnTimeout: Boolean = true,
): ByteArray? {
    Log.d(TAG, "executeEscapeCommand ${command.toHexString()}")
    val channel = Channel<ByteArray?>(1)
    var failedStatus = 0
    setOnEscapeResponseAvailableListener { _, response, status ->
        Log.d(TAG, "executeEscapeCommand response: ${response.toHexString()}")
        setOnEscapeResponseAvailableListener(null)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            channel.trySend(response)
        } else {
            failedStatus = status
            channel.trySend(null)
        }
    }
    if (!transmitEscapeCommand(command)) {
        setOnEscapeResponseAvailableListener(null)
        throw Exception("Failed to transmitEscapeCommand")
    }
    try {
        return withTimeout(timeout) {
            channel.receive()
        }
    } catch (e: Exception) {
        if (failOnTimeout) {
            throw ACSCommandTimeout("Command failed $failedStatus ${e.message}")
        } else {
            return null
        }
    } finally {
        setOnEscapeResponseAvailableListener(null)
    }
}

/** Parse APDU response; the trailing status word must be 90 00. */
fun ByteArray.parseApduResponse(): ByteArray {
    // For example, 01 02 90 00 returns 01 02, and 63 00 throws ApduException carrying 63 00. A
    // response shorter than 2 bytes throws with an empty array.
    if (this.size < 2) throw ApduException(ByteArray(0))
    val sw = this.sliceArray(size - 2 until size)
    if (sw[0] != 0x90.toByte() || sw[1] != 0x00.toByte()) throw ApduException(sw)
    return this.sliceArray(0 until size - 2)
}

/**
 * Non-extension form of executeApduCommand that uses the default 1000 ms timeout.
 */
suspend fun executeApduCommand(reader: BluetoothReader, apduCommand: ByteArray): ByteArray? =
    reader.executeApduCommand(apduCommand)

/**
 * Both this function and the extension above compile to a static parseApduResponse(byte[]) in the
 * same file class. The JvmName keeps their JVM signatures from clashing.
 */
@JvmName("parseApduResponseOf")
fun parseApduResponse(response: ByteArray): ByteArray = response.parseApduResponse()
