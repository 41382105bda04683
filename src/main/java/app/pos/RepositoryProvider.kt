/*
 * Holds the app-wide session objects: preferences, the sync controller, and the view models and
 * repositories built on that controller. initRepository builds them all on the main thread, from a
 * logged-in user, a cookie and a databaseRepository set beforehand. getRepository builds them
 * lazily on first access. logout undoes this: it resets the stored login, issues a fresh device
 * UUID, cancels pending work, unsubscribes the controller's listeners, closes it on an IO
 * coroutine and nulls the session fields, so the next getRepository rebuilds everything.
 */
package app.pos

import android.content.Context
import android.os.Looper
import android.util.Log
import app.crash.CrashReporter
import app.database.AppPreferences
import app.util2.AppUtils
import java.util.UUID

object RepositoryProvider {
    var prefs: AppPreferences? = null

    /**
     * Creates the preferences once and caches them, so later calls ignore their context argument.
     */
    fun getPrefs(context: Context): AppPreferences {
        return prefs ?: AppPreferences(context).also { prefs = it }
    }

    var mainRepository: OrderViewModel? = null
    var secondaryRepository: ProductionViewModel? = null
    var menuRepository: MenuRepository? = null
    @JvmField var cacheHolder: Repository? = null

    /**
     * Each preference write is applied on its own; if prefs is still null, none of them happen,
     * but the in-memory state below is still cleared.
     */
    fun logout() {
        prefs?.preferences?.edit()?.putLong("loggedInUser", 0)?.apply()
        prefs?.preferences?.edit()?.putString("deviceUUID", UUID.randomUUID().toString())?.apply()
        prefs?.preferences?.edit()?.putLong("lastReset", 0)?.apply()
        // The profile is cleared and the fix-price job cancelled before the view model reference
        // is dropped, because neither can be reached through this object afterwards.
        mainRepository?.profile?.setValue(null)
        mainRepository?.pendingJob?.cancel()
        mainRepository = null
        secondaryRepository = null
        menuRepository = null
        cacheHolder = null
        // Flags the controller as cleared and resets its manager before its subscriptions are torn
        // down.
        repository?.let { controller ->
            controller.cleared = true
            val manager = controller.components.ralveNor
            manager.reset()
            // Detach every registered listener before dropping the subscriptions
            for (channels in manager.subscriptions.values) {
                for (channel in channels.values) {
                    val listeners = channel.listeners
                    // Iterating over a snapshot keeps the loop independent of the listener map,
                    // which is cleared right after.
                    for (listener in listeners.values.toList()) {
                        channel.source.unsubscribe(listener.handle)
                    }
                    listeners.clear()
                }
                channels.clear()
            }
            // Closing runs on an IO coroutine; this catch only covers a failure to launch it, not
            // errors thrown inside closeRalveNor.
            try {
                AppUtils.launchOnIoNamed("closeRalveNor") { controller.closeRalveNor() }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // The syncer is flagged cleared only if it is a SessionIdHolder.
        repository = null
        (syncer as? SessionIdHolder)?.cleared = true
        syncer = null
        databaseRepository = null
    }

    var repository: RestaurantSyncController? = null
    @JvmField var syncer: UserDataRepository? = null
    @JvmField var databaseRepository: RalveNorContext? = null

    /**
     * Returns the cached controller or builds one; initRepository's exceptions propagate to the
     * caller, who therefore needs a logged-in user, a cookie, the main thread and a set
     * databaseRepository.
     */
    fun getRepository(context: Context): RestaurantSyncController {
        return repository ?: run {
            initRepository(context)
            repository ?: throw Exception("Failed to create repository")
        }
    }

    fun initRepository(context: Context) {
        val prefs = getPrefs(context)
        // logout stores 0 here, and 0 is also the default when the key is unset.
        val currentUser = AppUtils.getOrNullableIdZero(prefs.preferences.getLong("loggedInUser", 0L))
            ?: throw Exception("No Logged-In user")
        if (prefs.getCookie() == null) {
            throw Exception("No cookie available")
        }

        // All checks run before any object is built, so a failed precondition leaves the existing
        // fields untouched.
        val thread = Thread.currentThread()
        if (Looper.getMainLooper().thread != thread) {
            throw Exception("Trying to create repository on non-main thread")
        }

        val databaseRepository = this.databaseRepository
            ?: throw Exception("DatabaseRepository not created")

        // The view models and repositories below all share this one controller, and ::logout is
        // handed to it as its logout callback.
        val repository = RestaurantSyncController(
            context = context,
            components = databaseRepository,
            session = prefs,
            createdAt = currentUser,
            onLogout = ::logout
        )

        mainRepository = OrderViewModel(
            context = context,
            graph = repository
        )

        secondaryRepository = ProductionViewModel(
            context = context,
            repository = repository
        )

        menuRepository = MenuRepository(
            context = context,
            repository = repository
        )

        cacheHolder = Repository(
            context = context,
            repository = repository
        )
        // The controller is published only after its dependents are built, so if a constructor
        // above throws, repository stays null and the next getRepository tries again.
        this.repository = repository
        mainRepository?.let { mr ->
            Log.i("PosRepository", "Init ${mr.selectedIndex}")
            // A positive selectedIndex at this point is sent to the crash reporter as an exception
            // that is not thrown, and initialisation continues.
            if (mr.selectedIndex > 0) {
                CrashReporter.instance.trackException(Exception("PosRepository init: ${mr.selectedIndex}"))
            }
            // The fix-price retry runs on an IO coroutine, and its job is kept so that logout can
            // cancel it.
            mr.selectedIndex++
            mr.pendingJob = AppUtils.launchOnIoNamed("fixPrice") { FixPriceRetryLambda(mr)() }
        }
    }
}
