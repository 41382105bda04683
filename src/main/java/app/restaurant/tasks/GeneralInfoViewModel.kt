package app.restaurant.tasks

import androidx.lifecycle.MutableLiveData
import app.pos.MenuRepository
import app.production.KindedItem
import app.production.ParseErrors
import app.util2.AppUtils
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.localize

/**
 * The restaurant's general info row of the settings list: name, address, phone, web site
 * and working hours, edited in place and saved by SaveRestaurantInfoTask.
 */
class GeneralInfoViewModel(
    val repository: MenuRepository,
) : KindedItem(ParseErrors.GENERAL_INFO) {
    private val restaurantId = repository.restaurantId
    val database = repository.database
    val name = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val website = MutableLiveData<String>()
    val workingHours = MutableLiveData<String>()

    /** Unset until the stored restaurant has loaded; the save button needs it. */
    var restaurant: Restaurant? = null

    init {
        AppUtils.launchOnIoNamed(name = "initRestaurantGeneralSettings") {
            val stored = database.restaurantDao.getById(restaurantId)?.localize(database)
            name.postValue(stored?.localizedName.orEmpty())
            address.postValue(stored?.address.orEmpty())
            phone.postValue(stored?.phone.orEmpty())
            website.postValue(stored?.website.orEmpty())
            workingHours.postValue(stored?.workingHours.orEmpty())
            restaurant = stored
        }
    }
}
