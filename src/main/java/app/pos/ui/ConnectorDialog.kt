/*
 * Shows a dialog listing the connectors a scanner finds, either network printers or serial ports
 * depending on isWifiFilter. The dialog shows itself when constructed. onStart sizes the window
 * and starts the scanner and onStop stops it, so scanning runs only while the dialog is visible.
 * Clicking a row opens a printer settings dialog for that connector's URI. The configure action
 * asks whether to configure with or without authorization, then runs the adapter configuration as
 * a lifecycle-bound job that reports its progress on the row.
 */
package app.pos.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.pos.RestaurantSyncController
import app.printer.discovery.DeviceScanner
import app.printer.discovery.DeviceScanner2
import app.printer.discovery.FiscalDeviceScanner
import app.ui.BaseDialog
import app.ui.binding.DeviceItemBaseBinding
import app.util2.AppUtils
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.printer.fiscal.connector.NetworkConnector
import mk.ebar.management.printer.fiscal.connector.getConfigurableRS232TcpAdapterType

class ConnectorDialog(context: Context,
                      val isWifiFilter: Boolean,
                      val repo: RestaurantSyncController,
                      val ownerId: Long?,
                      val onMessage: ((String) -> Unit)?) : BaseDialog(context), ConnectorListener {

    /**
     * Chosen once from isWifiFilter; both scanners get this dialog's lifecycleScope, so their
     * coroutines end when the dialog's lifecycle is destroyed.
     */
    val deviceScanner: DeviceScanner2 = if (isWifiFilter) FiscalDeviceScanner(context, lifecycleScope)
                                                        else DeviceScanner(context, lifecycleScope)

    private val adapter = ItemListAdapter(this)

    // The device list binding's names: the list's adapter and the scanner that fills it.
    @JvmField val connectionListener = adapter
    /**
     * The cast runs during construction, so a scanner that is not a BroadcastReceiver makes the
     * constructor throw.
     */
    @JvmField val adapterReceiver = deviceScanner as BroadcastReceiver

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        val inflater = LayoutInflater.from(context)
        val binding = DeviceItemBaseBinding.inflate(inflater)
        setContentView(binding.root)
        // The layout's variable is this dialog, so its expressions read public fields such as
        // connectionListener and adapterReceiver from here.
        binding.setDevice(this)
        // Without a lifecycle owner the binding would not observe LiveData such as a row's
        // isConnected or statusText.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()
        // Fixed width from the dimension resource, full height.
        window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.printer_settings_width), ViewGroup.LayoutParams.MATCH_PARENT)
        deviceScanner.start()
    }

    override fun onStop() {
        super.onStop()
        deviceScanner.stop()
    }

    val titleRes: Int = if (isWifiFilter) R.string.network_printers else R.string.serial_ports

    /**
     * Initializers and init blocks run in declaration order, so every field above exists before
     * show() triggers onCreate and onStart.
     */
    init {
        show()
    }

    override fun onItemClick(view: View, item: UniqueItem) {

        // Every row is expected to be a FiscalPrinterItem; any other UniqueItem throws
        // ClassCastException here. Network printers open the full settings dialog with repo and
        // owner, serial ports the simpler one; both pass their result to onMessage as a string.
        val connector = (item as FiscalPrinterItem).connector
        if (isWifiFilter) {
            PrinterSettingsDialog(context, connector.deviceUri, repo, ownerId) { onMessage?.invoke(it.toString()) }
        } else {
            PrinterSettingsDialog2(context, connector.deviceUri) { onMessage?.invoke(it.toString()) }
        }
    }

    fun connectDevice(item: FiscalPrinterItem, withAuthorization: Boolean) {

        // Marks the row busy; onCompletion below sets it back to false.
        item.isConnected.value = true

        val connectedUri = item.connector.deviceUri

        // A URI without a host throws an Error here, before the background job is created.
        val host = connectedUri.host ?: throw Error("No host in $connectedUri")

        val type = connectedUri.getConfigurableRS232TcpAdapterType()

        AppUtils.asyncInLifecycleAuto(this) {
                // Each configuration step is posted to the row's statusText; postValue works from
                // any thread.
                NetworkConnector.configureRS232Adapter(type, withAuthorization, ownerId, host) { _, step -> item.statusText.postValue(step) }
            }.apply {
                // the configured adapter is listed again at its address (and at the name it took, if any)
                onSuccess = { NetworkAdapterRefreshLambda(connectedUri.toString(), this@ConnectorDialog, type, 0)(it); onMessage?.invoke("$type: $host") }
                onCompletion = { item.isConnected.postValue(false) }
                // The error text is the exception's string form.
                onError = { Toast.makeText(context, "$it", Toast.LENGTH_LONG).show() }
            }.start()
    }

    override fun release() {}

    override fun onConfigureClick(item: FiscalPrinterItem) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.configure_device)
        builder.setMessage(R.string.configure_serial_device_message)
        // Force configure passes withAuthorization = false; plain configure passes true.
        builder.setPositiveButton(R.string.force_configure) { _, _ ->
            connectDevice(item, false)
        }
        builder.setNegativeButton(R.string.configure) { _, _ ->
            connectDevice(item, true)
        }
        builder.setNeutralButton(R.string.cancel) { _, _ -> }
        builder.create().show()
    }
}
