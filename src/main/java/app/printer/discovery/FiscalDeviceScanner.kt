/*
 * Keeps a live list of candidate fiscal printers gathered from USB, Bluetooth and network sources,
 * and exposes it with a scan progress value. start registers this object as a receiver for USB
 * attach and detach and for Bluetooth broadcasts, adds USB devices that are already connected,
 * loads bonded Bluetooth devices, and launches two NetworkScan runs whose hits pass through
 * lookupAdapter and addFoundAdapter. onReceive then adds or removes entries as broadcasts arrive,
 * and stop unregisters the receiver and cancels both scan jobs. Every source writes a freshly
 * built list into the shared devices LiveData, with setValue from the caller's thread and
 * postValue from broadcasts and background work.
 */
package app.printer.discovery

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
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
import app.util2.asyncInScope
import app.util2.isReachable
import device.DeviceUtils
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mk.ebar.management.printer.fiscal.connector.BluetoothConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothLeSerialConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothSppConnector
import mk.ebar.management.printer.fiscal.connector.NetworkConnector
import mk.ebar.management.printer.fiscal.connector.RS232TcpAdapterType
import mk.ebar.management.printer.fiscal.connector.UsbDeviceConnector

/**
 * Serves both as the BroadcastReceiver for device events and as the DeviceScanner2 the UI
 * observes. lifecycleOwner is the coroutine scope for the network scans and reachability checks.
 */
class FiscalDeviceScanner(
    internal val context: Context,
    private val lifecycleOwner: LifecycleCoroutineScope
) : BroadcastReceiver(), DeviceScanner2 {
    private val mutableProgress = MutableLiveData<Int>(0)
    /**
     * Highest progress seen so far, which backs mutableProgress so the published value never
     * drops.
     */
    private var progressValue = 0
    /**
     * Addresses already listed in the current Bluetooth pass. refreshBluetoothDevices clears it,
     * and ACTION_FOUND uses it to drop repeats.
     */
    private val bluetoothAddresses = mutableSetOf<String>()
    /**
     * Limits the BLUETOOTH_CONNECT runtime request to one per scanner instance, even if
     * refreshBluetoothDevices keeps running without the grant.
     */
    private var permissionRequested = false

    private val lazyUsbManager = lazy {
        context.getSystemService(Context.USB_SERVICE) as UsbManager
    }
    /**
     * Reply intent for USB permission requests. FLAG_MUTABLE lets the system fill in the result
     * extras, and setPackage keeps the broadcast inside this app.
     */
    private val lazyPermissionIntent = lazy {
        PendingIntent.getBroadcast(context, 0, Intent(ACTION_USB_PERMISSION).setPackage(context.packageName), PendingIntent.FLAG_MUTABLE)
    }
    private val lazyBluetoothAdapter = lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Hands each probed host and port to lookupAdapter and returns that connector to NetworkScan.
     */
    private val usbSearch = lazy {
        NetworkScan(lifecycleOwner) { host, port -> lookupAdapter(port, host) }
    }
    /**
     * Hands each probed host and port to addFoundAdapter, which adds to devices only when an RS232
     * adapter answers.
     */
    private val serialSearch = lazy {
        NetworkScan(lifecycleOwner) { host, port -> addFoundAdapter(port, host) }
    }

    internal val bluetoothAdapter get() = lazyBluetoothAdapter.value

    internal val devices = MutableLiveData<List<FiscalPrinterItem>>()

    internal val usbManager get() = lazyUsbManager.value

    /**
     * Snapshot of the current list, or an empty list before the first value. Each update below
     * builds a new list from it instead of changing it in place.
     */
    internal val items get() = devices.value.orEmpty()

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return

        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                // An intent without the device extra is ignored. Ignored vendors are dropped
                // before any permission request.
                val usbDevice: UsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) ?: return

                if (usbDevice.vendorId in ignoredVendorIds)
                    return
                // The permission request is asynchronous, so the device is listed below without
                // waiting for the user's answer.
                if (!usbManager.hasPermission(usbDevice)) {
                    usbManager.requestPermission(usbDevice, lazyPermissionIntent.value)
                }

                // Appended without removing duplicates, so a device reported twice gets two
                // entries. USB connectors use a fixed 9600 baud.
                devices.postValue(
                    items + FiscalPrinterItem(
                        UsbDeviceConnector(
                            context = context,
                            device = usbDevice,
                            usbManager = usbManager,
                            baudRate = 9600
                        ),
                        false
                    )
                )
            }

            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                val detachedDevice: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                detachedDevice ?: return
                // Removes only USB entries for the detached device. For any other connector the
                // safe cast gives null, which never equals the device, so the entry is kept.
                devices.postValue(items.filter {
                    (it.connector as? UsbDeviceConnector)?.device != detachedDevice
                })
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {

                // Int.MIN_VALUE as the default means a missing extra matches neither branch.
                // Transitional states such as turning on are ignored, and only settled on or off
                // states trigger a rebuild.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
                when (state) {
                    BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_OFF -> {
                        refreshBluetoothDevices()
                    }
                }
            }
            BluetoothDevice.ACTION_FOUND -> { // Discovery has found a device. Get the BluetoothDevice
                // object and its info from the Intent.
                val device: BluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
                // Set.add returns false for an address already seen, such as a bonded device or a
                // repeated ACTION_FOUND, so each address is listed once per pass.
                if (!bluetoothAddresses.add(device.address)) return
                println("Bluetooth device is found")
                device.let {

                    // Only LE-only devices get the BLE serial connector. Classic, dual-mode and
                    // unknown types all get the SPP connector.
                    val connector = if (it.type == BluetoothDevice.DEVICE_TYPE_LE){
                        BluetoothLeSerialConnector(context, bluetoothAdapter, it)
                    }
                    else {
                        BluetoothSppConnector(
                            context,
                            bluetoothAdapter,
                            it
                        )
                    }
                    devices.postValue(
                        items + FiscalPrinterItem(
                            connector,
                            false
                        )
                    )
                }
            }
        }

    }

    /**
     * Rebuilds the Bluetooth part of the list from bonded devices and must run on the main thread
     * because it uses setValue. It returns without changes when the device lacks either Bluetooth
     * or BLE, or on Android 12 and later when BLUETOOTH_CONNECT is missing. In that case the
     * permission is requested once from the current activity, and a later call after the grant
     * does the refresh.
     */
    internal fun refreshBluetoothDevices() {
        val packageManager = context.packageManager
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) ||
            !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionRequested) {
                permissionRequested = true
                UpdateActivity.getCurrentActivity()?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 1)
                    }
                }
            }
            return
        }

        // Cleared before the pass so discovery can report devices again, while bonded devices are
        // added back right away so ACTION_FOUND won't duplicate them.
        bluetoothAddresses.clear()
        // A missing or disabled adapter yields no Bluetooth entries, so the list loses every
        // Bluetooth connector it had.
        val bluetoothConnectors = bluetoothAdapter?.let { adapter ->
            if (adapter.isEnabled) {
                adapter.bondedDevices.map { device ->
                    bluetoothAddresses.add(device.address)
                    if (device.type == BluetoothDevice.DEVICE_TYPE_LE) {
                        BluetoothLeSerialConnector(context, adapter, device)
                    } else {
                        BluetoothSppConnector(context, adapter, device)
                    }
                }
            } else {
                emptyList()
            }
        } ?: emptyList()
        // Bonded Bluetooth devices go first, followed by all non-Bluetooth devices already known
        devices.setValue(
            bluetoothConnectors.map { FiscalPrinterItem(it, false) } +
                items.filterNot { it.connector is BluetoothConnector }
        )
    }

    override fun getDevicesLiveData(): LiveData<List<FiscalPrinterItem>> = devices

    override fun getProgress(): LiveData<Int> = mutableProgress

    /**
     * Runs the reachability check in the lifecycle scope with a timeout value of 1500. A reachable
     * host is posted with a connector of the given adapter type, and distinct drops it if an equal
     * item is already listed. An unreachable host leaves the list unchanged.
     */
    override fun refreshNetworkAdapter(adapterType: RS232TcpAdapterType, host: String, port: Int) {
        Log.d("NetworkConnector", "Testing $host:$port")
        asyncInScope(lifecycleOwner) {
            val address = InetAddress.getByName(host)
            if (address.isReachable(port, 1500)) {
                Log.d("NetworkConnector", "Device availabe $host:$port")
                devices.postValue(
                    (items.orEmpty() + FiscalPrinterItem(
                        NetworkConnector(
                            context =  context,
                            host =  host,
                            port =  port,
                            adapterType = adapterType
                        ),
                        false
                    )).distinct()
                )
            }
        }.onError {

        }.start()
    }

    /**
     * Must run on the main thread, because the USB loop and refreshBluetoothDevices call setValue.
     */
    override fun start() {
        context.registerReceiver(this, IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED))
        context.registerReceiver(this, IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED))

        context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED).apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothDevice.ACTION_FOUND)
        })

        Log.i("FDScanner", usbManager.deviceList.size.toString())
        // USB devices that were connected before registration send no attach broadcast, so they
        // are enumerated here. Permission is requested for each one that isn't ignored, even when
        // it is already granted.
        usbManager.deviceList?.forEach {
            if (it.value.vendorId in ignoredVendorIds) return@forEach
            usbManager.requestPermission(
                it.value,
                lazyPermissionIntent.value
            )
            devices.setValue(
                items + FiscalPrinterItem(
                    UsbDeviceConnector(
                        context = context,
                        device = it.value,
                        usbManager = usbManager,
                        baudRate = 9600
                    ),
                    false
                )
            )
        }

        refreshBluetoothDevices()

        if (DeviceUtils.isRooted()) lifecycleOwner.launch(Dispatchers.IO) {

        }

        // Progress never goes backwards: the higher of the reported and the current value wins
        fun updateProgress(value: Int) {
            // Both scans report through this, so the compare and write on progressValue is
            // synchronized. For example, a report of 30 after 50 still publishes 50.
            synchronized(mutableProgress) {
                progressValue = value.coerceAtLeast(progressValue)
                mutableProgress.postValue(progressValue)
            }
        }

        // Both scans start together and share one progress value. If one reports 40 and the other
        // 10, progress stays at 40, so the shown value follows the faster scan.
        usbSearch.value.scan(::updateProgress) {
        }

        serialSearch.value.scan(::updateProgress) {
        }
    }

    override fun stop() {
        try {
            // One unregisterReceiver call removes all three registrations made in start. The
            // exception it throws when nothing is registered, as when start never ran or stop runs
            // twice, is caught here.
            context.unregisterReceiver(this)
        } catch (e: Exception) {

        }
        // job is null when a scan never started. Reading value here also creates the lazy scan
        // objects if start never did.
        usbSearch.value.job?.cancel()
        serialSearch.value.job?.cancel()
    }

    companion object {
        const val ACTION_USB_PERMISSION = "mk.ebar.management.USB_PERMISSION"

        // USB vendor ids that are never offered as fiscal devices
        val ignoredVendorIds = listOf(
            1452, 5964
        )
    }
}
