package app.pos.ui

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** The translation editor's model comes from the app's factory. */
class TranslationListFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}
