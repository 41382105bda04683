/*
 * Holds the restaurant's billing fields for the settings list and loads the restaurant's first
 * billing record on an IO coroutine as soon as the item is built.
 */
package app.restaurant.tasks

import androidx.lifecycle.MutableLiveData
import app.pos.MenuRepository
import app.production.KindedItem
import app.production.ParseErrors
import app.util2.AppUtils
import mk.ebar.management.data.model.RestaurantBilling

class BillingSettingsViewModel(
    val repository: MenuRepository,
) : KindedItem(ParseErrors.BILLING) {
    val restaurantId = repository.restaurantId
    private val database = repository.database
    val bankAccount = MutableLiveData<String>()
    val vat = MutableLiveData<String>()

    init {
        AppUtils.launchOnIoNamed(name = "initRestaurantBillingGeneralSettings") {
            val billing = database.restaurantBillingDao.getFirstByRestaurantId(restaurantId)
            // postValue is used because this runs on an IO coroutine; a missing record or field
            // yields empty strings.
            bankAccount.postValue(billing?.bankAccount.orEmpty())
            vat.postValue(billing?.vat.orEmpty())
            this@BillingSettingsViewModel.billing = billing
        }
    }

    var billing: RestaurantBilling? = null
}
