/*
 * Takes a chosen position: position 0 selects "mk" and any other position "en". If that differs
 * from the user's current language, the new value is written for the user's id through the user
 * DAO on a named IO coroutine.
 */
package app.restaurant

import app.pos.RestaurantSyncController
import app.util2.AppUtils
import mk.ebar.management.data.model.UserProfile

class LanguageChangeHandler constructor(
    private val userProfile: UserProfile,
    private val userRepo: RestaurantSyncController,
) : (Int, String) -> Unit {
    override fun invoke(position: Int, str: String) {
        val language: String = if (position == 0) "mk" else "en"
        if (userProfile.user.lang == language) {
            return
        }
        AppUtils.launchOnIoNamed("setUserLanguage") {
            userRepo.components.database.userDao()
                .setLanguage(userProfile.user.id, language)
        }
    }
}
