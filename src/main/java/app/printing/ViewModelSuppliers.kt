package app.printing

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** The app's view model factory, for a screen's `by viewModels` (RestaurantMenuFragment). */
class DeferredValueProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}

/** Kind 2: the amount typed in, as a number; text that is no number counts as 0. */
class PosValueMapper(private val kind: Int) : (String) -> Double {
    override fun invoke(text: String): Double = text.replace(',', '.').trim().toDoubleOrNull() ?: 0.0
}
