package app.pos.ui2

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** The dashboard's view models come from the app's factory. */
class RestaurantViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}
