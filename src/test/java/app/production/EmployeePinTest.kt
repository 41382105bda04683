/*
 * Covers an employee's PIN from setting it to signing in. The first test saves an employee and a
 * PIN through the view models, opens EmployeeLoginDialog and waits for its employee list. It then
 * types PINs through the dialog's binding and submitPin, checking the callback and the toast. The
 * second test walks the screens with Screen.perform steps and reads the saved PIN back from the
 * database.
 */
package app.production

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.receipt3.BaseViewModel
import app.receipt3.RestaurantReceiptViewModel
import app.receipt3.io
import app.ui.pin.EmployeeLoginDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.Screen
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pos.ui.signIn

/** An employee added in the settings gets a PIN there; the POS's sign-in prompt takes it and refuses another. */
@RunWith(RobolectricTestRunner::class)
class EmployeePinTest {
    @Test
    fun anAddedEmployeeSignsInWithHisPinAndAWrongPinIsRefused() {
        signIn()
        val vm = App.viewModelFactory.create(RestaurantReceiptViewModel::class.java)
        val pos = App.viewModelFactory.create(BaseViewModel::class.java).orderViewModel
        io { vm.restaurant.database.insertRestaurant(10L) }
        // The employee form's save, then the list's PIN entry (EmployeeFormBinding, PinCodeSubmitListener).
        io { runBlocking { vm.repository.saveEmployee(RestaurantEmployee(10L, 42L, Role.EMPLOYEE, "mk"), Profile(42L, "Marko Ristov", "marko@bar.test")) } }
        // Employee 42 of restaurant 10 gets PIN 654321, the PIN accepted below.
        io { vm.restaurant.setEmployeePinCode(10L, 42L, "654321") }

        var signedIn: EmployeeProfile? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The callback stores the signed-in profile; it stays null until a PIN matches.
        val dialog = EmployeeLoginDialog(activity, pos, 10L) { signedIn = it }
        // Idles the looper and sleeps 20 ms while the dialog's employee list is still null, up to
        // 100 times.
        repeat(100) { if (dialog.employees == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        fun enter(pin: String) = dialog.binding.editTextPin.run { setText(pin); dialog.submitPin(this) }

        // A PIN no employee has: the callback is not called and the error toast is the latest one.
        enter("111111")
        assertNull(signedIn)
        assertEquals("Погрешен пин!", ShadowToast.getTextOfLatestToast())
        enter("654321")
        assertEquals("Marko Ristov", signedIn?.profile?.name)
    }

    @Test
    fun theOwnerSetsAnEmployeesPinInHisFormAndAnotherOwnersCodesStayDisabled() {
        val screen = Screen.launch()
        // The first 4321 is the owner's PIN for Settings. The employee edited next gets 2468
        // through the PIN step, and then a new employee is added, saved and opened.
        listOf("type Email ana@bar.test", "type Password secret1", "tap Log in", "tap Bar Centar", "tap Settings",
            "type view_014c 4321", "enter view_014c", "tap Employees", "tap Elena Ristova", "tap PIN", "type view_014c 2468",
            "enter view_014c", "tap Save", "tap Add", "type Name Petar Petrov", "tap Employee", "tap Shift manager", "tap Manager",
            "tap Save", "tap Petar Petrov").forEach { screen.perform(it) }
        val dao = App.viewModelFactory.create(RestaurantReceiptViewModel::class.java).restaurant.database.restaurantEmployeeDao
        // Employee 3 of restaurant 10 is the one given 2468 in the steps above; the read runs on
        // Dispatchers.IO and blocks on the Single.
        assertEquals("2468", runBlocking(Dispatchers.IO) { dao.getEmployeeByRestaurantIdSingle(10L, 3L).blockingGet().employee.pinCode })
        // An owner may not change another owner's codes (EmployeeProfile.canChangeIdCodes).
        assertTrue(screen.describe(), screen.describe().substringAfterLast("-- dialog").contains("[button] PIN disabled"))
    }
}
