package app.restaurant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pos.UserDataRepository
import app.receipt3.LoginUser
import app.receipt3.ProfileViewModel
import app.database.ExceptionReporter.reportError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel(repo: UserDataRepository, loginUser: LoginUser) :
    ProfileViewModel(repo.preferences, repo, loginUser) {
    val progress = repo.progress
    val loading = MutableLiveData(false)
    val failed = MutableLiveData(false)

    suspend fun load() {
        try {
            progress.postValue(5)
            // The profile lookup runs on IO alongside repo.refresh(), and its own failure is
            // reported without aborting the refresh.
            val profDef = viewModelScope.launch(Dispatchers.IO) {
                try {
                    repo.database.profileDao().getById(0)
                } catch (e: Exception) {
                    reportError(e, e)
                }
            }
            repo.start()
            // Waits for the lookup as well as the refresh, so 100 is posted only after both
            // finish.
            profDef.join()
            progress.postValue(100)
        } catch (e: Exception) {
            // Any failure still posts 100, so the progress indicator always completes.
            reportError(e, e)
            progress.postValue(100)
        }
    }

    /** The restaurant this screen signs in to, and the sign-out job the screen waits for. */
    val selection = Selection()

    inner class Selection {
        val restaurantId = MutableLiveData(0L)

        fun currentJob(): Job? = repo.logout()
    }

    /** Signs in again to the stored restaurant: reloads the profile and refreshes the data. */
    suspend fun login() = load()
}
