package app.printer.discovery

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** Kind 1: the app's view model factory (SelectPosReceiptsDialog's activity-scoped model). */
class PrinterDiscoveryFactory(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}
