package factory

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** The app's view-model factory, for the POS screen's shared view model. */
class SharedViewModelFactoryProvider(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}
