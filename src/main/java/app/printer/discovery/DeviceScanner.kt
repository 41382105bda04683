/*
 * Gathers candidate fiscal printers from USB, Bluetooth and the network into one LiveData list of
 * FiscalPrinterItem entries, each added with false. start registers this receiver for USB attach
 * and detach broadcasts and for Bluetooth state and discovery broadcasts. It then lists USB
 * devices already attached, starts network observation and loads bonded Bluetooth devices. Last,
 * it runs the USB and Bluetooth scan phases in coroutines launched through AppUtils.launchOnMain.
 * After that, onReceive adds or removes entries as devices come and go, and stop unregisters the
 * receiver and cancels the network job. Every update builds a new list from the current value and
 * publishes it.
 */
package app.printer.discovery

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import app.pos.ui.FiscalPrinterItem
import app.ui.UpdateActivity
import app.util2.AppUtils
import app.util2.asyncInScope
import app.util2.isReachable
import java.net.InetAddress
import mk.ebar.management.printer.fiscal.connector.NetworkConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothLeSerialConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothSppConnector
import mk.ebar.management.printer.fiscal.connector.RS232TcpAdapterType
import mk.ebar.management.printer.fiscal.connector.UsbDeviceConnector

class DeviceScanner(
    internal val context: Context,
    private val lifecycleOwner: LifecycleCoroutineScope
) : BroadcastReceiver(), DeviceScanner2 {

    companion object {
        /**
         * Devices whose vendorId is in this list are skipped both in the start-time USB
         * enumeration and on attach broadcasts.
         */
        private val IGNORED_VENDOR_IDS = listOf(1452, 5964)  // USB vendor IDs to ignore during scanning

        /** Default baud rate for USB serial communication */
        const val BAUD_RATE = 19200

        /** All supported baud rates */
        val BAUD_RATES = listOf(19200, 38400, 115200, 57600, 9600)
    }

    /**
     * Null on hardware without Bluetooth; refreshBluetoothDevices then returns without touching
     * the list.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    private val networkScanner by lazy { NetworkScanner(context) }
    private val _devices = MutableLiveData<List<FiscalPrinterItem>>()

    /**
     * Snapshot of the list, empty before any value is set; every add and remove starts from it.
     */
    internal fun getCurrentDevices(): List<FiscalPrinterItem> = _devices.value ?: emptyList()

    /**
     * Network scan progress, starting at 0 and fed by the network scanner's onProgress callback.
     */
    private val _progress = MutableLiveData(0)

    private val usbManager by lazy {
        context.getSystemService(Context.USB_SERVICE) as UsbManager
    }

    private val autoScanEnabled by lazy { true }

    /**
     * Limits the BLUETOOTH_CONNECT request to one per instance, although later refreshes without
     * permission keep returning early.
     */
    private var permissionRequested = false

    /**
     * Refresh Bluetooth device list based on current permission state.
     * Called at start and when the Bluetooth adapter turns on or off.
     */
    private fun refreshBluetoothDevices() {
        val adapter = bluetoothAdapter ?: return

        val packageManager = context.packageManager
        // Without both the classic and the LE Bluetooth feature, the list is left as it is.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
            || !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
            return

        // Before API level S, BLUETOOTH_CONNECT is not a runtime permission, so it counts as
        // granted.
        val hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED

        val bluetoothList = if (hasPermission) {
            // With the adapter off, the Bluetooth list is empty, so the final step removes every
            // Bluetooth entry. With it on, each bonded device becomes an LE serial connector if
            // its type is LE and an SPP connector for any other type.
            if (adapter.isEnabled)
                adapter.bondedDevices.map {
                    if (it.type == BluetoothDevice.DEVICE_TYPE_LE)
                        BluetoothLeSerialConnector(context, adapter, it)
                    else
                        BluetoothSppConnector(context, adapter, it)
                }
            else
                emptyList()
        } else {
            if (!permissionRequested) {
                permissionRequested = true
                val activity = UpdateActivity.getCurrentActivity()
                // The request needs a current activity and uses request code 1. If no activity
                // exists, the flag is still set, so no later refresh asks again.
                if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT),
                        1
                    )
                }
            }
            // Without permission, the existing Bluetooth entries stay as they are.
            return
        }

        // Every existing Bluetooth entry, bonded or discovered, is replaced and Bluetooth items go
        // first; for example [SPP entry A, USB entry U] with only B bonded becomes [connector for
        // B, U].
        val otherDevices = getCurrentDevices().filterNot { it.connector is BluetoothConnector }
        // setValue must run on the main thread; the callers are start and onReceive.
        _devices.setValue(bluetoothList.map { FiscalPrinterItem(it, false) } + otherDevices)
    }
    /**
     * Hands out the mutable list itself, so callers can publish into the same list this scanner
     * edits.
     */
    override fun getDevicesLiveData(): MutableLiveData<List<FiscalPrinterItem>> {
        return _devices
    }

    override fun getProgress(): LiveData<Int> {
        return _progress
    }

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null)
            return

        // DISCOVERY_STARTED and DISCOVERY_FINISHED are registered in start but match no branch, so
        // they have no effect.
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                // An attach broadcast without a device extra is ignored.
                val device = intent.getParcelableExtra<UsbDevice?>(UsbManager.EXTRA_DEVICE)
                    ?: return

                // Skip ignored vendor devices
                if (device.vendorId in IGNORED_VENDOR_IDS) {
                    return
                }

                // The attached device is appended with the default BAUD_RATE of 19200.
                _devices.postValue(getCurrentDevices() + FiscalPrinterItem(UsbDeviceConnector(context, usbManager, device, BAUD_RATE), false))

            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                val device = intent.getParcelableExtra<UsbDevice?>(UsbManager.EXTRA_DEVICE)
                    ?: return

                // Only UsbDeviceConnector entries whose device equals the detached one are
                // dropped; all other entries stay.
                _devices.postValue(getCurrentDevices().filterNot {
                    (it.connector as? UsbDeviceConnector)?.device == device
                })
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing state extra yields ERROR, which matches neither branch; the TURNING_ON
                // and TURNING_OFF states are ignored too.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)

                when(state) {
                    // When Bluetooth turns OFF or ON - refresh device list based on current permission
                    BluetoothAdapter.STATE_OFF,
                    BluetoothAdapter.STATE_ON -> refreshBluetoothDevices()
                }
            }
            BluetoothDevice.ACTION_FOUND -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(
                    BluetoothDevice.EXTRA_DEVICE)
                // A device already listed, bonded or found before, is not added again.
                if (device == null || getCurrentDevices().any { (it.connector as? BluetoothConnector)?.bluetoothDevice?.address == device.address })
                    return

                println("Bluetooth device is found")

                // Only DEVICE_TYPE_LE gets the LE serial connector; classic, dual and unknown
                // types get SPP.
                val dev: BluetoothConnector = if (device.type == BluetoothDevice.DEVICE_TYPE_LE)
                    BluetoothLeSerialConnector(context, bluetoothAdapter, device)
                else
                    BluetoothSppConnector(context, bluetoothAdapter, device)

                _devices.postValue(
                    getCurrentDevices() + FiscalPrinterItem(dev, false)
                )
            }
        }
    }

    override fun start() {
        // Register for USB device attach/detach events
        val usbAttachIF = IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        // One receiver instance is registered under three filters, so all of these broadcasts
        // arrive in onReceive.
        context.registerReceiver(this, usbAttachIF)

        val usbDetachIF = IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED)
        context.registerReceiver(this, usbDetachIF)

        // Register for Bluetooth state changes and device discovery
        val btIF = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED).apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothDevice.ACTION_FOUND)
        }
        context.registerReceiver(this, btIF)

        // Scan for USB devices that are already connected at start time
        Log.i("FDScanner", usbManager.deviceList.size.toString())

        val deviceList = usbManager.deviceList
        if (deviceList != null) {
            for ((_, device) in deviceList) {
                // Skip ignored vendor devices
                if (device.vendorId in IGNORED_VENDOR_IDS) {
                    continue
                }
                // Each attached device that is not ignored is appended with BAUD_RATE, the same as
                // the attach broadcast does.
                _devices.setValue(getCurrentDevices() + FiscalPrinterItem(UsbDeviceConnector(context, usbManager, device, BAUD_RATE), false))
            }
        }

        // Listen for network devices
        networkScanner.observe(
            onResult = {
                _devices.setValue(getCurrentDevices() + FiscalPrinterItem(it, false))
            },
            onProgress = { _progress.postValue(it) })

        // Load currently bonded Bluetooth devices
        refreshBluetoothDevices()

        // Run the USB scan phases only when auto-scan is enabled
        if (autoScanEnabled) {
            // Phases of USB type are scanned one after another; empty results are skipped and
            // non-empty ones are appended in one update per phase.
            AppUtils.launchOnMain {
                val usbOnly = scanPhases.filter { it.connectionType == ProtocolConnectionType.USB }
                for (phase in usbOnly) {
                    val devices = phase.scanner.scan(lifecycleOwner)
                    if (devices.isEmpty()) continue
                    _devices.postValue(getCurrentDevices() + devices.map { FiscalPrinterItem(it, false) })
                }
            }
        }

        // Bluetooth
        AppUtils.launchOnMain {
            // Bluetooth phases run in their own coroutine, so they are not ordered against the USB
            // phases.
            val bleOnly = scanPhases.filter { it.connectionType == ProtocolConnectionType.BLUETOOTH }
            for (phase in bleOnly) {
                val devices = phase.scanner.scan(lifecycleOwner)
                if (devices.isEmpty()) continue
                _devices.postValue(getCurrentDevices() + devices.map { FiscalPrinterItem(it, false) })
            }
        }
    }

    /** Lists the adapter at host:port once it answers there (as FiscalDeviceScanner does). */
    override fun refreshNetworkAdapter(adapterType: RS232TcpAdapterType, host: String, port: Int) {
        asyncInScope(lifecycleOwner) {
            // The adapter is listed only if the host answers on that port, checked by isReachable
            // with 1500; an unreachable host leaves the list unchanged.
            if (InetAddress.getByName(host).isReachable(port, 1500)) {
                // distinct() removes entries that are equal under FiscalPrinterItem's equals.
                _devices.postValue((getCurrentDevices() + FiscalPrinterItem(
                    NetworkConnector(context = context, host = host, port = port, adapterType = adapterType), false)).distinct())
            }
        }.start()
    }

    override fun stop() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when stop runs before start; the catch lets stop proceed to
            // the job cancel.
            context.unregisterReceiver(this)
        } catch (ex: Exception) {
        }

        // The job may be null, and then nothing is cancelled.
        networkScanner.job?.cancel(null)
    }
}
