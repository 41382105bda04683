package app.pos.ui

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** The view models of the POS menu and the warehouse list (whatever the kind) come from the app's factory. */
class ServiceListProvider(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}
