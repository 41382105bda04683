/*
 * Saves the general-info fields edited in GeneralInfoViewModel back to the restaurant. The name
 * becomes a translation record only when it changed. The other fields are then copied in, and the
 * update goes to SaveRestaurantLambda on an IO coroutine.
 */
package app.restaurant.tasks

import app.pos.SaveRestaurantLambda
import app.util2.AppUtils
import mk.ebar.management.data.model.Restaurant

class SaveRestaurantInfoTask(
    private val restaurant: Restaurant,
    private val owner: GeneralInfoViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(restaurant: Restaurant, owner: GeneralInfoViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(restaurant, owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    fun invoke() {
        // This changes the passed restaurant before copy, so the copy carries the new name; the
        // lookup runs on the caller's thread.
        if (restaurant.localizedName != owner.name.value) {
            restaurant.name = owner.database.translationDao.getOrCreate(owner.name.value.orEmpty())
        }
        val item = restaurant.copy(
            address = owner.address.value.orEmpty(),
            phone = owner.phone.value.orEmpty(),
            website = owner.website.value.orEmpty(),
            workingHours = owner.workingHours.value.orEmpty(),
        )
        AppUtils.launchOnIoNamed("updateRestaurantInfo") { SaveRestaurantLambda(owner.repository, item).invoke() }
    }
}
