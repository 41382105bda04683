/*
 * Finds printer connectors over the network, among bonded Bluetooth devices and through Bluetooth
 * LE scanning, and publishes them as a list of FiscalPrinterItem in devicesLiveData. start
 * launches the network scanner and a background loop that calls refreshDevices repeatedly. The
 * loop waits 10 s after a completed pass, waits 1 s when a permission is missing or the adapter is
 * off, and ends when refreshDevices reports no Bluetooth hardware. Each pass requests missing
 * permissions, merges bonded devices into the list, warns when location is off and restarts the LE
 * scan with the shared callback. stop cancels both jobs and stops that scan.
 */
package app.printer.discovery

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.LinkedHashSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mk.ebar.management.R
import mk.ebar.management.printer.fiscal.connector.BluetoothConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothLeConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothSppConnector
import mk.ebar.management.printer.fiscal.connector.RS232TcpAdapterType
import app.util2.launchOnDefault
import app.pos.ui.FiscalPrinterItem
import app.ui.UpdateActivity as CurrentActivityHolder

class ExternalRfidScanner(
  internal val context: Context,
  private val lifecycleOwner: LifecycleCoroutineScope,
) : DeviceScanner2 {

  /**
   * Lazy, so the NetworkDeviceScanner is built on its first use from start or stop.
   */
  private val networkScanner = lazy { NetworkDeviceScanner(context) }
  private val usbManager = lazy { context.getSystemService(Context.USB_SERVICE) as UsbManager }

  /**
   * The adapter can be null on hardware without Bluetooth, so every use goes through a null-safe
   * call.
   */
  internal val bluetoothAdapter = lazy {
    (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
  }

  // Permissions already requested once, so the user is not asked again on every refresh
  private val permissionRequests = LinkedHashSet<String>()
  /**
   * Cancelled before being replaced in start, so calling start twice leaves only one refresh loop
   * running.
   */
  private var scanJob: Job? = null

  private val locationManager = lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
  internal val progress = MutableLiveData<Int>(0)
  internal val devicesLiveData = MutableLiveData<List<FiscalPrinterItem>>()

  /**
   * One callback instance is shared by startScan and stopScan, because Android matches a scan to
   * stop by its callback object.
   */
  @SuppressLint("MissingPermission")
  private val scanCallback = BleScanCallback(this)

  override fun getProgress(): LiveData<Int> = progress

  override fun getDevicesLiveData(): LiveData<List<FiscalPrinterItem>> = devicesLiveData

  override fun start() {
    networkScanner.value.start(ScannerEventHandler(this, 0), ScannerResultHandler(this))
    scanJob?.cancel()
    scanJob = launchOnDefault {
      try {
        while (isActive) {
          Log.d("ExternalRFIDScanner", "refreshBluetoothDevices")
          // A null result means the device lacks Bluetooth or Bluetooth LE; the loop breaks and
          // never retries.
          val result = refreshDevices(this@ExternalRfidScanner) ?: break
          if (result) {
            Log.d("ExternalRFIDScanner", "refreshBluetoothDevices wait for scanning")
            // A pass that returned true started an LE scan, which runs for this interval until the
            // next pass restarts it.
            delay(10_000)
          } else {
            Log.d("ExternalRFIDScanner", "refreshBluetoothDevices no permission or not enabled, rechecking in 1s")
            delay(1_000)
          }
        }
        Log.d("ExternalRFIDScanner", "refreshBluetoothDevices finished")
      } catch (e: Exception) {
        Log.e("ExternalRFIDScanner", "refreshBluetoothDevices ${e.message}")
        e.printStackTrace()
      }
    }
  }

  @SuppressLint("MissingPermission")
  override fun stop() {
    networkScanner.value.job?.cancel()
    scanJob?.cancel()
    scanJob = null
    // From Android 12 (S), stopping an LE scan needs BLUETOOTH_SCAN; below S no runtime check is
    // made.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
      bluetoothAdapter.value?.let { adapter ->
        adapter.bluetoothLeScanner?.stopScan(scanCallback)
      }
    }
  }

  override fun refreshNetworkAdapter(adapterType: RS232TcpAdapterType, host: String, port: Int) {}

  companion object {
    @SuppressLint("MissingPermission")
    private fun refreshDevices(scanner: ExternalRfidScanner): Boolean? {
      val context = scanner.context
      val pm = context.packageManager
      if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) || !pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
        return null
      }

      val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
      if (ContextCompat.checkSelfPermission(context, fineLocation) != PackageManager.PERMISSION_GRANTED) {
        // Each permission is requested at most once per scanner. After a denial, passes keep
        // returning false every second without asking again. If no activity is current, nothing is
        // recorded, so the request is tried on the next pass.
        if (!scanner.permissionRequests.contains(fineLocation)) {
          val activity = CurrentActivityHolder.getCurrentActivity() ?: return false
          ActivityCompat.requestPermissions(activity, arrayOf(fineLocation), 1)
          scanner.permissionRequests.add(fineLocation)
        }
        return false
      }

      val connect = Manifest.permission.BLUETOOTH_CONNECT
      // On S and later, BLUETOOTH_CONNECT is needed before bondedDevices can be read.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
          ContextCompat.checkSelfPermission(context, connect) != PackageManager.PERMISSION_GRANTED) {
        if (!scanner.permissionRequests.contains(connect)) {
          val activity = CurrentActivityHolder.getCurrentActivity() ?: return false
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity, arrayOf(connect), 1)
            scanner.permissionRequests.add(connect)
          }
        }
        return false
      }

      val scan = Manifest.permission.BLUETOOTH_SCAN
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
          ContextCompat.checkSelfPermission(context, scan) != PackageManager.PERMISSION_GRANTED) {
        if (!scanner.permissionRequests.contains(scan)) {
          val activity = CurrentActivityHolder.getCurrentActivity() ?: return false
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity, arrayOf(scan), 1)
            scanner.permissionRequests.add(scan)
          }
        }
        return false
      }

      // A disabled adapter returns false, so the loop rechecks after 1 s.
      val adapter = scanner.bluetoothAdapter.value?.takeIf { it.isEnabled } ?: return false
      adapter.bondedDevices?.let { bondedDevices ->
        val connectorList = bondedDevices.map { device ->
          if (device.type == BluetoothDevice.DEVICE_TYPE_LE) {
            BluetoothLeConnector(context, adapter, device)
          } else {
            BluetoothSppConnector(context, adapter, device)
          }
        }
        // Bonded devices replace the previously listed classic Bluetooth and bonded LE entries
        val bondedAddresses = bondedDevices.map { it.address }
        // Example: the list holds classic A, LE B and LE C, and network item N, and A and B are
        // bonded now. The result is fresh A and B, followed by C and N.
        val keptItems = (scanner.devicesLiveData.value ?: emptyList()).filter { item ->
          val connector = item.connector
          // Drops classic Bluetooth entries and bonded LE entries, and keeps other LE and
          // non-Bluetooth items. The fresh bonded list is placed ahead of them.
          !(connector is BluetoothConnector && (connector !is BluetoothLeConnector || connector.address in bondedAddresses))
        }
        // postValue lets this update come from a thread other than the main thread.
        scanner.devicesLiveData.postValue(connectorList.map { connector ->
          FiscalPrinterItem(connector, false)
        } + keptItems)
      }

      val locationManager = scanner.locationManager.value
      // isLocationEnabled exists only from API 28. Older versions count location as on when the
      // network or GPS provider is enabled.
      val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
      } else {
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
      }
      if (!locationEnabled) {
        // Shown on every pass while location is off and an activity is current. The scan still
        // proceeds and returns true.
        val activity = CurrentActivityHolder.getCurrentActivity()
        // The dialog is built inside runOnUiThread because this code runs in the background loop.
        activity?.runOnUiThread {
          AlertDialog.Builder(activity).apply {
            setTitle(R.string.you_have_network_problems)
            setMessage(R.string.check_network_or_location)
            setNegativeButton(R.string.text_cancel, NetworkUnavailableLogger(scanner))
            setPositiveButton(R.string.text_dismiss, null)
            show()
          }
        }
      }

      val leScanner = adapter.bluetoothLeScanner
      if (leScanner != null) {
        // Stopping first keeps the shared callback from being registered twice. Android rejects a
        // second startScan with a callback that is already scanning.
        leScanner.stopScan(scanner.scanCallback)
        leScanner.startScan(scanner.scanCallback)
        Log.i("ExternalRFIDScanner", "startScan ${Unit}")
      }
      // Returns true even when no LE scanner was available, so the next pass waits the full 10 s.
      return true
    }
  }
}
