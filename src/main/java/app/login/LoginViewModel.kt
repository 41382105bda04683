/*
 * Runs the login screen's state and session checks. Its LiveData fields hold the form input, error
 * text and login/reset state the screen observes, with email and password prefilled from stored
 * preferences. validateLoggedInUser checks a saved session cookie against the backend before
 * autologin. handleLoginResponse turns a login response into a UserProfile, stores device and
 * email details, and passes the session to the SessionListener. Both work through the shared
 * appPrefs store.
 */
package app.login

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crash.CrashReporter
import app.logging.toLogString
import app.network.ApiClient2
import app.receipt3.SessionListener
import app.util2.isNonZero
import app.util2.nonZeroOrNull
import app.util2.postOrSetValue
import com.google.gson.Gson
import app.database.AppPreferences
import app.database.AppSettings
import app.database.SwitchableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.api.model.ApiErrorResponse
import mk.ebar.management.api.model.EmployeeRestaurant
import mk.ebar.management.api.model.UserResponse
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.UserProfile
import retrofit2.Response

class LoginViewModel(
    val appPrefs: AppPreferences,
    val loginHandler: SessionListener): ViewModel()
{
    val retryCounter = SwitchableLiveData<Int>(3)
    val errorMessage = MutableLiveData<String?>()
    val statusText = MutableLiveData("")
    val email = MutableLiveData(appPrefs.prefs.getString("email", null) ?: "")
    val password = MutableLiveData(appPrefs.prefs.getString("password", null) ?: "")
    val loggedIn = MutableLiveData(false)
    val appVersion = "1.1.21 (1930)"

    // The address the backend client uses (R.string.defaultBaseUrl unless a setting points it elsewhere).
    val baseUrl = ApiClient2.baseUrl

    val loginState = MutableLiveData(LoginState.LOGIN)
    /**
     * Any state change also clears the error and pendingMessage, so a reset token held there (read
     * back through resetVerifier) is dropped too.
     */
    fun setLoginState(loginState: LoginState) {
        this.loginState.postOrSetValue(loginState)
        errorMessage.postOrSetValue(null)
        this.pendingMessage = ""
    }

    var pendingMessage = ""

    // The login coroutines report through these; the login form shows errorMessage and loggedIn.
    val message get() = errorMessage
    val loading get() = loggedIn

    // The token of the reset link the screen was opened with.
    val resetVerifier get() = pendingMessage
    val resetPasswordState = MutableLiveData(ResetPasswordState.NONE)

    /**
     * @return true if LoginHandler should continue with autologin
     */
    suspend fun validateLoggedInUser(context: Context): Boolean {
        // Every return, including the early false for a missing cookie, still goes through the
        // finally block, which resets loggedIn.
        return try {
            val token = appPrefs.getCookie()
            if (token == null) {
                return false
            }

            // A stored 0 becomes null here, so the settings name then reads "user-null".
            val userId = appPrefs.prefs.getLong("loggedInUser", 0L).nonZeroOrNull()
            val userPrefs = AppSettings(context, "user-$userId")

            // Check if we got syncUrl with position for that user
            val lastPos = userPrefs.prefs.getLong("lastPos", 0L).takeIf { it.isNonZero() }?.let {
                // Check if we got localSyncUrl and sync url was from the same device
                val localSyncUrl = userPrefs.localSyncUrl
                val localSyncUrlDeviceUuid = userPrefs.prefs.getString("localSyncUrlDeviceUuid", null)
                // lastPos survives only when it is nonzero and both localSyncUrl and
                // localSyncUrlDeviceUuid are non-blank; otherwise posLastIndex is sent as null.
                if (localSyncUrl.isNullOrBlank() || localSyncUrlDeviceUuid.isNullOrBlank()) {
                    null
                } else {
                    it
                }
            }

            // The blocking execute call runs on the IO dispatcher, and the rest of the method
            // resumes on the caller's context.
            val response = withContext(Dispatchers.IO) {
                ApiClient2.getInstance().getUser(
                    token,
                    withCreditCardDetails = false,
                    posLastIndex = lastPos
                ).execute()
            }
            // A server error is treated like a connection problem, and autologin continues.
            if (!response.isSuccessful) {
                return true
            }
            val user = response.body()
            Log.d("LoginViewModel", "validateLoggedInUser ${user?.toLogString()}")
            // Try to get new posSyncUrl
            if (lastPos != null && response.body() != null) {
                user?.posSyncUrl?.let {
                    // Update local url
                    Log.d("LoginViewModel", "Update syncurl $it")
                    userPrefs.prefs.edit().putString("localSyncUrl", it).apply()
                }
            }
            // A null body counts the same as isLoggedIn being false, and both force a fresh login.
            // The current device UUID is kept as prevDeviceUUID before returning false.
            if (user?.isLoggedIn != true) {
                errorMessage.value =
                    "Потребно е повторно да се најавите!\nВашите податоци ќе бидат зачувани при оваа најава."
                appPrefs.prefs.edit().putString("prevDeviceUUID", appPrefs.getDeviceUuid()).apply()
                return false
            }
            true
        } catch (e: Exception) {
            Log.w("LoginViewModel", "validateLoggedInUser error ${e.message}")
            e.printStackTrace()
            // Connection error or something
            // Let's continue normally and in case user data can not be send resubmit should happen
            true
        } finally {
            loggedIn.postOrSetValue(false)
        }
    }



    companion object {
        val Factory: ViewModelProvider.Factory get() = App.viewModelFactory

        fun handleLoginResponse(
            loginViewModel: LoginViewModel,
            context: Context,
            response: Response<UserResponse>,
            inputEmail: String?,
            inputPassword: String?
        ): UserProfile {
            // An unsuccessful response with an error body throws that body's error text. One
            // without an error body falls through, and the null body then throws
            // errResolvingAccount.
            if (!response.isSuccessful) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val errorResponse = Gson().fromJson(errorBody.charStream(), ApiErrorResponse::class.java)
                    throw Exception(errorResponse.error)
                }
            }

            val user = response.body() ?: throw Exception(context.getString(R.string.errResolvingAccount))
            // Only the value of the first Set-Cookie header is taken, matched without regard to
            // case. It is null when the header is absent.
            val session = response.raw().headers.firstOrNull {
                it.first.equals("set-cookie", true)
            }?.second

            CrashReporter.getInstance().setKey("deviceUUID", user.deviceUUID)
            CrashReporter.getInstance().setKey("email", inputEmail)

            val prefs = loginViewModel.appPrefs.prefs
            // Each edit is applied on its own. Because the password is removed while the email is
            // kept, the next form opens with the email filled in and the password empty.
            prefs.edit().putString("deviceUUID", user.deviceUUID).apply()
            prefs.edit().putString("email", inputEmail).apply()
            prefs.edit().remove("password").apply()

            val userProfile = UserProfile(
                user = User(user.id, lang = user.language),
                profile = Profile(
                    userId = user.id,
                    name = user.name,
                    email = user.email,
                    phone = user.phone,
                    picture = user.picture
                )
            )

            // Each restaurant is paired with the employee entry whose id matches the user, or with
            // null if there is none.
            val userRestaurants = user.restaurants.map { restaurant ->
                EmployeeRestaurant(
                    restaurant,
                    restaurant.employees.firstOrNull { it.id ==  user.id }
                )
            }

            // The profile is returned only after the listener has received the user id, cookie,
            // profile and restaurants.
            loginViewModel.loginHandler.setLoggedInUser(user.id, session, userProfile, userRestaurants)
            return userProfile
        }
    }
}
