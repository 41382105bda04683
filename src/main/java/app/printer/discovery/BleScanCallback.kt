/*
 * Adds each newly seen, named Bluetooth LE device to the scanner's device list as a
 * BluetoothLeConnector item marked false. Batch results and scan failures are only logged. All
 * list changes come from single results and go through postValue.
 */
package app.printer.discovery

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import app.pos.ui.FiscalPrinterItem
import mk.ebar.management.printer.fiscal.connector.BluetoothLeConnector

class BleScanCallback(private val scanner: ExternalRfidScanner) : ScanCallback() {
    /**
     * Callback when batch results are delivered.
     *
     * @param results List of scan results that are previously scanned.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
        Log.d("ExternalRFIDScanner", "onBatchScanResults results: ${results?.size}")
    }

    /**
     * Callback when scan could not be started.
     *
     * @param errorCode Error code (one of SCAN_FAILED_*) for scan failure.
     */
    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        Log.e("ExternalRFIDScanner", "onScanFailed errorCode: $errorCode")
    }

    @SuppressLint("MissingPermission")
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
        // Results are dropped while the scanner has no adapter, because the connector is built
        // with it.
        val adapter = scanner.bluetoothAdapter.value ?: return

        if (result == null)
            return

        val device = result.device ?: return
        val address = device.address
        val deviceName = device.name

        // Devices without a name are never listed.
        if (deviceName == null)
            return

        Log.d("ExternalRFIDScanner", "onScanResult device: $deviceName")

        scanner.devicesLiveData.apply {
            val currentList = value.orEmpty()

            // A BluetoothLeConnector entry with the same address ends processing, so repeated
            // advertisements from one device leave the list unchanged.
            if (currentList.find { (it.connector as? BluetoothLeConnector)?.address == address } != null)
                return

            // Entries of any connector type whose URI host equals the address are removed before
            // the new item is appended; with address A, the list [X, entry with host A] becomes
            // [X, new LE item for A].
            postValue(
                currentList.filter {
                    it.connector.deviceUri.host != address
                } + FiscalPrinterItem(BluetoothLeConnector(scanner.context, adapter, device), false)
            )
        }
    }
}
