package pos.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import app.pos.RepositoryProvider
import app.pos.UserDataRepository
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.UserProfile
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signs user 7 in as the login screen does (the factory's setLoggedInUser), then builds the user's
 * sync repository as the factory's UserDataRepository supplier does and starts it, so that view
 * models get their repositories. The provider's session of an earlier test is dropped first, and its rows in the cloud.
 */
fun signIn() {
    val app = RuntimeEnvironment.getApplication()
    mk.ebar.management.Screen.endSession()
    // The cloud holds the seed alone, as at Screen.launch (an earlier test's session may have synced its rows up).
    mk.ebar.management.Screen.sync?.run { records.clear(); seed() }
    App.viewModelFactory.setLoggedInUser(7, "session=abc", UserProfile(User(7), Profile(7, "Ana", null)), emptyList())
    val syncer = UserDataRepository(app, RepositoryProvider.getPrefs(app), 7, { RepositoryProvider.databaseRepository = it }, RepositoryProvider::logout)
    RepositoryProvider.syncer = syncer
    syncer.database.openHelper.writableDatabase
    runBlocking { syncer.start() }
}

/** Observes the LiveData and runs the main looper until its value meets done (about 3 s at most); its value then. */
fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
    observeForever {}
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done(value)) return value
        Thread.sleep(30)
    }
    return value
}
