/*
 * Callback shared by two flows, chosen by kind. Kind 0 receives a login Exception, reports it,
 * marks the restaurants view model as failed and shows a toast. Any other kind receives a Boolean
 * from a restaurant wait. When that is true, it resumes the restaurant fragment from saved
 * settings: the last POS first, then the last department, and otherwise a POS status poll. The
 * result is Unit for kind 0 and true or false otherwise.
 */
package app.restaurant

import android.util.Log
import android.widget.Toast
import app.pos.ui.PosLambda
import app.crash.CrashReporter
import app.pos.ui2.DelayedRestaurantLoader
import app.pos.ui2.PosStatusPoller
import app.pos.ui2.RestaurantFragment
import app.pos.ui2.RestaurantIdLoader
import app.pos.ui2.RestaurantSelectedHandler
import app.ui.BaseBindingFragment
import app.util2.AppUtils

/**
 * Kind 0 handles a failed login; any other kind handles the result of waiting for a restaurant.
 */
class RestaurantCallback(
    @JvmField val owner: BaseBindingFragment<*>,
    @JvmField val kind: Int,
): Function1<Any?, Any?>  {

        override fun invoke(p1: Any?): Any? {
            when (kind) {
                0 -> {
                    // Kind 0 requires p1 to be an Exception and owner to be a RestaurantsFragment;
                    // anything else fails the casts with ClassCastException.
                    val exception = p1 as Exception
                    exception.printStackTrace()

                    CrashReporter.instance().logException(exception)

                    val restaurantFragment = owner as RestaurantsFragment
                    val vm = restaurantFragment.createViewModel()
                    vm.failed.value = true

                    Toast.makeText(
                        restaurantFragment.context, "Се појави неочекувана грешка",
                        Toast.LENGTH_SHORT
                    ).show()

                     return Unit
                }
                else -> {
                    // A null or false result skips the resume and returns false; only the true
                    // branch needs owner to be a RestaurantFragment.
                    val it = p1 as Boolean?

                    val tag = "RestaurantsFragment"
                    Log.d(tag, "waitForRestaurant $it")

                    if (it == true) {
                        val fragment2 = owner as RestaurantFragment
                        val lastPos = fragment2.createViewModel().session.settings.lastPos

                        run {
                            Log.i(tag, "Last Pos: $lastPos")

                            // A saved POS id of 0 means none. Otherwise the id is loaded
                            // asynchronously, with success passed to RestaurantSelectedHandler and
                            // failure to PosLambda with kind 3.
                            if (lastPos != 0L) {
                                val job = AppUtils.asyncInLifecycleAuto(fragment2) {
                                    RestaurantIdLoader(fragment2, lastPos)()
                                }
                                job.onSuccess = { RestaurantSelectedHandler(fragment2, lastPos)(it) }
                                job.onError = { PosLambda(fragment2, 3)(it) }
                                job.start()
                            } else {
                                val lastDepartment = fragment2.createViewModel().session.settings.lastDepartment
                                // Only department ids above zero are resumed through
                                // DelayedRestaurantLoader; zero or negative falls through to the
                                // status poll.
                                if (lastDepartment > 0) {
                                    val loader =
                                        DelayedRestaurantLoader(fragment2, lastDepartment)
                                    AppUtils.launchInLifecycleDefault(fragment2) { loader.load() }
                                } else {
                                    val vm = fragment2.createViewModel()
                                    // Any earlier poll scope is cancelled before the new one is
                                    // stored, so a previous check-pos-status poll is stopped
                                    // rather than left running beside the new one.
                                    vm.scope?.cancel(null)
                                    vm.scope = AppUtils.launchInViewModel(
                                        vm,
                                        "check-pos-status"
                                    ) { PosStatusPoller(vm).poll(this) }
                                }
                            }
                        }
                        return true
                    }

                    return false
                }
            }
        }
    }
