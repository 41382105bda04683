/*
 * Lets the signed-in user pick a restaurant or one of its POS terminals, then opens
 * RestaurantsFragment for it. Either pick writes the restaurant id to user storage; a POS pick
 * also stores the POS id, sync URL and device UUID, while a restaurant pick clears them. While the
 * screen is resumed, a coroutine fetches the user from the API and publishes the profile and
 * role-tagged restaurant items into the view model. It then repeats silently every second until
 * onPause cancels it. The options menu offers a confirm dialog for revoking users, and
 * openLoginAfterLogout signs out and returns to LoginActivity.
 */
package app.restaurant

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiClient2
import app.ui.BaseBindingFragment
import app.ui.ItemEventListener
import app.di.viewModelFactoryProducer
import app.ui.binding.AppBarListBinding
import app.util2.AppUtils
import app.util2.postOrSetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mk.ebar.management.R
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.UserProfile
import mk.ebar.management.ui.LoginActivity
import mk.ebar.management.ui.views.WrappableGridLayoutManager
import java.io.IOException

class RestaurantPickerFragment
    constructor(): BaseBindingFragment<ViewDataBinding>(R.layout.restaurant_picker, R.menu.restaurant_picker), ItemEventListener<UniqueItem> {
    // The refresh loop started in onResume. onResume cancels any earlier loop before starting a
    // new one, and onPause cancels and clears it, so at most one loop runs.
    private var loadJob: Job? = null
    private val pickerViewModel: RestaurantPickerViewModel by viewModels(factoryProducer = viewModelFactoryProducer)

    init {
        MediatorLiveData<Any?>()
    }

    /** Tablets show the POS terminals in a grid, phones in a list. */
    private val useGridLayout = lazy { resources.getBoolean(R.bool.isTablet) }

    private val restaurantAdapter = RestaurantAdapter(this)
    private val posAdapter = PosAdapter(object : GridItemListener {
        // Fits as many pos_item_width columns as the screen width allows, at least one, and splits
        // the width evenly among them. For example, 1080 px with a 400 px item gives 2 columns of
        // 540 px each, while a 300 px screen gives 0, which is clamped to 1, so the width is 300
        // px.
        override fun getItemWidth(): Int {
            val fragment = this@RestaurantPickerFragment
            val widthPixels = fragment.resources.displayMetrics.widthPixels
            val columns = widthPixels / fragment.resources.getDimensionPixelSize(R.dimen.pos_item_width)
            return widthPixels / (if (columns < 1) 1 else columns)
        }

        override fun onItemClick(view: View, item: UniqueItem) {
            // Items from this adapter are expected to be PosItem; anything else throws
            // ClassCastException here.
            val posItem = item as PosItem
            ItemEventListener.DefaultItemEvents.onItemClick(view, posItem)

            val restaurant = posItem.restaurantItem.restaurant
            viewModel.repo.userStorage.setRestaurantId(restaurant.id)
            val pos = posItem.pos
            viewModel.repo.userStorage.setPosId(pos.id)
            // These are two separate preference edits; a restaurant click sets both keys back to
            // null.
            viewModel.repo.userStorage.prefs.edit { putString("localSyncUrl", pos.syncUrl) }
            viewModel.repo.userStorage.prefs.edit { putString("localSyncUrlDeviceUuid", pos.deviceUUID) }
            BaseBindingFragment.openFragment(this@RestaurantPickerFragment, RestaurantsFragment.newInstance(12, restaurant.id), false, true)
        }

        override fun release() {}
    })

    /** The adapters the binding (restaurant_picker) sets on its lists: restaurants, and the POS terminals found. */
    @JvmField val binder: RestaurantAdapter = restaurantAdapter
    @JvmField val adapter: PosAdapter = posAdapter

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        val appBarListBinding = viewDataBinding as AppBarListBinding
        val context = requireContext()
        val resources = context.getResources()
        val boolValue = useGridLayout.value
        val secondaryList = appBarListBinding.secondaryList
        // Tablet grid: the column count is screen width / label_short, clamped to at least 1. For
        // example, 1200 px / 300 px gives 4 columns.
        if (boolValue) {
            val displayMetrics = resources.getDisplayMetrics()
            val li = resources.getDimensionPixelSize(R.dimen.label_short)
            var size = displayMetrics.widthPixels / li
            size = if (size < 1) 1 else size
            secondaryList.setLayoutManager(WrappableGridLayoutManager(context, size))
        } else {
            secondaryList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        }

        // The primary list scrolls horizontally on both tablets and phones.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val toolbarList = appBarListBinding.primaryList
        toolbarList.setLayoutManager(layoutManager)

        val args = arguments
        // The entry animation runs only when the arguments carry animate_toolbar = true. Without
        // arguments, the bar stays in place.
        if (args != null && args.getBoolean("animate_toolbar")) {
            val appBar = appBarListBinding.appBar
            // The offset is the ax_unit2 dimension, or 0 when no resources are reachable, which
            // leaves the bar where it is.
            val pY = appBar.getContext()?.getResources()?.getDimensionPixelSize(R.dimen.ax_unit2) ?: 0

            // Slide the app bar in from above its own height
            val element: Float = pY * -1.0f
            appBar.setTranslationY(element)
            // Slides the bar back to its resting position over 500 ms, starting 250 ms after the
            // call.
            val duration = appBar.animate().translationY(0.0f)
                .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(500L)
            duration.setStartDelay(250L).start()
        }
    }

    val viewModel: RestaurantPickerViewModel
        get() = pickerViewModel

    // Gives the base class the same instance that the viewModel property returns.
    override fun createViewModel() = pickerViewModel

    // Fetches the user with the stored cookie and publishes its profile and restaurants. Without a
    // cookie it returns and changes nothing. execute() blocks, which is why onResume calls this
    // from an IO coroutine. IOExceptions and every other failure, including an unsuccessful
    // response or an empty body, are printed and, unless silent, shown as different toasts on the
    // main thread. A failure leaves the previous LiveData values in place.
    suspend fun loadRestaurants(silent: Boolean) {
        try {
            val token = viewModel.repo.tokenStore.getCookie() ?: return
            val response = ApiClient2.getInstance().getUser(token, true).execute()
            if (!response.isSuccessful) {
                // This is caught by the second catch and shown as the generic failure toast.
                throw Exception(response.message())
            }
            val user = response.body() ?: throw Exception(getString(R.string.error_no_user))
            viewModel.userProfile.postOrSetValue(
                UserProfile(
                    User(user.id, user.language),
                    Profile(user.id, user.name, user.email, user.phone, picture = user.picture)
                )
            )
            // Each restaurant's role is the role of the employee entry whose id matches the user's
            // id; no match gives Role.NONE.
            viewModel.restaurants.postOrSetValue(user.restaurants.map { restaurant ->
                val role = restaurant.employees.firstOrNull { it.id == user.id }?.role ?: Role.NONE
                RestaurantItem(restaurant, role)
            })
        } catch (e: IOException) {
            e.printStackTrace()
            if (!silent) {
                AppUtils.launchOnMain(this) {
                    Toast.makeText(requireContext(), "Can not load your restaurants.", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!silent) {
                AppUtils.launchOnMain(this) {
                    Toast.makeText(requireContext(), "Failed to load your restaurants.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** After the users are revoked (the confirm dialog): sign out and back to the login screen. */
    val redirectLambda: suspend CoroutineScope.() -> Unit = { openLoginAfterLogout() }

    // Waits for the logout job to finish when logout returns one. Then, only if the fragment is
    // still added, not detached and has an activity, it starts LoginActivity with force_login
    // false and finishes the current activity with its transition.
    suspend fun openLoginAfterLogout() {
        viewModel.repo.logout()?.join()
        if (isAdded && !isDetached) {
            val activity = activity ?: return
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("force_login", false)
            startActivity(intent)
            activity.finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation resets the stored restaurant id to 0, so no earlier selection stays stored
        // while picking.
        viewModel.repo.userStorage.setRestaurantId(0L)
    }

    // Selecting a whole restaurant stores its id, resets the POS id to 0 and removes the POS sync
    // URL and device UUID. It then opens the same RestaurantsFragment that a terminal pick opens.
    override fun onItemClick(view: View, item: UniqueItem) {
        val restaurantItem = item as RestaurantItem
        val userStorage = viewModel.repo.userStorage
        val restaurant = restaurantItem.restaurant
        userStorage.setRestaurantId(restaurant.id)
        viewModel.repo.userStorage.setPosId(0L)
        viewModel.repo.userStorage.prefs.edit { putString("localSyncUrl", null) }
        viewModel.repo.userStorage.prefs.edit { putString("localSyncUrlDeviceUuid", null) }
        BaseBindingFragment.openFragment(this@RestaurantPickerFragment, RestaurantsFragment.newInstance(12, restaurant.id), false, true)
    }

    // Only the revoke-users item opens the confirm dialog. Every item, that one included, still
    // goes to the base handler, and its result is returned.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.menu_revogate_users) {
            val confirmDialog = AlertDialog.Builder(requireContext())
            val _title = R.string.title_revogate_users
            confirmDialog.setTitle(_title)
            val _message = R.string.message_revogate_users
            confirmDialog.setMessage(_message)
            val _ok = R.string.po_ok
            confirmDialog.setPositiveButton(_ok, ConfirmClickListener(this))
            confirmDialog.setNegativeButton(R.string.po_cancel, DismissClickListener2())
            confirmDialog.create().show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The loop ends at its next delay once the screen leaves the foreground.
        loadJob?.cancel()
        loadJob = null
    }

    override fun onResume() {
        super.onResume()
        // Set before the first fetch and cleared only after that first, non-silent load returns,
        // whether it succeeded, failed or found no cookie.
        viewModel.isLoading.postValue(true)
        // Cancels any loop still running, so two loops never stack across resumes.
        loadJob?.cancel()

        loadJob = AppUtils.launchOnIo(this) {
            loadRestaurants(false)
            viewModel.isLoading.postValue(false)
            // Refresh the list every second while the screen is resumed
            while (isActive) {
                // delay throws on cancellation, which ends the loop. The following silent reloads
                // show no toasts on failure.
                delay(1000L)
                loadRestaurants(true)
            }
        }
    }

    override fun release() {}
}
