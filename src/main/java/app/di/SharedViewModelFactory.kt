package app.di

import androidx.lifecycle.ViewModelProvider
import mk.ebar.management.App

/** The factoryProducer of viewModels(): the app's shared view model factory. */
val viewModelFactoryProducer: () -> ViewModelProvider.Factory = { App.AppHelper.getViewModelFactory() }
