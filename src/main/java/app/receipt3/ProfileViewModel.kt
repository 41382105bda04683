package app.receipt3

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.database.AppPreferences
import app.pos.UserDataRepository

open class ProfileViewModel(prefs: AppPreferences,
                            val repo: UserDataRepository,
                            loginUser: LoginUser)
    : PrefsViewModel(prefs) {
    /**
     * Seeded from the login user's profile, which may still be null at this point.
     */
    val profileLiveData = MutableLiveData(loginUser.profile)
    val mappedProfile = profileLiveData.map(::mapProfileVersion)
}
