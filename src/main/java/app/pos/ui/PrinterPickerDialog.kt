package app.pos.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.printer.discovery.ExternalRfidScanner
import app.ui.BaseDialog
import app.ui.binding.LoadingButtonsBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem

/**
 * Picks this terminal's external device (dialog_add_external_rfid, opened from the device
 * settings): the devices [discoveryService] finds on the network, USB and Bluetooth, or an address
 * typed in (PrinterAddressHandler). The chosen device's URI goes to [callback], then the dialog
 * closes.
 */
class PrinterPickerDialog(context: Context, private val callback: (String) -> Any?) : BaseDialog(context),
    ConnectorEventHandler {

    val discoveryService = ExternalRfidScanner(context, lifecycleScope)

    /** The found devices' rows; a tap picks the device. */
    val listener = FiscalPrinterAdapter(this)

    init {
        show()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        val binding = DataBindingUtil.inflate<LoadingButtonsBinding>(
            LayoutInflater.from(context), R.layout.dialog_add_external_rfid, null, false
        )
        setContentView(binding.root)
        binding.setHandler(this)
        binding.lifecycleOwner = this
    }

    override fun onStart() {
        super.onStart()
        discoveryService.start()
    }

    override fun onStop() {
        super.onStop()
        discoveryService.stop()
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        select((item as FiscalPrinterItem).connector.deviceUri.toString())
    }

    override fun release() {}

    fun select(uri: String) {
        callback(uri)
        dismiss()
    }
}
