/*
 * Picks one of several one-argument callbacks by kind, each casting its target and value to the
 * types that callback needs. Kind 0 maps a restaurant id to localized POS LiveData, kind 1 applies
 * the restaurant config to the login dialog's PIN field, kind 2 throws, and any other kind
 * localizes a list against a database.
 */
package app.pos.ui

import android.view.View
import app.receipt3.BaseViewModel
import app.ui.pin.EmployeeLoginDialog
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.TranslatableModel
import mk.ebar.management.data.model.pinCodeEnabled
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

/**
 * One-argument callbacks chosen by [kind], each working on its own [target].
 */
@Suppress("UNCHECKED_CAST")
class PosPinCodeCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val restaurantId = value as Long?
            val viewModel = target as BaseViewModel
            // A null restaurant id queries restaurant 0.
            viewModel.database.posDao().getByRestaurantIdLiveData(restaurantId ?: 0L)
                .localizeList(viewModel.database)
        }
        1 -> {
            val config = value as Map<RestaurantConfigType, RestaurantConfig>?
            val dialog = target as EmployeeLoginDialog
            if (config == null) {
                // Without a config, the login dialog closes.
                dialog.dismiss()
            } else {
                dialog.binding.editTextPin.visibility = if (config.pinCodeEnabled()) View.VISIBLE else View.GONE
                if (config.pinCodeEnabled()) {
                    dialog.binding.editTextPin.requestFocus()
                }
            }
            // Unit gives this branch a value for the Any? result.
            Unit
        }
        2 -> throw IllegalArgumentException("kind")
        else -> (value as List<TranslatableModel>).localizeList(target as AppDatabase)
    }
}
