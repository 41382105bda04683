/*
 * Checks DeviceScanner and the connector dialog under Robolectric. The first test gives the
 * Bluetooth shadow a permission, features and two bonded devices, then starts the scanner and
 * idles the main looper so results land in the devices LiveData. It then turns Bluetooth off and
 * checks that the Bluetooth entries go. The second test opens a loopback server socket, runs the
 * network adapter refresh for its address, and polls until the dialog's scanner lists it.
 */
package app.printer.discovery

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.pos.RepositoryProvider
import app.pos.ui.ConnectorDialog
import app.pos.ui.NetworkAdapterRefreshLambda
import java.net.InetAddress
import java.net.ServerSocket
import mk.ebar.management.printer.fiscal.connector.BluetoothConnector
import mk.ebar.management.printer.fiscal.connector.NetworkConnector
import mk.ebar.management.printer.fiscal.connector.RS232TcpAdapterType
import mk.ebar.management.printer.fiscal.connector.BluetoothLeSerialConnector
import mk.ebar.management.printer.fiscal.connector.BluetoothSppConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The printer search lists the bonded Bluetooth printers, each with its connector kind, and drops them when Bluetooth turns off; and network adapters. */
@RunWith(RobolectricTestRunner::class)
class DeviceScannerTest {
    @Test
    fun bondedPrintersAreListedUntilBluetoothTurnsOff() {
        val app = RuntimeEnvironment.getApplication()
        // The permission and both Bluetooth features are set before the scanner starts, so it may
        // read the bonded devices.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // One classic and one LE device; both connector kinds checked below must appear among the
        // listed devices.
        val classic = adapter.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC) }
        val le = adapter.getRemoteDevice("00:11:22:33:44:66").also { shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_LE) }
        shadowOf(adapter).setBondedDevices(setOf(classic, le))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val scanner = DeviceScanner(app, activity.lifecycleScope)
        scanner.start()
        shadowOf(Looper.getMainLooper()).idle()
        val kinds = scanner.getDevicesLiveData().value!!.map { it.connector::class }
        assertTrue(BluetoothSppConnector::class in kinds)
        assertTrue(BluetoothLeSerialConnector::class in kinds)

        // The shadow adapter is switched off and the STATE_OFF broadcast is sent; idling the
        // looper delivers the broadcast before the list is read again.
        shadowOf(adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, scanner.getDevicesLiveData().value!!.count { it.connector is BluetoothConnector })
        scanner.stop()
    }

    /** The connector dialog lists a configured network adapter again at its address once it answers there. */
    @Test
    fun aConfiguredAdapterIsListedAtItsAddress() = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { adapter ->
        pos.ui.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ConnectorDialog(activity, false, RepositoryProvider.getRepository(activity), null, null)
        // The refresh is invoked directly with null, for the USR_TCP_V4 adapter type at the server
        // socket's address.
        NetworkAdapterRefreshLambda("tcp://127.0.0.1:${adapter.localPort}", dialog, RS232TcpAdapterType.USR_TCP_V4, 0)(null)
        val listed = { dialog.deviceScanner.getDevicesLiveData().value.orEmpty().map { it.connector }.filterIsInstance<NetworkConnector>() }
        // Idles the main looper and sleeps 50 ms between checks, up to 100 times (about 5 s),
        // until a NetworkConnector is listed.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (listed().isEmpty()) Thread.sleep(50) }
        // The connector's key is host and port, without the tcp scheme.
        assertEquals(listOf("127.0.0.1:${adapter.localPort}"), listed().map { it.key })
        dialog.dismiss()
    }
}
