package app.receipt3

import androidx.lifecycle.ViewModel
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController

/**
 * Base of the POS screens' view models: the session's receipt manager and sync controller.
 */
open class BaseViewModel(val orderViewModel: OrderViewModel, val repository: RestaurantSyncController) : ViewModel() {
    val posRepository: OrderViewModel get() = orderViewModel

    val database get() = orderViewModel.getDatabase()
}
