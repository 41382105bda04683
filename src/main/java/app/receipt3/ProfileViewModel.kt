package app.receipt3

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.database.AppPreferences
import app.pos.UserDataRepository
import app.util2.AppUtils
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.UserProfile
import mk.ebar.management.App
import androidx.lifecycle.ViewModelProvider

open class ProfileViewModel(prefs: AppPreferences,
                            val repo: UserDataRepository,
                            loginUser: LoginUser)
    : PrefsViewModel(prefs) {
    /**
     * Seeded from the login user's profile, which may still be null at this point.
     */
    val profileLiveData = MutableLiveData(loginUser.profile)
    val mappedProfile = profileLiveData.map(::mapProfileVersion)

    /** The toolbar title's argument (the bindings of restaurant_picker and the login toolbar): the signed-in user's name. */
    @JvmField val title: LiveData<String?> = mappedProfile.map { it?.name }

    private fun mapProfileVersion(userProfile: UserProfile?): Profile? = userProfile?.profile

    /** Tells the backend this session is still in use (the cookie and the app version). */
    fun launchTimeUpdateJob() = AppUtils.launchInViewModel(this, "updateSession") { UpdateSessionLambda(this@ProfileViewModel)() }

    companion object {
        val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
    }
}
