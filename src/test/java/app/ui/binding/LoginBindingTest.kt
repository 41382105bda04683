/*
 * Checks the data binding that connects the login layout to LoginViewModel. It binds a real view
 * model to the inflated layout and drives it both ways: LiveData changes go out to the views, and
 * text typed into a field comes back into the model.
 */
package app.ui.binding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.database.AppPreferences
import app.login.LoginViewModel
import app.receipt3.SessionListener
import mk.ebar.management.R
import mk.ebar.management.api.model.EmployeeRestaurant
import mk.ebar.management.data.model.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login form as LoginActivity builds it (splash2, bound as fragment_login): its views are found,
 * its view model is bound, changes of the view model reach the screen and typed text goes back.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBindingTest {

    @Test
    fun loginFormFollowsItsViewModel() {
        // Setup runs the activity to resumed, so it can act as the binding's lifecycle owner and
        // host the content view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Inflating through DataBindingUtil gives the LoginBinding class generated for this
        // layout, not a plain view tree.
        val binding = DataBindingUtil.inflate<LoginBinding>(LayoutInflater.from(activity), R.layout.splash2, null, false)
        activity.setContentView(binding.root)
        // The session listener does nothing, so a successful login would have no effect outside
        // the view model.
        val viewModel = LoginViewModel(AppPreferences(activity), object : SessionListener {
            override fun setLoggedInUser(id: Long, name: String, profile: UserProfile, list: List<EmployeeRestaurant>) {}
            override fun logout() {}
        })
        binding.setLoginModel(viewModel)
        // Without a lifecycle owner the binding does not observe the LiveData fields, and later
        // value changes would never reach the views.
        binding.lifecycleOwner = activity
        // This applies the first binding pass at once, so the asserts below see the view model's
        // initial state.
        binding.executePendingBindings()
        assertEquals(viewModel.email.value, binding.emailInput.text.toString())
        // With no error message set yet, the error view is bound as GONE.
        assertEquals(View.GONE, binding.errorView.visibility)

        viewModel.email.value = "waiter@restaurant.test"
        viewModel.errorMessage.value = "Wrong password"
        // Setting LiveData values only schedules a rebind on the main looper; idling the looper
        // runs it before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("waiter@restaurant.test", binding.emailInput.text.toString())
        assertEquals("Wrong password", binding.errorView.text.toString())
        assertEquals(View.VISIBLE, binding.errorView.visibility)

        // The reverse direction is checked with no looper idle: setText on the password field
        // updates viewModel.password right away through the two-way binding.
        binding.passwordInput.setText("secret1")
        assertEquals("secret1", viewModel.password.value)
    }
}
