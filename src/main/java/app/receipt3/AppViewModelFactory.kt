/*
 * Builds view models by reflection: create picks a public constructor and fills each parameter by
 * looking up its class in the supplier map that init fills. Suppliers run on every create call, so
 * each new view model gets whatever its supplier returns at that moment. The factory is also the
 * SessionListener handed to view models. It stores login data in one shared LoginUser object and
 * in preferences, and passes logout on to RepositoryProvider.
 */
package app.receipt3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.AppPreferences
import app.pos.MenuRepository
import app.pos.OrderViewModel
import app.pos.ProductionViewModel
import app.pos.Repository
import app.pos.RepositoryProvider
import app.pos.RestaurantSyncController
import app.pos.UserDataRepository
import app.pos.RalveNorContext
import app.sync.RepositorySupplier
import mk.ebar.management.api.model.EmployeeRestaurant
import mk.ebar.management.data.model.UserProfile
import java.lang.reflect.Constructor

class AppViewModelFactory(val context: Context) : ViewModelProvider.Factory, SessionListener {
    /**
     * Every view model that asks for a LoginUser gets this same object, so the fields set in
     * setLoggedInUser are visible to all of them.
     */
    private val loggedInUser = LoginUser(null)

    // Suppliers for the constructor parameters of the view models this factory creates.
    private val factories = mutableMapOf<Class<*>, () -> Any?> ()

    init {
        factories[Context::class.java] = { context }

        // Supplies the factory itself, so a view model that reports login or logout reaches
        // setLoggedInUser and logout below.
        factories[SessionListener::class.java] = { this }

        factories[LoginUser::class.java] = { loggedInUser }

        factories[AppPreferences::class.java] = { RepositoryProvider.getPrefs(context) }

        // These supplier objects go straight into a map of () -> Any? values, so they must be
        // function types with no parameters.
        factories[UserDataRepository::class.java] = RepositorySupplier(this, 3)
        factories[RalveNorContext::class.java] = DatabaseRepositorySupplier(0)
        factories[RestaurantSyncController::class.java] = { RepositoryProvider.getRepository(context) }
        // getRepository(context) is called and its result dropped before the field is read; the
        // value supplied for this key is mainRepository.
        factories[OrderViewModel::class.java] = { RepositoryProvider.getRepository(context).let { RepositoryProvider.mainRepository } }
        factories[ProductionViewModel::class.java] = { RepositoryProvider.getRepository(context).let { RepositoryProvider.secondaryRepository } }
        factories[MenuRepository::class.java] = { RepositoryProvider.getRepository(context).let { RepositoryProvider.menuRepository } }
        factories[Repository::class.java] = { RepositoryProvider.getRepository(context).let { RepositoryProvider.cacheHolder } }
    }

    /**
     * Only public constructors are tried. A constructor with a parameterized parameter type, such
     * as List<String>, is not a plain Class and is skipped. A plain class with no supplier, or a
     * supplier that returns null, throws at once, and no later constructor is tried.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Uses the first constructor whose parameters are all plain classes.
        val viewModelConstructor = modelClass.constructors
            .filterNot { it.isSynthetic }
            .filterIsInstance<Constructor<*>>()
            .firstNotNullOfOrNull { constructor ->
                val parameters = constructor.genericParameterTypes
                // A no-argument constructor is accepted with an empty list. For (OrderViewModel,
                // RestaurantSyncController), both suppliers are invoked in parameter order, giving
                // [mainRepository, repository].
                val args = if (parameters.isEmpty()) emptyList<Any>() else
                    parameters
                        .map { parameterType ->
                            val type = parameterType as? Class<*> ?: return@firstNotNullOfOrNull null
                            (factories[type])?.invoke()
                                ?: throw IllegalArgumentException("Unsupported parameter for ViewModel ${modelClass.name}. Parameter class: ${(parameterType as Class<*>).name}")
                        }
                constructor to args
            }
            ?: throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")

        // The argument list is spread in the same order as the constructor's parameters.
        return viewModelConstructor.first.newInstance(*viewModelConstructor.second.toTypedArray()) as T
    }

    override fun logout() {
        RepositoryProvider.logout()
    }

    /**
     * The user is kept in memory first, and then the cookie and user id are written under the keys
     * "cookie" and "loggedInUser". These are two separate edits, each saved with apply, which
     * writes in the background.
     */
    override fun setLoggedInUser(userId: Long, cookie: String, userProfile: UserProfile, employeeRestaurants: List<EmployeeRestaurant>) {
        loggedInUser.restaurants = employeeRestaurants
        loggedInUser.profile = userProfile

        val prefs = RepositoryProvider.getPrefs(context)
        prefs.prefs.edit().putString("cookie", cookie).apply()
        prefs.prefs.edit().putLong("loggedInUser", userId).apply()
    }
}
