package app.pos.ui

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** The customer picker's model comes from the app's factory. */
class CustomerListFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}
