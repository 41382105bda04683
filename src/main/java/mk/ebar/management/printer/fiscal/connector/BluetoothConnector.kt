package mk.ebar.management.printer.fiscal.connector

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context

/** Base of the connectors to a bonded Bluetooth printer. */
abstract class BluetoothConnector(
    context: Context,
    val bluetoothAdapter: BluetoothAdapter?,
    val bluetoothDevice: BluetoothDevice
) : AbstractConnector(context)
