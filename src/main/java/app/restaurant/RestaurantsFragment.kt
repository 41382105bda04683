/*
 * Restaurant screen that logs in on creation and then moves on. With arguments, it stores the
 * restaurant id in the LoginViewModel and runs vm.login() in the lifecycle; success goes to
 * RestaurantArgsAction and failure to RestaurantCallback kind 0. Without arguments it goes
 * straight to the departments screen. newInstance packs option bits into the arguments that
 * onCreate and onBindingReady read, and the log-out menu item asks for confirmation before
 * LogoutConfirmListener acts.
 */
package app.restaurant

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.viewModelFactoryProducer
import app.production.DepartmentsFragment
import app.ui.binding.AppBarBinding
import kotlinx.coroutines.delay
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem
import app.ui.BaseBindingFragment
import app.ui.ItemEventListener
import app.util2.AppUtils

class RestaurantsFragment : BaseBindingFragment<AppBarBinding>(R.layout.app_bar_main, R.menu.menu_main), ItemEventListener<UniqueItem> {

    /**
     * The store and creation extras come from this fragment and the factory from
     * viewModelFactoryProducer; the instance is created on the first access to value.
     */
    @JvmField
    val viewModel: ViewModelLazy<LoginViewModel> = run {
        val factoryProducer = viewModelFactoryProducer
        val storeOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(LoginViewModel::class, {
            storeOwner.value.viewModelStore
        }, factoryProducer, {
            (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        })
    }

    override fun onBindingReady(viewDataBinding: AppBarBinding)  {
        val args = arguments
        val animate = args != null && args.getBoolean("animate_toolbar")
        if (animate) {
            viewDataBinding.appBar.also {
                val context = it.context
                // Without a context the height is 0, so the bar starts in place and the animation
                // moves nothing.
                val height = context?.resources?.getDimensionPixelSize(R.dimen.navigation_height) ?: 0
                // The bar starts one navigation height above its place and slides down to 0 over
                // 500 ms after a 250 ms delay.
                it.translationY = height * -1f
                it.animate().translationY(0f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(500L).setStartDelay(250).start()
            }
        }
    }

    public override fun createViewModel() = viewModel.value

    override fun release() {

    }

    fun openDepartments() {
        val ds = DepartmentsFragment()
        val args = Bundle()
        args.putBoolean("animate_toolbar", false)
        ds.arguments = args

        // Resetting the id to 0 clears the selection before the departments screen opens.
        this.viewModel.value.selection.restaurantId.value = 0L
        BaseBindingFragment.openFragment(this, ds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // getLong returns 0 when the key is missing, so arguments without an id select
            // restaurant 0.
            val restaurantId = args.getLong("restaurant_id")
            val vm = this.viewModel.value
            vm.selection.restaurantId.value = restaurantId

            arguments?.getBoolean("show_go_back")?.also {
                AppUtils.launchInLifecycleDefault(this@RestaurantsFragment) {
                    // When show_go_back is true, loading becomes true after 3 seconds; when it is
                    // false, loading becomes false at once.
                    delay(if (it) 3000L else 0L)
                    vm.loading.value = it

                }
            }

            // show_logout is written straight into failed, the same flag the login error path sets
            // to true.
            arguments?.getBoolean("show_logout")?.let { vm.failed.value = it }

            val loginJob =
                AppUtils.asyncInLifecycleAuto(this@RestaurantsFragment) { vm.login() }

            // Success opens the restaurant screen for the restaurantId read above; failure goes to
            // RestaurantCallback kind 0, which marks the view model failed.
            loginJob.onSuccess = RestaurantArgsAction(this, restaurantId)
            loginJob.onError = { RestaurantCallback(this, 0)(it) }
            loginJob.start()
        } else openDepartments()
    }


    override fun onItemClick(view: View, item: UniqueItem) {
        // The cast throws if any item other than a RestaurantItem reaches this listener.
        item as RestaurantItem
        ItemEventListener.DefaultItemEvents.onItemClick2(view, item)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_log_out -> {
                AlertDialog.Builder(requireContext()).also {
                    it.setTitle(R.string.title_log_out)
                    it.setMessage(R.string.message_log_out)
                    it.setPositiveButton(R.string.action_log_out, LogoutConfirmListener(this))
                    it.setNegativeButton(R.string.action_dont_log_out, DismissClickListener())
                }.create().show()
            }
        }

        // The superclass still runs after the dialog is shown, and its result is returned whether
        // or not log-out was handled here.
        return super.onOptionsItemSelected(item)
    }

    companion object RestaurantsFragmentFactory {
        // Bits 2, 4 and 8 of options turn off go-back, logout and the toolbar animation.
        @JvmStatic
        fun newInstance(options: Int, restaurantId: Long): RestaurantsFragment {
            // Example: options 6 sets bits 2 and 4, giving show_go_back false, show_logout false
            // and animate_toolbar true; options 0 turns all three on.
            val showLoading = (options and 2) == 0
            val showLogout = (options and 4) == 0
            val animateToolbar = (options and 8) == 0
            val restaurants = RestaurantsFragment()

            val args = Bundle()
            args.putLong("restaurant_id", restaurantId)
            args.putBoolean("show_go_back", showLoading)
            args.putBoolean("show_logout", showLogout)
            args.putBoolean("animate_toolbar", animateToolbar)

            restaurants.arguments = args

            return restaurants
        }
    }
}
